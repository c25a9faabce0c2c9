/*
 * Holds one page of the shop's goods. Each DataBean is one product with its id, name, sales count,
 * price and thumbnail.
 */
package com.lorvolia.jihao.modules.business.bean;

import java.util.List;

/**
 * 商家商品列表, one page.
 */
public class BusinessGoodsBean {
    private List<DataBean> data;
    private String loadst;

    public List<DataBean> getData() {
        return data;
    }

    public String getLoadst() {
        return loadst;
    }

    public static class DataBean {
        private String goods_id;
        private String goods_name;
        /**
         * Counts and prices stay strings, so sums or sorting need parsing first; in text order
         * "10" comes before "9".
         */
        private String sales_count;
        private String goods_price;
        private String goods_thumb;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSales_count() {
            return sales_count;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }
    }
}
