/*
 * Tests of the order detail screen for user 1 across order states: unpaid with pay and cancel,
 * shipped with confirm-receipt, one with an after-sale record and a voucher order. The helpers
 * open the screen for an order id, read the order's status code from the server, and play WeChat's
 * pay answer through WXPayEntryActivity; ConfirmOrderActivityTest uses the last one too.
 */
package com.lorvolia.jihao.modules.orders;

import android.content.Intent;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void login() {
        server.login("1");
    }

    static OrderDetailActivity screen(String id) {
        // The order id travels in the "id" extra.
        return open(OrderDetailActivity.class, new Intent().putExtra("id", id));
    }

    static String status(String id) {
        // Reads the status code straight from the server, so it does not depend on what the screen
        // shows.
        return Api.service().getOrderDetail("1", id).blockingFirst().getData().getOrder().getOrder_status_code();
    }

    /** Plays WeChat's answer to a pay request, as the WeChat app calls the entry activity. */
    static WXPayEntryActivity wechatAnswers(int errCode) {
        // The entry activity is opened as WeChat would open it.
        WXPayEntryActivity wx = open(WXPayEntryActivity.class, null);
        PayResp resp = new PayResp();
        // errCode follows the WeChat pay codes: 0 success, -1 failure, -2 cancelled by the user.
        resp.errCode = errCode;
        // Calling onResp directly plays the answer; idle() lets the reload it triggers finish.
        wx.onResp(resp);
        ServerRule.idle();
        return wx;
    }

    @Test
    public void unpaidOrderShowsItsDetailAndPaysOnlyWhenWeChatAnswers() {
        OrderDetailActivity a = screen("1");
        // Order 1 is unpaid, with 10.00 shipping and a 74.00 total.
        assertEquals("待付款", text(a, R.id.order_status_tv));
        assertEquals("张小明", text(a, R.id.user_name_tv));
        assertEquals("订单编号:20240101000001", text(a, R.id.order_sn_tv));
        assertEquals("集好生活馆", text(a, R.id.shop_name_tv));
        assertEquals("¥10.00", text(a, R.id.ship_price_tv));
        assertEquals("\uFFE574.00", text(a, R.id.total_price_tv));
        assertEquals("纯棉圆领T恤", text(a, R.id.goods_name_tv_2));
        assertTrue(shown(a, R.id.cancel) && shown(a, R.id.pay));
        assertFalse(shown(a, R.id.con) || shown(a, R.id.refund_tv) || shown(a, R.id.refunded_ll) || shown(a, R.id.quan_ll));

        click(a, R.id.pay);
        // The pay click alone leaves the order at status "1" on the server.
        assertEquals("1", status("1"));
        // A failed or cancelled payment changes nothing.
        assertTrue(wechatAnswers(-2).isFinishing());
        assertEquals("待付款", text(a, R.id.order_status_tv));

        server.server().markPaid("1");
        wechatAnswers(0);
        // With the order paid on the server, the success answer relabels the screen, hides pay and
        // cancel and offers after-sale.
        assertEquals("待发货", text(a, R.id.order_status_tv));
        assertFalse(shown(a, R.id.cancel) || shown(a, R.id.pay));
        assertTrue(shown(a, R.id.refund_tv));
    }

    @Test
    public void cancellingAnUnpaidOrderAsksThenCancelsIt() {
        OrderDetailActivity a = screen("1");
        click(a, R.id.cancel);
        confirm();
        assertEquals("订单取消成功", toast());
        assertEquals("已取消", text(a, R.id.order_status_tv));
        assertFalse(shown(a, R.id.cancel) || shown(a, R.id.pay));
        // Cancelling sets status "5" on the server and hides both actions.
        assertEquals("5", status("1"));
    }

    @Test
    public void shippedOrderConfirmsReceiptThenOffersAfterSale() {
        OrderDetailActivity a = screen("3");
        assertTrue(shown(a, R.id.con));
        assertFalse(shown(a, R.id.cancel) || shown(a, R.id.pay));
        click(a, R.id.con);
        confirm();
        // Confirming receipt sets status "4" and hides the confirm button.
        assertEquals("4", status("3"));
        assertEquals("已收货", text(a, R.id.order_status_tv));
        assertFalse(shown(a, R.id.con));

        click(a, R.id.refund_tv);
        Intent i = started(a, RefundServiceActivity.class);
        // After-sale opens the service chooser with order 3 and its goods record 3.
        assertEquals("3", i.getStringExtra("orderId"));
        assertEquals("3", i.getStringExtra("recId"));
    }

    @Test
    public void orderWithAfterSaleLinksItsRecordAndVoucherOrderShowsItsCode() {
        OrderDetailActivity a = screen("5");
        // Order 5 already has an after-sale request, so the record block shows instead of the
        // after-sale button.
        assertTrue(shown(a, R.id.refunded_ll));
        assertFalse(shown(a, R.id.refund_tv));
        click(a, R.id.apply_detail_tv);
        // The detail link opens request "1"; the record link passes order and record id 5.
        assertEquals("1", started(a, RefundDetailActivity.class).getStringExtra("id"));
        click(a, R.id.apply_record_tv);
        Intent i = started(a, RefundOrderActivity.class);
        assertEquals("5", i.getStringExtra("oid"));
        assertEquals("5", i.getStringExtra("rid"));

        OrderDetailActivity v = screen("6");
        // Order 6 is a voucher order awaiting use: it shows its code and status and offers no pay,
        // cancel or confirm.
        assertEquals("待消费", text(v, R.id.order_status_tv));
        assertTrue(shown(v, R.id.quan_ll));
        assertEquals("8800000001", text(v, R.id.quan_code_tv));
        assertEquals("可使用", text(v, R.id.quan_status_tv));
        assertFalse(shown(v, R.id.cancel) || shown(v, R.id.pay) || shown(v, R.id.con));
    }
}
