/*
 * Flattens the two different list-item types of the order confirmation reply into one shape of id,
 * name, code, fee and formatted fee, so both kinds are read through the same getters.
 */
package com.lorvolia.jihao.modules.orders.entity;

/**
 * One choosable row of the confirm-order screen: a payment, a shipping method or a coupon.
 */
public class PEntity {
    private String id;
    private String name;
    private String code;
    /**
     * Both fee forms are kept exactly as the server sent them.
     */
    private String fee;
    private String format_fee;

    public PEntity(String id, String name, String code, String fee, String format_fee) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.fee = fee;
        this.format_fee = format_fee;
    }

    /**
     * Maps pay_id, pay_name, pay_code, pay_fee and format_pay_fee by position; a new source type
     * must keep the constructor order id, name, code, fee, format_fee.
     */
    public static PEntity create(com.lorvolia.jihao.modules.orders.bean.ConfirmOrderBean.PaymentListBean p) {
        return new PEntity(p.getPay_id(), p.getPay_name(), p.getPay_code(), p.getPay_fee(), p.getFormat_pay_fee());
    }

    /**
     * Same positional mapping for shipping rows; a null from any getter is stored as null.
     */
    public static PEntity create(com.lorvolia.jihao.modules.orders.bean.ConfirmOrderBean.ShippingListBean s) {
        return new PEntity(s.getShipping_id(), s.getShipping_name(), s.getShipping_code(), s.getShipping_fee(), s.getFormat_shipping_fee());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFormat_fee() {
        return format_fee;
    }
}
