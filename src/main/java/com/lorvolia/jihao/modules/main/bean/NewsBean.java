/*
 * One page of article rows with loadst paging text. Each row holds id, short_title, add_time and
 * file_url as strings, all null when absent, since values arrive only by reflection.
 */
package com.lorvolia.jihao.modules.main.bean;

import java.util.List;

/**
 * One page of discovery articles; loadst empty or "0" means the last page.
 */
public class NewsBean {
    private String loadst;
    private List<DataBean> data;

    public String getLoadst() {
        return loadst;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String short_title;
        /**
         * add_time is text in whatever form the reply uses; no parsing happens here.
         */
        private String add_time;
        private String file_url;

        public String getId() {
            return id;
        }

        public String getShort_title() {
            return short_title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getFile_url() {
            return file_url;
        }
    }
}
