/*
 * Holds one page of the shop's balance changes. Each AccountListBean is one entry with its time,
 * description and amount.
 */
package com.lorvolia.jihao.modules.business.bean;

import java.util.List;

/**
 * 商家余额明细, one page.
 */
public class BalanceDetailBean {
    private List<AccountListBean> account_list;
    private String loadst;

    public List<AccountListBean> getAccount_list() {
        return account_list;
    }

    public String getLoadst() {
        return loadst;
    }

    public static class AccountListBean {
        private String change_time;
        private String change_desc;
        /**
         * A string; its sign and format are whatever the reply sends.
         */
        private String amount;

        public String getChange_time() {
            return change_time;
        }

        public String getChange_desc() {
            return change_desc;
        }

        public String getAmount() {
            return amount;
        }
    }
}
