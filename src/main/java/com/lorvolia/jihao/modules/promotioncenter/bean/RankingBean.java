/*
 * Two boards of parallel shape, each with the viewer's own entry and a ranked list of other users.
 * The popularity board's nested classes end in X and carry num where the income board carries
 * amount; otherwise the shapes match. Both list types are turned into one row type by
 * RankingEntity.
 */
package com.lorvolia.jihao.modules.promotioncenter.bean;

import java.util.List;

/**
 * 绩效排行 of one period: the income board (shouru) and the popularity board (renqi), each with
 * the user's own place.
 */
public class RankingBean {
    private ShouruBean shouru;
    private RenqiBean renqi;

    public ShouruBean getShouru() {
        return shouru;
    }

    public RenqiBean getRenqi() {
        return renqi;
    }

    public static class ShouruBean {
        private UserInfoBean user_info;
        private List<ListBean> list;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class UserInfoBean {
            /**
             * An int, so a missing rank key reads as 0 rather than null.
             */
            private int rank;
            /**
             * Kept as a string in the server's format.
             */
            private String amount;

            public int getRank() {
                return rank;
            }

            public String getAmount() {
                return amount;
            }
        }

        /**
         * Each row carries its own rank from the server; nothing here checks that the list order
         * agrees with it.
         */
        public static class ListBean {
            private int rank;
            private String name;
            private String avatar;
            private String amount;

            public int getRank() {
                return rank;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getAmount() {
                return amount;
            }
        }
    }

    public static class RenqiBean {
        private UserInfoBeanX user_info;
        private List<ListBeanX> list;

        public UserInfoBeanX getUser_info() {
            return user_info;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class UserInfoBeanX {
            private int rank;
            /**
             * The count this board ranks by, kept as a string.
             */
            private String num;

            public int getRank() {
                return rank;
            }

            public String getNum() {
                return num;
            }
        }

        /**
         * Same fields as ListBean with num in place of amount.
         */
        public static class ListBeanX {
            private int rank;
            private String name;
            private String avatar;
            private String num;

            public int getRank() {
                return rank;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
