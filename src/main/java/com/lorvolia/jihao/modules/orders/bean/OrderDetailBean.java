/*
 * Holds one order's detail response as parsed: the order summary, its goods lines and its quans
 * entries. All values are Strings filled by reflection, and there are no setters. Any key absent
 * from the response leaves its getter returning null, including the three list and object getters.
 */
package com.lorvolia.jihao.modules.orders.bean;

import java.util.List;

/**
 * data of user&a=order_detail: one order, its goods and its vouchers (quans).
 */
public class OrderDetailBean {
    private OrderBean order;
    private List<GoodsListBean> goods_list;
    private List<QuansBean> quans;

    public OrderBean getOrder() {
        return order;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public List<QuansBean> getQuans() {
        return quans;
    }

    public static class OrderBean {
        /**
         * A status code and a status text are stored as separate fields. Nothing here keeps them
         * consistent with each other.
         */
        private String order_status_code;
        private String order_status_t;
        private String consignee;
        private String mobile;
        private String address;
        private String shipping_name;
        private String shipping_fee;
        private String pay_name;
        private String how_oos_name;
        private String order_sn;
        /**
         * Time and amounts come pre-formatted, so they are meant for display rather than
         * arithmetic.
         */
        private String formated_add_time;
        private String formated_goods_amount;
        private String formated_total_fee;

        public String getOrder_status_code() {
            return order_status_code;
        }

        public String getOrder_status_t() {
            return order_status_t;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getShipping_name() {
            return shipping_name;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getHow_oos_name() {
            return how_oos_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getFormated_add_time() {
            return formated_add_time;
        }

        public String getFormated_goods_amount() {
            return formated_goods_amount;
        }

        public String getFormated_total_fee() {
            return formated_total_fee;
        }
    }

    /**
     * One line of goods in the order, together with its after-sale fields.
     */
    public static class GoodsListBean {
        private String rec_id;
        /**
         * rec_id and ret_id differ by a single letter and are separate values; take care not to
         * swap the getters.
         */
        private String ret_id;
        private String aftermarket;
        private String service_apply;
        private String shop_name;
        private String goods_thumb;
        private String goods_name;
        private String goods_number;

        public String getRec_id() {
            return rec_id;
        }

        public String getRet_id() {
            return ret_id;
        }

        public String getAftermarket() {
            return aftermarket;
        }

        public String getService_apply() {
            return service_apply;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_number() {
            return goods_number;
        }
    }

    /**
     * Codes and dates are unparsed strings; use_time and end_date are not converted to dates here.
     */
    public static class QuansBean {
        private String quan_code;
        private String use_time;
        private String end_date;

        public String getQuan_code() {
            return quan_code;
        }

        public String getUse_time() {
            return use_time;
        }

        public String getEnd_date() {
            return end_date;
        }
    }
}
