/*
 * Tests of after-sale for user 1: the service chooser, the refund-only and return or exchange
 * requests, the request detail, sending goods back and the request history. request() builds the
 * intent for order 3 and its goods record 3 with a service id, sid "1" return and refund, "2"
 * refund only, "3" exchange, and detail() reads a request back from the server. Screens already
 * open are checked again after another screen acts, since changes reach them without a reload by
 * the test.
 */
package com.lorvolia.jihao.modules.orders;

import android.content.Intent;
import android.widget.Spinner;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.orders.bean.RefundDetailBean;
import com.lorvolia.jihao.modules.orders.message.RefundChangeMessage;
import com.lorvolia.jihao.modules.userinfo.AddressActivity;
import com.lorvolia.jihao.modules.userinfo.messge.SelectAddressMessage;

import org.greenrobot.eventbus.EventBus;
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

/** After-sale: choosing the service, the requests, their detail, sending goods back and the history. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void login() {
        server.login("1");
    }

    static Intent request(String sid) {
        // oid and rid name order 3 and its goods record; sid picks the service.
        return new Intent().putExtra("oid", "3").putExtra("rid", "3").putExtra("sid", sid);
    }

    static RefundDetailBean.OrderBean detail(String retId) {
        // Requests are checked on the server by their id.
        return Api.service().getRefundDetail("1", retId).blockingFirst().getData().getOrder();
    }

    @Test
    public void chooserListsTheServicesAndOpensTheirRequestScreens() {
        RefundServiceActivity a = open(RefundServiceActivity.class, new Intent().putExtra("orderId", "3").putExtra("recId", "3"));
        assertEquals("退货退款", text(row(a.recycler, 0), R.id.type_tv));
        assertEquals("仅退款", text(row(a.recycler, 1), R.id.type_tv));
        assertEquals("换货", text(row(a.recycler, 2), R.id.type_tv));
        String[] sids = {"1", "2", "3"};
        // Return and exchange share RefundAndBackActivity; refund only has its own screen.
        Class<?>[] screens = {RefundAndBackActivity.class, RefundActivity.class, RefundAndBackActivity.class};
        for (int i = 0; i < 3; i++) {
            click(row(a.recycler, i));
            Intent next = started(a, screens[i]);
            assertEquals(sids[i], next.getStringExtra("sid"));
            assertEquals("3", next.getStringExtra("oid"));
        }
        EventBus.getDefault().post(new RefundChangeMessage());
        // A RefundChangeMessage on the default EventBus closes the chooser.
        assertTrue(a.isFinishing());
    }

    @Test
    public void refundOnlyIsSubmittedAndItsDetailOpens() {
        RefundActivity a = open(RefundActivity.class, request("2"));
        // The refundable amount for order 3 is 79.80.
        assertEquals("79.80", text(a, R.id.money_tv));
        type(a, R.id.message_et, "不想要了");
        click(a, R.id.commit_tv);
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());
        // A submitted request closes the screen and opens its detail, whose id is read back from
        // the server.
        String retId = started(a, RefundDetailActivity.class).getStringExtra("id");
        assertEquals("仅退款", detail(retId).getService_name());
        assertEquals("79.80", detail(retId).getShould_return());
    }

    @Test
    public void refundOnlySendsNothingWithoutItsDetails() {
        // The server is stopped before the screen loads, so its details fail and commit sends
        // nothing and keeps the screen open.
        server.server().stop();
        RefundActivity a = open(RefundActivity.class, request("2"));
        assertEquals("获取数据失败,请检查网络连接", toast());
        click(a, R.id.commit_tv);
        assertFalse(a.isFinishing());
    }

    @Test
    public void exchangeNeedsAReasonAndAChosenAddress() {
        RefundAndBackActivity a = open(RefundAndBackActivity.class, request("3"));
        // sid "3" selects service position 0, exchange; sid "1" selects position 1.
        assertEquals(0, a.serviceSp.getSelectedItemPosition());
        assertEquals("2", text(a, R.id.num_tv));
        assertTrue(shown(a, R.id.user_address_ll) && shown(a, R.id.shop_address_ll));
        assertEquals("广州市天河区天河路200号 集好生活馆 李店长 020-88886666", text(a, R.id.shop_address_tv));
        Spinner reasons = a.findViewById(R.id.reason_sp);
        // Four reasons are offered; choosing one is not enough without an address.
        assertEquals(4, reasons.getCount());
        reasons.setSelection(2);
        ServerRule.idle();
        click(a, R.id.commit_tv);
        assertEquals("请选择收货地址", toast());

        click(a, R.id.user_address_ll);
        assertTrue(started(a, AddressActivity.class).getBooleanExtra("type", false));
        // A SelectAddressMessage carrying address id "2" plays the address book's answer.
        EventBus.getDefault().post(new SelectAddressMessage("2"));
        ServerRule.idle();
        assertEquals("张小明(公司)  13800000001", text(a, R.id.name_phone_tv));
        assertEquals("中国浙江杭州西湖文三路200号", text(a, R.id.address_tv));

        click(a, R.id.commit_tv);
        assertEquals("提交成功", toast());
        assertEquals("换货", detail(started(a, RefundDetailActivity.class).getStringExtra("id")).getService_name());
    }

    @Test
    public void returnNeedsNoAddress() {
        RefundAndBackActivity a = open(RefundAndBackActivity.class, request("1"));
        assertEquals(1, a.serviceSp.getSelectedItemPosition());
        // A return needs no addresses, so both blocks are hidden.
        assertFalse(shown(a, R.id.user_address_ll) || shown(a, R.id.shop_address_ll));
        type(a, R.id.refund_info_et, "尺码不对");
        click(a, R.id.commit_tv);
        assertEquals("提交成功", toast());
        assertEquals("退货退款", detail(started(a, RefundDetailActivity.class).getStringExtra("id")).getService_name());
    }

    @Test
    public void switchingTheServiceSendsTheReasonShownForIt() {
        RefundAndBackActivity a = open(RefundAndBackActivity.class, request("3"));
        Spinner reasons = a.findViewById(R.id.reason_sp);
        // The reason is chosen before the service changes.
        reasons.setSelection(2);
        ServerRule.idle();
        // The return's own reasons come in; the spinner keeps its place.
        a.serviceSp.setSelection(1);
        ServerRule.idle();
        // After the return's reasons load, position 2 now reads 发错货 and is the reason sent.
        assertEquals("发错货", reasons.getSelectedItem());
        click(a, R.id.commit_tv);
        assertEquals("提交成功", toast());
    }

    @Test
    public void detailLeadsToSendingTheGoodsBackWhichRefreshesIt() {
        RefundDetailActivity d = open(RefundDetailActivity.class, new Intent().putExtra("id", "1"));
        assertEquals("退换货类型: 退货退款", text(d, R.id.service_name_tv));
        assertEquals("退换货单状态: 待审核", text(d, R.id.return_status_tv));
        assertEquals("x1", text(d, R.id.quantity_tv));
        // Only the time's format is checked, since it depends on when the data was made.
        assertTrue(text(d, R.id.add_time_tv).matches("下单时间: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("退货数量: 1  应退款:  ¥ 299.00", text(d, R.id.should_return_tv));
        click(d, R.id.Refund_order_bt);
        Intent record = started(d, RefundOrderActivity.class);
        assertEquals("5", record.getStringExtra("oid"));
        assertEquals("5", record.getStringExtra("rid"));
        assertTrue(shown(d, R.id.back_bt));
        click(d, R.id.back_bt);
        // follow() opens the screen the back button started, so it can be driven.
        BackGoodsActivity b = follow(d, BackGoodsActivity.class);
        assertEquals("广州市天河区天河路200号 集好生活馆 李店长 020-88886666", text(b, R.id.shop_address_tv));

        // A code of spaces counts as empty and is refused.
        type(b, R.id.code_et, "  ");
        click(b, R.id.commit_tv);
        assertEquals("请输入退货快递单号", toast());
        type(b, R.id.code_et, "SF1234567890");
        click(b, R.id.commit_tv);
        assertEquals("提交成功，请等待商家收货处理", toast());
        assertTrue(b.isFinishing());
        // The detail still open behind updates its status and hides the back button.
        assertEquals("退换货单状态: 买家已寄回", text(d, R.id.return_status_tv));
        assertFalse(shown(d, R.id.back_bt));
    }

    @Test
    public void historyListsTheStepsAndCancelsTheRequest() {
        // The detail is opened first so its update can be checked after the cancel.
        RefundDetailActivity d = open(RefundDetailActivity.class, new Intent().putExtra("id", "1"));
        RefundOrderActivity a = open(RefundOrderActivity.class, new Intent().putExtra("oid", "5").putExtra("rid", "5"));
        assertEquals("买家提交了退货退款申请", text(row(a.recycler, 0), R.id.info_tv));
        assertEquals("待审核", text(row(a.recycler, 0), R.id.return_status_tv));
        assertTrue(shown(a, R.id.cancel_bt));
        click(a, R.id.refund_detail_bt);
        assertEquals("1", started(a, RefundDetailActivity.class).getStringExtra("id"));

        click(a, R.id.cancel_bt);
        confirm();
        assertEquals("撤销成功", toast());
        assertFalse(shown(a, R.id.cancel_bt));
        // Cancelling adds a second history step and hides the cancel button.
        assertEquals("买家撤销了申请", text(row(a.recycler, 1), R.id.info_tv));
        // The detail beneath follows the cancelled request.
        assertEquals("退换货单状态: 已撤销", text(d, R.id.return_status_tv));
        assertFalse(shown(d, R.id.back_bt));
    }
}
