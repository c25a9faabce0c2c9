/*
 * Holds the withdrawal info reply: surplus_amount as a string, and shop_info with the bank details
 * of the receiving account.
 */
package com.lorvolia.jihao.modules.business.bean;

/**
 * 提现信息: balance and the bank card the money goes to.
 */
public class AccountReplay {
    private String surplus_amount;
    private ShopInfoBean shop_info;

    public String getSurplus_amount() {
        return surplus_amount;
    }

    /**
     * Null when the reply has no shop_info object, so check it before reading any bank field.
     */
    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public static class ShopInfoBean {
        private String bank;
        private String branch_bank;
        private String bank_user;
        /**
         * Kept as a string, so leading zeros are not lost.
         */
        private String bank_number;

        public String getBank() {
            return bank;
        }

        public String getBranch_bank() {
            return branch_bank;
        }

        public String getBank_user() {
            return bank_user;
        }

        public String getBank_number() {
            return bank_number;
        }
    }
}
