/*
 * Holds the checkout response as it is parsed: the delivery contact, the buyer's details, the
 * goods, and the payment, shipping and bonus options. Nothing is computed here. Every value,
 * prices included, stays a String. With no setters or constructor, the fields are filled only by
 * reflection, so a key missing from the response leaves its getter returning null.
 */
package com.lorvolia.jihao.modules.orders.bean;

import java.util.List;

/**
 * data of flow&a=checkout: what the confirm-order screen shows and offers.
 */
public class ConfirmOrderBean {
    /**
     * Any of these may be null when the response lacks the key; list getters then return null, not
     * an empty list.
     */
    private ConsigneeBean consignee;
    private UserInfoBean user_info;
    private List<GoodsListBean> goods_list;
    private List<PaymentListBean> payment_list;
    private List<ShippingListBean> shipping_list;
    private List<BonusListBean> bonus_list;

    public ConsigneeBean getConsignee() {
        return consignee;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public List<PaymentListBean> getPayment_list() {
        return payment_list;
    }

    public List<ShippingListBean> getShipping_list() {
        return shipping_list;
    }

    public List<BonusListBean> getBonus_list() {
        return bonus_list;
    }

    /**
     * Delivery contact and address, kept apart from the buyer's own name and phone in
     * UserInfoBean.
     */
    public static class ConsigneeBean {
        private String consignee;
        private String mobile;
        private String address;

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class UserInfoBean {
        private String real_name;
        private String mobile_phone;

        public String getReal_name() {
            return real_name;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }
    }

    /**
     * Price and subtotal arrive already formatted for display, and the quantity is text. Any
     * arithmetic on them has to parse the strings first.
     */
    public static class GoodsListBean {
        private String goods_thumb;
        private String formated_goods_price;
        private String goods_number;
        private String formated_subtotal;

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getFormated_goods_price() {
            return formated_goods_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getFormated_subtotal() {
            return formated_subtotal;
        }
    }

    /**
     * Each option carries both a raw fee and a display-formatted fee. Use the raw one for anything
     * other than showing it.
     */
    public static class PaymentListBean {
        private String pay_id;
        private String pay_name;
        private String pay_code;
        private String pay_fee;
        private String format_pay_fee;

        public String getPay_id() {
            return pay_id;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getPay_code() {
            return pay_code;
        }

        public String getPay_fee() {
            return pay_fee;
        }

        public String getFormat_pay_fee() {
            return format_pay_fee;
        }
    }

    /**
     * Like the payment options, shipping keeps a raw fee and a formatted fee side by side.
     */
    public static class ShippingListBean {
        private String shipping_id;
        private String shipping_name;
        private String shipping_code;
        private String shipping_fee;
        private String format_shipping_fee;

        public String getShipping_id() {
            return shipping_id;
        }

        public String getShipping_name() {
            return shipping_name;
        }

        public String getShipping_code() {
            return shipping_code;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getFormat_shipping_fee() {
            return format_shipping_fee;
        }
    }

    /**
     * Every field is a plain string; man_jian is stored exactly as received.
     */
    public static class BonusListBean {
        private String bonus_id;
        private String type_name;
        private String man_jian;

        public String getBonus_id() {
            return bonus_id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getMan_jian() {
            return man_jian;
        }
    }
}
