package com.lorvolia.jihao.modules.orders.bean;

/**
 * data of flow&a=select_shipping: the amount to pay for the chosen shipping and coupon.
 */
public class HandlePriceBean {
    private String amount_formated;

    public String getAmount_formated() {
        return amount_formated;
    }
}
