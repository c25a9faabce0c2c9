/*
 * Holds one page of withdrawal records. Each AccountLogBean carries the time, type, both short
 * notes, pay status and amount of one request.
 */
package com.lorvolia.jihao.modules.business.bean;

import java.util.List;

/**
 * 提现记录, one page.
 */
public class WithdrawalsRecordBean {
    /**
     * Stays null unless the reply fills it, so check it before iterating.
     */
    private List<AccountLogBean> account_log;
    private String loadst;

    public List<AccountLogBean> getAccount_log() {
        return account_log;
    }

    public String getLoadst() {
        return loadst;
    }

    public static class AccountLogBean {
        private String add_time;
        /**
         * type and pay_status are strings, so any check on them compares text.
         */
        private String type;
        private String short_admin_note;
        private String short_user_note;
        private String pay_status;
        private String amount;

        public String getAdd_time() {
            return add_time;
        }

        public String getType() {
            return type;
        }

        public String getShort_admin_note() {
            return short_admin_note;
        }

        public String getShort_user_note() {
            return short_user_note;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getAmount() {
            return amount;
        }
    }
}
