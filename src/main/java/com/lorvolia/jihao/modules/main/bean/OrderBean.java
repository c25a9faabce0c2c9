/*
 * One page of orders with loadst paging text. Each order has ids, a status value and its name, a
 * shipping id, totals and a list of goods holding only names. Values arrive only by reflection, so
 * missing keys stay null.
 */
package com.lorvolia.jihao.modules.main.bean;

import java.util.List;

/**
 * One page of the user's orders; loadst empty or "0" means the last page.
 */
public class OrderBean {
    private String loadst;
    private List<DataBean> data;

    public String getLoadst() {
        return loadst;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private String order_sn;
        /**
         * Both a status value and its name are kept as separate strings, and nothing here keeps
         * them in step.
         */
        private String order_status;
        private String order_status_name;
        private String shipping_id;
        private String total_fee;
        /**
         * goods_count is text and need not equal goods_list.size(); nothing here checks that.
         */
        private String goods_count;
        private List<GoodsListBean> goods_list;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_status_name() {
            return order_status_name;
        }

        public String getShipping_id() {
            return shipping_id;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            private String goods_name;

            public String getGoods_name() {
                return goods_name;
            }
        }
    }
}
