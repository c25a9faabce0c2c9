/*
 * Three read-only profile values, each null if the reply leaves its key out.
 */
package com.lorvolia.jihao.modules.userinfo.bean;

/**
 * data of user&a=profile (is_update "0").
 */
public class UserInfo {
    private String real_name;
    private String email;
    private String mobile_phone;

    public String getReal_name() {
        return real_name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }
}
