package com.lorvolia.jihao.modules.msg.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorvolia.jihao.utlis.SPUtil;

public class InquiryEntity implements MultiItemEntity{
    public static final int TYPE_LEFT = 1;
    public static final int TYPE_RIGHT = 2;

    private String content;
    private String msg_title;
    private String replay_time;
    /**
     * Read through getItemType to choose the row layout. It is fixed at construction.
     */
    public int type;

    public InquiryEntity(String content, String msg_title, String replay_time, String user_id) {
        this.content = content;
        this.msg_title = msg_title;
        this.replay_time = replay_time;
        // A message whose sender user_id equals the current user id goes on the right, anything
        // else on the left. user_id must not be null or equals throws NullPointerException. A later
        // change of the logged-in user does not re-sort existing entities.
        if (user_id.equals(SPUtil.getUserId())) {
            type = TYPE_RIGHT;
        } else {
            type = TYPE_LEFT;
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getReplay_time() {
        return replay_time;
    }

    public void setReplay_time(String replay_time) {
        this.replay_time = replay_time;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
