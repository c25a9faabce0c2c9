/*
 * Turns an address reply item into a list row by joining the region names and street into one line
 * and reducing the default flag to a boolean; being Serializable, the row can be passed whole.
 */
package com.lorvolia.jihao.modules.userinfo.entity;

import com.lorvolia.jihao.modules.userinfo.bean.AddressBean;

import java.io.Serializable;

/**
 * One row of the address list; also handed to EditAddressActivity.
 */
public class AddressEntity implements Serializable {
    private String address_id;
    private String consignee;
    private String mobile;
    private String address;
    private boolean def;

    public static AddressEntity create(AddressBean bean) {
        AddressEntity e = new AddressEntity();
        e.address_id = bean.getAddress_id();
        e.consignee = bean.getConsignee();
        e.mobile = bean.getMobile();
        // Joins with no separators, and orEmpty stops a missing part from appearing as the text
        // null; for example province A, city B, district null and street C give ABC.
        e.address = orEmpty(bean.getProvince_name()) + orEmpty(bean.getCity_name()) + orEmpty(bean.getDistrict_name()) + orEmpty(bean.getAddress());
        // Only the exact string "1" means default; "0", null or " 1" all give false.
        e.def = "1".equals(bean.getIs_default());
        return e;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public boolean isDefault() {
        return def;
    }
}
