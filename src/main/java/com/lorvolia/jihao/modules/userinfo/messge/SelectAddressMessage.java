/*
 * Immutable message carrying one address id, which is set once in the constructor and read back
 * through getAddressId.
 */
package com.lorvolia.jihao.modules.userinfo.messge;

/**
 * 选择了收货地址的消息
 */
public class SelectAddressMessage {
    private final String addressId;

    public SelectAddressMessage(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }
}
