/*
 * Holds one order's summary as strings for display and is built from an OrderBean.DataBean through
 * create. create copies the order's fields one for one and reduces the goods list to the name of
 * its first item. An order of several goods therefore shows a single name, while goods_count
 * carries the count taken from the data.
 */
package com.lorvolia.jihao.modules.main.entity;

import com.lorvolia.jihao.modules.main.bean.OrderBean;

import java.util.List;

public class OrderEntity{

    /**
     * The constructor does not set this, so it stays 0 until setType is called.
     */
    private int type;
    private String order_id;
    private String order_sn;
    private String order_status;
    private String shipping_id;
    private String total_fee;
    private String goods_count;
    private String goods_name;

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }

    private String order_status_name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    /**
     * Stores each argument as given; no value is checked or parsed, so nulls pass through to the
     * getters.
     */
    public OrderEntity(String order_id, String order_sn, String order_status, String shipping_id,
                       String total_fee, String goods_count,String goods_name,String order_status_name) {
        this.order_id = order_id;
        this.order_sn = order_sn;
        this.shipping_id = shipping_id;
        this.total_fee = total_fee;
        this.goods_count = goods_count;
        this.goods_name = goods_name;
        this.order_status = order_status;
        this.order_status_name = order_status_name;
    }

    public static OrderEntity create(OrderBean.DataBean data) {
        // Only the first goods entry is read, and a null or empty list leaves goods_name as "".
        // For example, items named A, B and C give "A".
        List<OrderBean.DataBean.GoodsListBean> goods_list = data.getGoods_list();
        String goods_name = "";
        if (goods_list!=null && goods_list.size()>=1){
            goods_name = goods_list.get(0).getGoods_name();
        }
        // All eight arguments are strings, so their order matters. The constructor takes
        // order_status before shipping_id and goods_name before order_status_name, and a swapped
        // pair would still compile.
        return new OrderEntity(data.getOrder_id(),
                data.getOrder_sn(),
                data.getOrder_status(),
                data.getShipping_id(),
                data.getTotal_fee(),
                data.getGoods_count(),
                goods_name,
                data.getOrder_status_name());
    }
}
