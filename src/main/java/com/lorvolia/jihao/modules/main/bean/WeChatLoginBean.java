package com.lorvolia.jihao.modules.main.bean;

/**
 * Login reply (WeChat or phone code): the id of the logged-in user.
 */
public class WeChatLoginBean {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
