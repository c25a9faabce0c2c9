/*
 * Holds one group-buy's detail as read-only data: the goods, the group activity, the spec choices
 * and the joined orders. No class here has a setter or a constructor with arguments, so fields can
 * only be filled by reflection, for example by a JSON library. Any key absent from the input
 * leaves its getter returning null. Every count, price and time is kept as a String, so callers
 * parse it themselves and must expect empty or non-numeric text.
 */
package com.lorvolia.jihao.modules.fightgroup.bean;

import java.util.List;

/**
 * 一个拼团的详情.
 */
public class GroupDetailBean {
    /**
     * Null when the input has no goods object, so callers check it before reading any of its
     * fields.
     */
    private GoodsBean goods;
    private PintuanBean pintuan;
    private PropertiesBean properties;
    /**
     * Each entry carries only follow_user_head. The list is null rather than empty when its key is
     * missing, so check it before iterating.
     */
    private List<PintuanOrdersBean> pintuan_orders;

    public GoodsBean getGoods() {
        return goods;
    }

    public PintuanBean getPintuan() {
        return pintuan;
    }

    public PropertiesBean getProperties() {
        return properties;
    }

    public List<PintuanOrdersBean> getPintuan_orders() {
        return pintuan_orders;
    }

    public static class GoodsBean {
        private String goods_id;
        private String goods_name;
        private String goods_number;
        private String market_price;
        private String shop_price;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getShop_price() {
            return shop_price;
        }
    }

    public static class PintuanBean {
        private String act_id;
        private String act_name;
        private String price;
        /**
         * need_people and available_people are strings, so any arithmetic must parse both first.
         * For example, Integer.parseInt("3") minus Integer.parseInt("1") gives 2, and an empty
         * string makes parseInt throw NumberFormatException.
         */
        private String need_people;
        private String available_people;
        private String goods_thumb;
        private String status;
        private String end_time;

        public String getAct_id() {
            return act_id;
        }

        public String getAct_name() {
            return act_name;
        }

        public String getPrice() {
            return price;
        }

        public String getNeed_people() {
            return need_people;
        }

        public String getAvailable_people() {
            return available_people;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getStatus() {
            return status;
        }

        public String getEnd_time() {
            return end_time;
        }
    }

    /**
     * Same shape as GoodsDetailBean.PropertiesBean but a separate type, so one cannot be passed
     * where the other is expected.
     */
    public static class PropertiesBean {
        private List<SpeBean> spe;

        public List<SpeBean> getSpe() {
            return spe;
        }

        /**
         * One spec group: a name, its attr_id and the list of choosable values, each with a label,
         * price text and id.
         */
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

    public static class PintuanOrdersBean {
        private String follow_user_head;

        public String getFollow_user_head() {
            return follow_user_head;
        }
    }
}
