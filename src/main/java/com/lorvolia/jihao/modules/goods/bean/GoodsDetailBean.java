/*
 * Carries one item's full detail page as read-only data: names, images, stock, prices, promotion
 * window, shop, usage dates, pictures, description, rule texts, spec choices and share info. There
 * are no setters, so fields are filled only by reflection, and any absent key leaves null. Prices,
 * dates and counts all stay Strings, so every use needs its own parsing and must cope with empty
 * text. Nested beans group parts of the reply. Its PropertiesBean and PromotionRuleBean are
 * distinct types from the like-named ones in other beans.
 */
package com.lorvolia.jihao.modules.goods.bean;

import java.util.List;

/**
 * 商品详情 (flat).
 */
public class GoodsDetailBean {
    private String goods_name;
    private String goods_img;
    private String goods_thumb;
    private String goods_number;
    private String extension_code;
    private String promote_price;
    private String promote_start_date;
    private String promote_end_date;
    /**
     * shop_price and market_price are text. For example, "19.90" must go through new BigDecimal or
     * Double.parseDouble before comparing, and "" would make either throw NumberFormatException.
     */
    private String shop_price;
    private String market_price;
    private String is_promoter;
    private String sc;
    private ShopBean shop;
    private String use_time;
    private String use_start_date;
    private String use_end_date;
    private PromotionRuleBean promotion_rule;
    /**
     * pictures and guize are lists that are null, not empty, when their keys are missing, so loops
     * over them need a null check first.
     */
    private List<PicturesBean> pictures;
    private String goods_desc;
    private String seller_note;
    /**
     * guize holds plain strings, one per entry, unlike pictures, whose entries each wrap an
     * img_url.
     */
    private List<String> guize;
    private PropertiesBean properties;
    private ShareDataBean share_data;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getExtension_code() {
        return extension_code;
    }

    public String getPromote_price() {
        return promote_price;
    }

    public String getPromote_start_date() {
        return promote_start_date;
    }

    public String getPromote_end_date() {
        return promote_end_date;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getIs_promoter() {
        return is_promoter;
    }

    public String getSc() {
        return sc;
    }

    public ShopBean getShop() {
        return shop;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getUse_start_date() {
        return use_start_date;
    }

    public String getUse_end_date() {
        return use_end_date;
    }

    public PromotionRuleBean getPromotion_rule() {
        return promotion_rule;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getSeller_note() {
        return seller_note;
    }

    public List<String> getGuize() {
        return guize;
    }

    public PropertiesBean getProperties() {
        return properties;
    }

    public ShareDataBean getShare_data() {
        return share_data;
    }

    /**
     * Shop contact fields. tel and address are plain text with no format check here.
     */
    public static class ShopBean {
        private String user_id;
        private String shop_name;
        private String address;
        private String tel;

        public String getUser_id() {
            return user_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }
    }

    /**
     * Holds two money strings only. It is a separate type from
     * HomeProductBean.GoodslistBean.PromotionRuleBean even though the fields match, so values must
     * be copied field by field to move between them.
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

    public static class PicturesBean {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }

    /**
     * Holds spe, the spec groups. Each SpeBean has a name, an attr_id and values, and each
     * ValuesBean has a label, price text and an id.
     */
    public static class PropertiesBean {
        private List<SpeBean> spe;

        public List<SpeBean> getSpe() {
            return spe;
        }

        public static class SpeBean {
            private String name;
            private String attr_id;
            private List<ValuesBean> values;

            public String getName() {
                return name;
            }

            public String getAttr_id() {
                return attr_id;
            }

            public List<ValuesBean> getValues() {
                return values;
            }

            public static class ValuesBean {
                private String label;
                private String price;
                private String id;

                public String getLabel() {
                    return label;
                }

                public String getPrice() {
                    return price;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }

    /**
     * Text for sharing the item: title, desc, link and img, all strings that may be null.
     */
    public static class ShareDataBean {
        private String title;
        private String desc;
        private String link;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getLink() {
            return link;
        }

        public String getImg() {
            return img;
        }
    }
}
