/*
 * Mirrors one after-sale record as three nested parts: the order-side record with its status
 * strings and handler flag, the item being returned, and a single address string. All values are
 * read-only and come only from deserialization. Quantities and amounts stay strings, so callers
 * must parse them and must handle null when a key is missing.
 */
package com.lorvolia.jihao.modules.orders.bean;

/**
 * data of user&a=aftermarket_detail: one after-sale service record.
 */
public class RefundDetailBean {
    private OrderBean order;
    private String business_address;
    private GoodsBean goods;

    public OrderBean getOrder() {
        return order;
    }

    public String getBusiness_address() {
        return business_address;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * Status values arrive as strings; compare them with equals rather than as numbers, and expect
     * null for an absent key.
     */
    public static class OrderBean {
        private String order_id;
        private String rec_id;
        private HandlerBean handler;
        private String service_name;
        private String return_status;
        private String refund_status;
        private String service_sn;
        /** Unix seconds, as digits. */
        private String add_time;
        /**
         * Money owed back, kept as text in whatever format the server sends.
         */
        private String should_return;

        public String getOrder_id() {
            return order_id;
        }

        public String getRec_id() {
            return rec_id;
        }

        public HandlerBean getHandler() {
            return handler;
        }

        public String getService_name() {
            return service_name;
        }

        public String getReturn_status() {
            return return_status;
        }

        public String getRefund_status() {
            return refund_status;
        }

        public String getService_sn() {
            return service_sn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getShould_return() {
            return should_return;
        }
    }

    public static class HandlerBean {
        /**
         * A primitive, so a missing send_out key reads as false rather than null.
         */
        private boolean send_out;

        public boolean isSend_out() {
            return send_out;
        }
    }

    public static class GoodsBean {
        private String goods_thumb;
        private String goods_name;
        private String goods_number;
        private String subtotal;
        /**
         * Like goods_number, back_num is a count kept as text and must be parsed before any
         * arithmetic.
         */
        private String back_num;

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getBack_num() {
            return back_num;
        }
    }
}
