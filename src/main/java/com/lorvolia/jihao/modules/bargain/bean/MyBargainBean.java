/*
 * Holds one page of the user's own bargains. Each DataBean is one row, with its price and status
 * kept as strings.
 */
package com.lorvolia.jihao.modules.bargain.bean;

import java.util.List;

/**
 * 我的砍价, one page.
 */
public class MyBargainBean {
    private List<DataBean> data;
    private String loadst;

    public List<DataBean> getData() {
        return data;
    }

    public String getLoadst() {
        return loadst;
    }

    public static class DataBean {
        private String act_name;
        private String new_price;
        private String goods_thumb;
        /**
         * A string, so any check on it compares text, not a number.
         */
        private String status;

        public String getAct_name() {
            return act_name;
        }

        public String getNew_price() {
            return new_price;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getStatus() {
            return status;
        }
    }
}
