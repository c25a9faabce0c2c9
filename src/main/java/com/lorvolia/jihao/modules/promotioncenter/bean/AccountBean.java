/*
 * Holds one page of a promoter's account entries plus the loadst string sent with it; each entry
 * has a time, an amount and, one level deeper, the name of the user it came from.
 */
package com.lorvolia.jihao.modules.promotioncenter.bean;

import java.util.List;

/**
 * 账户明细 of a promoter, one page.
 */
public class AccountBean {
    private List<DataBean> data;
    private String loadst;

    public List<DataBean> getData() {
        return data;
    }

    public String getLoadst() {
        return loadst;
    }

    public static class DataBean {
        private String time;
        private String money;
        private FromUserBean from_user;

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }

        /**
         * Null when the key is absent, so check it before reading user_name.
         */
        public FromUserBean getFrom_user() {
            return from_user;
        }

        public static class FromUserBean {
            private String user_name;

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
