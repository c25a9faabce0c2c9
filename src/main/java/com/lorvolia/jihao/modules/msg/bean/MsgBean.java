/*
 * A page of the message list as parsed from a response. With no setters or constructor, these
 * fields are filled only by reflection, so an absent key leaves its getter null.
 */
package com.lorvolia.jihao.modules.msg.bean;

import java.util.List;

/**
 * 消息列表, one page.
 */
public class MsgBean {
    private List<DataBean> data;
    /**
     * Kept as raw text; nothing here interprets it.
     */
    private String loadst;

    public List<DataBean> getData() {
        return data;
    }

    public String getLoadst() {
        return loadst;
    }

    /**
     * Every item field, the time included, stays an unparsed String.
     */
    public static class DataBean {
        private String msg_id;
        private String msg_title;
        private String msg_type;
        private String msg_time;

        public String getMsg_id() {
            return msg_id;
        }

        public String getMsg_title() {
            return msg_title;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public String getMsg_time() {
            return msg_time;
        }
    }
}
