/*
 * Holds one page of the shop's orders. Each DataBean is one order with its number, status,
 * product, amount, time and thumbnail.
 */
package com.lorvolia.jihao.modules.business.bean;

import java.util.List;

/**
 * 商家订单列表, one page.
 */
public class OrderListBean {
    /**
     * There is no setter, so this stays null unless the reply fills it; check it before iterating
     * or counting.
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
        private String order_sn;
        /**
         * A string, so a status check compares text, not a number.
         */
        private String order_status;
        private String goods_name;
        private String goods_amount;
        private String add_time;
        private String goods_thumb;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }
    }
}
