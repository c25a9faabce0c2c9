package com.lorvolia.jihao.modules.userinfo.messge;

/**
 * 修改个人信息的 EventBus 消息
 */
public class ChangeUserInfoMessage {
}
