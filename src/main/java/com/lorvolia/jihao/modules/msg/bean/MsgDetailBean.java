/*
 * The entries of one message thread as parsed from a response. Every field is filled only by
 * reflection and stays a String.
 */
package com.lorvolia.jihao.modules.msg.bean;

import java.util.List;

/**
 * 一条消息的对话.
 */
public class MsgDetailBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * user_id is kept per entry, so each line of the thread carries its own sender.
     */
    public static class DataBean {
        private String user_id;
        private String msg_title;
        private String msg_content;
        private String msg_time;

        public String getUser_id() {
            return user_id;
        }

        public String getMsg_title() {
            return msg_title;
        }

        public String getMsg_content() {
            return msg_content;
        }

        public String getMsg_time() {
            return msg_time;
        }
    }
}
