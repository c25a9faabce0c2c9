/*
 * Holds one page of bargain activities as read from a reply. Each DataBean is one activity's row,
 * and all of its values stay strings exactly as sent.
 */
package com.lorvolia.jihao.modules.bargain.bean;

import java.util.List;

/**
 * 砍价活动列表, one page.
 */
public class BargainBean {
    /**
     * There is no setter, so this stays null unless the reply fills it; callers check before
     * iterating.
     */
    private List<DataBean> data;
    private String loadst;

    public List<DataBean> getData() {
        return data;
    }

    public String getLoadst() {
        return loadst;
    }

    public static class DataBean {
        private String act_id;
        private String act_name;
        private String shop_price;
        private String goods_thumb;
        private String status_str;
        /**
         * Kept as a string, and nothing in this class parses it.
         */
        private String start_time;

        public String getAct_id() {
            return act_id;
        }

        public String getAct_name() {
            return act_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getStatus_str() {
            return status_str;
        }

        public String getStart_time() {
            return start_time;
        }
    }
}
