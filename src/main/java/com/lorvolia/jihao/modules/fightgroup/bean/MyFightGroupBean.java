/*
 * One page of the user's group-buys, as a list of rows plus the loadst paging text. There are no
 * setters, so fields only get values by reflection. Every field is a String or a list and stays
 * null when its key is missing.
 */
package com.lorvolia.jihao.modules.fightgroup.bean;

import java.util.List;

/**
 * 我的拼团, one page.
 */
public class MyFightGroupBean {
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
        private String need_people;
        private String status;
        private String goods_thumb;
        private String pt_id;
        private String order_id;

        public String getAct_name() {
            return act_name;
        }

        public String getNeed_people() {
            return need_people;
        }

        public String getStatus() {
            return status;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getPt_id() {
            return pt_id;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
