/*
 * Carries a shareable poster: an image reference, a link and a list of goods, each with id, name,
 * thumbnail and two prices as strings.
 */
package com.lorvolia.jihao.modules.promotioncenter.bean;

import java.util.List;

/**
 * 招募令: the poster image, the goods shown under it and the link to share.
 */
public class LevelBean {
    private String share_img;
    private String share_url;
    /**
     * Null, not empty, when the reply lacks goods_list, since the field has no default.
     */
    private List<GoodsListBean> goods_list;

    public String getShare_img() {
        return share_img;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        /**
         * shop_price and market_price are both text; parse them before comparing them or computing
         * a difference.
         */
        private String shop_price;
        private String market_price;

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

        public String getMarket_price() {
            return market_price;
        }
    }
}
