/*
 * Models one page of goods shared by several lists. Each row has an id, name, thumbnail, three
 * price strings, two flags and an optional promotion rule. No setters exist, so values arrive only
 * by reflection and absent keys give null. A reply without goodslist therefore yields null rather
 * than an empty list.
 */
package com.lorvolia.jihao.modules.main.bean;

import java.util.List;

/**
 * One page of goods (home, category, product list, search); loadst empty or "0" means the last
 * page.
 */
public class HomeProductBean {
    private String loadst;
    private List<GoodslistBean> goodslist;

    public String getLoadst() {
        return loadst;
    }

    public List<GoodslistBean> getGoodslist() {
        return goodslist;
    }

    public static class GoodslistBean {
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        private String shop_price;
        /**
         * promote_price sits beside shop_price and market_price as text. Which one is shown is
         * decided by callers, not here.
         */
        private String promote_price;
        private String market_price;
        private String extension_code;
        private String is_promoter;
        private PromotionRuleBean promotion_rule;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getPromote_price() {
            return promote_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getExtension_code() {
            return extension_code;
        }

        public String getIs_promoter() {
            return is_promoter;
        }

        public PromotionRuleBean getPromotion_rule() {
            return promotion_rule;
        }

        /**
         * HotSale.DataBean reuses this nested type for its own promotion_rule, so changing these
         * fields changes both beans.
         */
        public static class PromotionRuleBean {
            private String promote_money_formated;
            private String chief_money_formated;

            public String getPromote_money_formated() {
                return promote_money_formated;
            }

            public String getChief_money_formated() {
                return chief_money_formated;
            }
        }
    }
}
