/*
 * A mutable Serializable holder for name, phone and email that screens fill and change through
 * setters.
 */
package com.lorvolia.jihao.modules.userinfo.dto;

import java.io.Serializable;

/**
 * The editable profile values handed between the user-info screens.
 */
public class UserInfoDto implements Serializable {
    private String name;
    private String phone;
    private String email;

    public UserInfoDto() {
    }

    /**
     * Sets only the phone; name and email stay null until set.
     */
    public UserInfoDto(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
