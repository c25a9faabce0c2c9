/*
 * One coupon as received: its valid date range, the minimum goods amount it needs and its value,
 * all unparsed strings, so parse them before comparing dates or amounts.
 */
package com.lorvolia.jihao.modules.userinfo.bean;

/**
 * One element of user&a=bonus.
 */
public class CouponBean {
    private String use_startdate;
    private String use_enddate;
    private String min_goods_amount;
    private String type_money;

    public String getUse_startdate() {
        return use_startdate;
    }

    public String getUse_enddate() {
        return use_enddate;
    }

    public String getMin_goods_amount() {
        return min_goods_amount;
    }

    public String getType_money() {
        return type_money;
    }
}
