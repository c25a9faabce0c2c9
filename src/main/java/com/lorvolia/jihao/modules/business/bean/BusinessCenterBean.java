/*
 * Holds the merchant-center summary figures, goods count, order count, balance and income, as a
 * plain bean with a getter and setter per field and no other logic.
 */
package com.lorvolia.jihao.modules.business.bean;

/**
 * 商家中心
 */

public class BusinessCenterBean {


    /**
     * 商品数量
     */
    private String goods_sum;
    /**
     *订单数
     */
    private int order_num;
    /**
     *账户余额
     */
    private String yue;
    /**
     *收入
     */
    private String shouru;

    public String getGoods_sum() {
        return goods_sum;
    }

    public void setGoods_sum(String goods_sum) {
        this.goods_sum = goods_sum;
    }

    /**
     * order_num is the one int field; the other three are kept as strings and need parsing before
     * any arithmetic.
     */
    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }

    public String getShouru() {
        return shouru;
    }

    public void setShouru(String shouru) {
        this.shouru = shouru;
    }
}
