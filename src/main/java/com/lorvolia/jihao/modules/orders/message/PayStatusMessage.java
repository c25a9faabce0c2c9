package com.lorvolia.jihao.modules.orders.message;

/**
 * 支付结果 (posted by WXPayEntryActivity with WeChat's answer, and after an order is cancelled).
 */
public class PayStatusMessage {
    private final boolean success;

    public PayStatusMessage(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
