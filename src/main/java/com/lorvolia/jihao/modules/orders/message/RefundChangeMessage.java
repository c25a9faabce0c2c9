package com.lorvolia.jihao.modules.orders.message;

/**
 *  退换货
 */
public class RefundChangeMessage {
}
