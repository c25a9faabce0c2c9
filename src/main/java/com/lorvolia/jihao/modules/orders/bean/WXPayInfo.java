/*
 * Carries the already-signed fields a client passes on to start a payment, copied as-is from the
 * server reply; nothing here computes or checks the signature.
 */
package com.lorvolia.jihao.modules.orders.bean;

import com.google.gson.annotations.SerializedName;

/**
 * data of pay&a=get_wx_key: the server-signed parameters of a WeChat PayReq.
 */
public class WXPayInfo {
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field takes another name and this annotation maps the JSON
     * key onto it for Gson.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * Stays a string, as received, so it can be passed on without reformatting.
     */
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
