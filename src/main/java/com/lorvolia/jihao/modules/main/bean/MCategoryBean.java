/*
 * Two-level category tree: each top entry has an id, a name and a list of children, and each child
 * has an id, name and img. Filled only by reflection, with absent keys left null.
 */
package com.lorvolia.jihao.modules.main.bean;

import java.util.List;

/**
 * Top categories; each one's "cat_id" holds its child categories.
 */
public class MCategoryBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * CategoryEntity.create copies each of these children into a grid cell.
         */
        private List<CatIdBean> cat_id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CatIdBean> getCat_id() {
            return cat_id;
        }

        public static class CatIdBean {
            private String id;
            private String name;
            private String img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
