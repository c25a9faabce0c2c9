/*
 * Mirrors the group-buy product detail reply as nested holders. goods holds the product, pintuan
 * the activity and its price ladder, properties the choosable specs, new_pintuan the open groups
 * and share_data the sharing image, while pictures is a list of images. No class here has setters,
 * so values arrive only by reflection on the field names. A missing object or list key leaves that
 * field null rather than empty.
 */
package com.lorvolia.jihao.modules.fightgroup.bean;

import java.util.List;

/**
 * 拼团商品详情.
 */
public class GoodsDetailBean {
    private GoodsBean goods;
    /**
     * Pictures are a list of holders, not plain strings, so each URL is read through getImg_url.
     */
    private List<PicturesBean> pictures;
    private PintuanBean pintuan;
    private PropertiesBean properties;
    private List<NewPinTuan> new_pintuan;
    private ShareDataBean share_data;

    public GoodsBean getGoods() {
        return goods;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public PintuanBean getPintuan() {
        return pintuan;
    }

    public PropertiesBean getProperties() {
        return properties;
    }

    public List<NewPinTuan> getNew_pintuan() {
        return new_pintuan;
    }

    public ShareDataBean getShare_data() {
        return share_data;
    }

    public static class GoodsBean {
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        /**
         * A string, so a stock check must parse it first; an absent key gives null, not zero.
         */
        private String goods_number;
        private String goods_desc;
        private String shop_price;
        private String extension_code;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getExtension_code() {
            return extension_code;
        }
    }

    public static class PicturesBean {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }

    public static class PintuanBean {
        private String act_id;
        private String act_desc;
        /**
         * These are ints, unlike the other fields, so an absent key reads as 0 and not as null.
         */
        private int start_time;
        private int end_time;
        /**
         * Each PriceLadderBean is one rung with its amount, raw price and formatted price. The
         * list keeps the reply's order, and nothing here sorts it.
         */
        private List<PriceLadderBean> price_ladder;

        public String getAct_id() {
            return act_id;
        }

        public String getAct_desc() {
            return act_desc;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public List<PriceLadderBean> getPrice_ladder() {
            return price_ladder;
        }

        public static class PriceLadderBean {
            private String amount;
            private String price;
            private String formated_price;

            public String getAmount() {
                return amount;
            }

            public String getPrice() {
                return price;
            }

            public String getFormated_price() {
                return formated_price;
            }
        }
    }

    public static class PropertiesBean {
        /**
         * Each SpeBean is one attribute with its name, attr_id and the values to choose from. This
         * list is null if the reply leaves spe out.
         */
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

            /**
             * One choosable value: a label to show, a price as a string, and an id that is
             * separate from the parent's attr_id.
             */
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
     * One entry of new_pintuan. Unlike PintuanBean's int times, create_time here is a string, and
     * available_people is a string too, so counting with it needs parsing.
     */
    public static class NewPinTuan {
        private String pt_id;
        private String user_nickname;
        private String user_head;
        private String create_time;
        private String price;
        private String available_people;

        public String getPt_id() {
            return pt_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPrice() {
            return price;
        }

        public String getAvailable_people() {
            return available_people;
        }
    }

    /**
     * Holds only img, so a null share_data must be checked before reading it.
     */
    public static class ShareDataBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
