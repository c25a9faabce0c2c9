/*
 * Holds one row of three display strings used by two kinds of list, built from either a rank entry
 * or a cut-log entry through the create overloads.
 */
package com.lorvolia.jihao.modules.bargain.entity;

import com.lorvolia.jihao.modules.bargain.bean.BargainGoodsBean;

public class BargainGoodsEntity {
    /**
     * The fields are filled by position, so what each one holds depends on the create overload
     * used.
     */
    String num;
    String name;
    String price;

    public BargainGoodsEntity(String num, String name, String price) {
        this.num = num;
        this.name = name;
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Rank row: the row number turned into a string, then the nickname, then the new price.
     */
    public static BargainGoodsEntity create(BargainGoodsBean.CutRankBean bean) {
        return new BargainGoodsEntity(bean.getRownum()+"",bean.getUser_nickname(),bean.getNew_price());
    }

    /**
     * Cut-log row: the nickname goes into num, the price after the bid into name, and the bid
     * amount into price.
     */
    public static BargainGoodsEntity create(BargainGoodsBean.UserCutLogBean bean) {
        return new BargainGoodsEntity(bean.getBid_user_nickname(),bean.getFormated_after_bid_price(),bean.getFormated_bid_price());
    }
}
