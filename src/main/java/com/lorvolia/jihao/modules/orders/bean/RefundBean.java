/*
 * Holds the fields of a return application reply: the claimable return price, the goods count, the
 * selectable causes and an address. Nothing here assigns the fields, so they are filled only by
 * deserialization, and any key absent from the reply leaves its field null.
 */
package com.lorvolia.jihao.modules.orders.bean;

import java.util.List;

/**
 * data of user&a=returns_apply: what an after-sale request for one order item may claim.
 */
public class RefundBean {
    /**
     * Kept as the server's text, not a number; parse it where arithmetic is needed.
     */
    private String goods_return_price;
    private GoodsBean goods;
    /**
     * Null rather than empty when the reply has no cause_list key, since the field has no default.
     */
    private List<CauseListBean> cause_list;
    private String business_address;

    public String getGoods_return_price() {
        return goods_return_price;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public List<CauseListBean> getCause_list() {
        return cause_list;
    }

    public String getBusiness_address() {
        return business_address;
    }

    public static class GoodsBean {
        private String goods_number;

        public String getGoods_number() {
            return goods_number;
        }
    }

    /**
     * One selectable reason per entry, as an id paired with its display text.
     */
    public static class CauseListBean {
        private String cause_id;
        private String cause_name;

        public String getCause_id() {
            return cause_id;
        }

        public String getCause_name() {
            return cause_name;
        }
    }
}
