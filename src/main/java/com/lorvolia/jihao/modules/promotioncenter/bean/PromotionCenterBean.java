/*
 * Plain data holder for four promotion-center figures (frozen money, user money, promoter count
 * and a total), each kept as a String with a getter and setter.
 */
package com.lorvolia.jihao.modules.promotioncenter.bean;

public class PromotionCenterBean {

    /**
     * Every amount is a String, so any arithmetic or numeric formatting has to parse it first.
     */
    private String frozen_money;
    private String user_money;
    private String promoter_num;
    private String total_shouru;

    public String getFrozen_money() {
        return frozen_money;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getPromoter_num() {
        return promoter_num;
    }

    public void setPromoter_num(String promoter_num) {
        this.promoter_num = promoter_num;
    }

    public String getTotal_shouru() {
        return total_shouru;
    }

    public void setTotal_shouru(String total_shouru) {
        this.total_shouru = total_shouru;
    }
}
