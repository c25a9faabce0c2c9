/*
 * One address for editing that holds each region both as a display name and as an id, plus
 * recipient, phone, street line and country name.
 */
package com.lorvolia.jihao.modules.userinfo.bean;

/**
 * data of user&a=edit_address: one stored address with its region ids and names.
 */
public class SingleAddressBean {
    private String consignee;
    private String mobile;
    private String address;
    private String country_name;
    private String province_name;
    private String city_name;
    private String district_name;
    /**
     * The ids matching the province_name, city_name and district_name fields; change an id and its
     * name together so the two do not disagree.
     */
    private String province;
    private String city;
    private String district;

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry_name() {
        return country_name;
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

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
