/*
 * One page of timed-sale goods with loadst paging text. Rows are filled only by reflection, and
 * absent keys stay null.
 */
package com.lorvolia.jihao.modules.main.bean;

import java.util.List;

/**
 * One page of timed-sale goods; the dates are epoch seconds.
 */
public class HotSale {
    private String loadst;
    private List<DataBean> data;

    public String getLoadst() {
        return loadst;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_id;
        private String name;
        private String shop_price;
        private String promote_price;
        private String goods_thumb;
        /**
         * Epoch seconds as text: parse to long and multiply by 1000 before passing to
         * java.util.Date. For example, "1500000000" becomes 1500000000000 ms. Without the factor
         * the time is 1000 times too small.
         */
        private String promote_start_date;
        private String promote_end_date;
        private String is_promoter;
        /**
         * Uses HomeProductBean's nested PromotionRuleBean type rather than its own, so the same
         * rule type serves both lists.
         */
        private HomeProductBean.GoodslistBean.PromotionRuleBean promotion_rule;

        public String getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getPromote_price() {
            return promote_price;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getPromote_start_date() {
            return promote_start_date;
        }

        public String getPromote_end_date() {
            return promote_end_date;
        }

        public String getIs_promoter() {
            return is_promoter;
        }

        public HomeProductBean.GoodslistBean.PromotionRuleBean getPromotion_rule() {
            return promotion_rule;
        }
    }
}
