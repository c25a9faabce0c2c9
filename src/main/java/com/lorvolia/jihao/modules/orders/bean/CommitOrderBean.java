package com.lorvolia.jihao.modules.orders.bean;

/**
 * data of flow&a=done: the order just created.
 */
public class CommitOrderBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
