/*
 * Models a three-level region tree: each province holds its cities, each city its districts, and
 * every level carries a region_id and region_name. Walk it from getSheng downward; any level's
 * list is null if the JSON omits it, so check before iterating.
 */
package com.lorvolia.jihao.modules.userinfo;

import java.util.List;

/**
 * The region tree of assets/city.json: provinces (sheng), their cities (shi) and districts (xian).
 */
public class City {
    private List<ShengBean> sheng;

    public List<ShengBean> getSheng() {
        return sheng;
    }

    public static class ShengBean {
        /**
         * Ids are strings at every level, so compare them with equals, not ==.
         */
        private String region_id;
        private String region_name;
        private List<ShiBean> shi;

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public List<ShiBean> getShi() {
            return shi;
        }

        public static class ShiBean {
            private String region_id;
            private String region_name;
            /**
             * Holds the third and lowest level; XianBean has no list, so the tree stops there.
             */
            private List<XianBean> xian;

            public String getRegion_id() {
                return region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public List<XianBean> getXian() {
                return xian;
            }

            public static class XianBean {
                private String region_id;
                private String region_name;

                public String getRegion_id() {
                    return region_id;
                }

                public String getRegion_name() {
                    return region_name;
                }
            }
        }
    }
}
