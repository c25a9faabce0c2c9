/*
 * Gives both boards' row types one common form, so either list is converted with a create overload
 * and read through the same getters.
 */
package com.lorvolia.jihao.modules.promotioncenter.entity;

import com.lorvolia.jihao.modules.promotioncenter.bean.RankingBean;

/**
 * One row of either ranking board. On the popularity board the amount is the team size.
 */
public class RankingEntity {
    /**
     * Package-private fields, so other classes in this package can set them directly.
     */
    int rank;
    String name;
    String amount;
    String avatar;

    public RankingEntity(int rank, String name, String amount, String avatar) {
        this.rank = rank;
        this.name = name;
        this.amount = amount;
        this.avatar = avatar;
    }

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The constructor order is rank, name, amount, avatar; amount must stay third when mapping a
     * new source.
     */
    public static RankingEntity create(RankingBean.ShouruBean.ListBean bean) {
        return new RankingEntity(bean.getRank(), bean.getName(), bean.getAmount(), bean.getAvatar());
    }

    public static RankingEntity create(RankingBean.RenqiBean.ListBeanX bean) {
        // num goes into the amount slot, so getAmount returns the count for rows built from this
        // board.
        return new RankingEntity(bean.getRank(), bean.getName(), bean.getNum(), bean.getAvatar());
    }
}
