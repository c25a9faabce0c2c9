/*
 * Holds one page of group-buy activities. Each DataBean is one product with its activity id, name,
 * thumbnail and two prices.
 */
package com.lorvolia.jihao.modules.fightgroup.bean;

import java.util.List;

/**
 * 拼团活动列表, one page.
 */
public class FightGroupBean {
    private List<DataBean> data;
    private String loadst;

    public List<DataBean> getData() {
        return data;
    }

    public String getLoadst() {
        return loadst;
    }

    public static class DataBean {
        private String act_id;
        private String goods_name;
        private String goods_thumb;
        /**
         * min_price and shop_price are both strings, so comparing them needs parsing; in text
         * order "100" comes before "99".
         */
        private String min_price;
        private String shop_price;

        public String getAct_id() {
            return act_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getShop_price() {
            return shop_price;
        }
    }
}
