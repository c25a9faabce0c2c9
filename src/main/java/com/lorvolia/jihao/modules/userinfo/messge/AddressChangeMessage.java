package com.lorvolia.jihao.modules.userinfo.messge;

/**
 * 修改地址的消息
 */
public class AddressChangeMessage {
}
