/*
 * One page of saved goods, as rows plus loadst. There are no setters, so fields get values only by
 * reflection and stay null when keys are missing.
 */
package com.lorvolia.jihao.modules.main.bean;

import java.util.List;

/**
 * One page of the user's saved goods; loadst empty or "0" means the last page.
 */
public class CollectBean {
    private String loadst;
    private List<DataBean> data;

    public String getLoadst() {
        return loadst;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each row keeps rec_id apart from goods_id, and both are text ids. shop_price and
         * market_price are text that must be parsed before comparing, e.g. "9.9" to 9.9.
         */
        private String rec_id;
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        private String shop_price;
        private String market_price;

        public String getRec_id() {
            return rec_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }
    }
}
