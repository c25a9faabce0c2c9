/*
 * Tests of the order confirmation screen: the address or contact shown, the shipping, payment and
 * coupon choices, the total they produce, and the order that commit creates on the server. After
 * commit the screen waits for WeChat's answer, played by wechatAnswers from
 * OrderDetailActivityTest, and only a success answer opens the order's detail. Every test logs in
 * as user 1 first; buy() fills the cart before opening the screen, confirmScreen() opens it
 * without a cart.
 */
package com.lorvolia.jihao.modules.orders;

import android.content.Intent;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.orders.bean.OrderDetailBean;
import com.lorvolia.jihao.modules.userinfo.AddressActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static com.lorvolia.jihao.modules.orders.OrderDetailActivityTest.wechatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void login() {
        server.login("1");
    }

    /** Buy now, as the goods screens do before they open the confirm screen. */
    ConfirmOrderActivity buy(String goodsId, boolean normal) {
        // The cart entry made here is what the screen shows as x2.
        Api.service().addToCart("1", goodsId, "", "2", "1", "0").blockingFirst();
        return confirmScreen(normal);
    }

    ConfirmOrderActivity confirmScreen(boolean normal) {
        // The "normal" extra selects an ordinary order, with an address, or a voucher order, with
        // a contact.
        return open(ConfirmOrderActivity.class, new Intent().putExtra("normal", normal).putExtra("type", ""));
    }

    static OrderDetailBean.OrderBean order(String id) {
        // The order is read from the server, not from the screen.
        return Api.service().getOrderDetail("1", id).blockingFirst().getData().getOrder();
    }

    @Test
    public void normalOrderIsPricedByEachChoiceAndPaidOnlyWhenWeChatAnswers() {
        ConfirmOrderActivity a = buy("3", true);
        assertEquals("张小明 13800000001", text(a, R.id.user_tv));
        assertEquals("广东广州天河体育西路100号", text(a, R.id.address_tv));
        // An ordinary order with an address shows neither the add-address prompt nor the voucher
        // block.
        assertFalse(shown(a, R.id.add_address_tv) || shown(a, R.id.quan_ll));
        assertEquals("数量:  x2", text(a, R.id.quantity_tv));
        // One payment row, two shipping rows, and three coupon rows counting the no-coupon row.
        assertEquals("微信支付 [\uFFE50.00]", text(row(a.payRecycler, 0), R.id.content_tv));
        assertEquals(2, a.sendRecycler.getAdapter().getItemCount());
        assertEquals("不使用优惠券 [0]", text(row(a.boundRecycler, 0), R.id.content_tv));
        assertEquals(3, a.boundRecycler.getAdapter().getItemCount());
        // 2 x 88.00 plus the first shipping's 10.00
        assertEquals("应付款金额:\uFFE5186.00", text(a, R.id.tv_3));
        click(row(a.sendRecycler, 1));
        // The second shipping row brings 186.00 down to 176.00, so it costs 10.00 less than the
        // first.
        assertEquals("应付款金额:\uFFE5176.00", text(a, R.id.tv_3));
        click(row(a.boundRecycler, 1));
        // Coupon row 1 takes a further 10.00 off: 176.00 to 166.00.
        assertEquals("应付款金额:\uFFE5166.00", text(a, R.id.tv_3));

        click(a, R.id.address_rl);
        // The address row opens the address book in choosing mode.
        assertTrue(started(a, AddressActivity.class).getBooleanExtra("type", false));
        // Back from the chooser the screen reloads, and the marks follow the ids reset to row 0.
        ServerRule.controller(a).pause().stop().restart().start().resume();
        ServerRule.idle();
        // After the reload the total is 186.00 again, the first shipping row with no coupon.
        assertEquals("应付款金额:\uFFE5186.00", text(a, R.id.tv_3));

        type(a, R.id.message_et, "请包装好");
        click(a, R.id.commit_bt);
        // Commit stores the new order's id in payModel.
        String id = a.payModel.getOrderId();
        OrderDetailBean.OrderBean o = order(id);
        // The order is created unpaid, with status "1", the default total and shipping.
        assertEquals("1", o.getOrder_status_code());
        assertEquals("\uFFE5186.00", o.getFormated_total_fee());
        assertEquals("快递配送", o.getShipping_name());
        // The screen stays open until WeChat answers.
        assertFalse(a.isFinishing());

        // The server marks the order paid before the success answer.
        server.server().markPaid(id);
        wechatAnswers(0);
        assertTrue(a.isFinishing());
        // Success closes the screen and opens the order's detail with its id.
        assertEquals(id, started(a, OrderDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void voucherOrderAsksForContactInsteadOfAddress() {
        ConfirmOrderActivity a = buy("7", false);
        // A voucher order hides the address and shipping blocks and shows a contact form filled
        // from the account.
        assertFalse(shown(a, R.id.address_rl) || shown(a, R.id.ship_tv));
        assertTrue(shown(a, R.id.quan_ll));
        assertEquals("张小明", text(a, R.id.name_et));
        assertEquals("13800000001", text(a, R.id.phone_et));

        // An empty contact name is refused with a toast before any order is made.
        type(a, R.id.name_et, "");
        click(a, R.id.commit_bt);
        assertEquals("请填写联系人", toast());

        type(a, R.id.name_et, "王五");
        click(a, R.id.commit_bt);
        String id = a.payModel.getOrderId();
        // The typed name becomes the order's consignee.
        assertEquals("王五", order(id).getConsignee());
        // WeChat reports a failed payment: the screen closes without opening the order.
        wechatAnswers(-1);
        assertTrue(a.isFinishing());
        assertEquals(null, org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
        // The order stays unpaid, status "1", after the failed payment.
        assertEquals("1", order(id).getOrder_status_code());
    }

    @Test
    public void withoutChoicesTheOrderIsRefused() {
        // Nothing bought: the server has no cart, so no payment or shipping can be chosen.
        ConfirmOrderActivity a = confirmScreen(true);
        click(a, R.id.commit_bt);
        // With no cart there is no shipping or payment to choose, so commit refuses and payModel
        // keeps no order id.
        assertEquals("请选择配送方式和支付方式！", toast());
        assertEquals(null, a.payModel.getOrderId());
    }
}
