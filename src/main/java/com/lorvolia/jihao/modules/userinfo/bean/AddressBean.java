/*
 * One saved delivery address as received: id, recipient, phone, three region names, the street
 * line and a default flag, all strings set only by deserialization.
 */
package com.lorvolia.jihao.modules.userinfo.bean;

/**
 * One element of user&a=address_list.
 */
public class AddressBean {
    private String address_id;
    private String consignee;
    private String mobile;
    /**
     * The region names and the street line are separate; AddressEntity joins all four into one
     * line with no separator.
     */
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    /** "1" for the user's default address. */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }
}
