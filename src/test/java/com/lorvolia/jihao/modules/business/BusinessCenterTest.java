/*
 * Robolectric tests of the merchant screens for seeded user 2. They cover the dashboard figures,
 * redeeming a typed or scanned code, and requesting a withdrawal and finding it in the records.
 * They also cover account records, the shop's goods grid, the order tabs with paging, and a retry
 * after a page fails. Each test logs in and opens BusinessCenterActivity through center, then uses
 * follow to open whatever screen a tap starts, checked against the expected class.
 */
package com.lorvolia.jihao.modules.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.modules.goods.GoodsDetailActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BusinessCenterTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Logs the seeded user in before opening the screen, so its first requests already carry that
     * user.
     */
    private BusinessCenterActivity center(String user) {
        server.login(user);
        return open(BusinessCenterActivity.class, null);
    }

    @Test
    public void dashboardShowsFiguresAndRedeemsTypedCodeOnce() {
        BusinessCenterActivity a = center("2");
        assertEquals("商家中心", text(a, R.id.toolbar_title));
        assertEquals("1560.00", text(a, R.id.yue_tv));
        assertEquals("8620.00", text(a, R.id.shouru_tv));
        assertEquals("9", text(a, R.id.order_num_tv));

        // Input of blank spaces is rejected. The next code, padded with spaces, still redeems.
        type(a, R.id.code_et, "   ");
        click(a, R.id.confirm_iv);
        assertEquals("请输入核销码！", toast());

        type(a, R.id.code_et, " 8800000001 ");
        click(a, R.id.confirm_iv);
        assertEquals("核销成功", toast());
        // The second tap sends the same code again, and the server refuses it as already used.
        click(a, R.id.confirm_iv);
        assertEquals("该核销码已使用", toast());
    }

    @Test
    public void scannerWithoutResultLeavesScreenAndScannedCodeIsConfirmedFirst() {
        BusinessCenterActivity a = center("2");
        click(a, R.id.scanner_iv);
        Intent scan = started(a, CaptureActivity.class);
        // The camera stand-in closes with no result.
        shadowOf(a).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(toast());

        // A scanned result, as a device would return it.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "8800000001"));
        assertEquals("code:8800000001", shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        assertEquals("核销成功", toast());

        // result_type 2 is treated as a failed scan.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertEquals("扫码失败", toast());
    }

    @Test
    public void withdrawalIsRequestedWithNoteAndListedInRecords() {
        BusinessCenterActivity a = center("2");
        click(a, R.id.yue_ll);
        WithdrawActivity w = follow(a, WithdrawActivity.class);
        assertEquals("¥1560.00", text(w, R.id.money_tv));
        assertEquals("开户银行: 工商银行", text(w, R.id.bank_tv));
        assertEquals("开户支行: 广州天河支行", text(w, R.id.bank_name_tv));
        assertEquals("开户人姓名: 李四", text(w, R.id.user_name_tv));
        assertEquals("银行卡号: 6222020000005678", text(w, R.id.bank_card_tv));

        // The note is sent with its spaces trimmed, and the whole 1560.00 balance is requested.
        // The balance then reads 0.00, so a second request is refused.
        type(w, R.id.message_et, " 月底结算 ");
        click(w, R.id.commit_tv);
        assertEquals("提现申请已提交，请等待审核", toast());
        assertEquals("¥0.00", text(w, R.id.money_tv));
        click(w, R.id.commit_tv);
        assertEquals("可提现余额不足", toast());

        click(a, R.id.withdrawals_record_ll);
        WithdrawalsRecordActivity r = follow(a, WithdrawalsRecordActivity.class);
        assertEquals("提现记录", text(r, R.id.toolbar_title));
        View first = row(r.findViewById(R.id.recycler), 0);
        assertEquals("商家备注:月底结算", text(first, R.id.short_user_note_tv));
        assertEquals("未确认", text(first, R.id.pay_status_tv));
        assertEquals("￥1560.00", text(first, R.id.amount_tv));
        // The item count includes the load-more footer, so subtracting one leaves three records.
        assertEquals(3, ((RecyclerView) r.findViewById(R.id.recycler)).getAdapter().getItemCount() - 1);
    }

    @Test
    public void accountRecordsListNewestFirst() {
        BusinessCenterActivity a = center("2");
        click(a, R.id.shouru_ll);
        BalanceDetailsActivity b = follow(a, BalanceDetailsActivity.class);
        RecyclerView list = b.findViewById(R.id.recycler);
        assertEquals("账户记录", text(b, R.id.toolbar_title));
        // Newest first: the 200.00 withdrawal request comes before an order income.
        assertEquals("提现申请", text(row(list, 0), R.id.change_desc_tv));
        assertEquals("-200.00", text(row(list, 0), R.id.amount_tv));
        assertEquals("订单收入 20240101000003", text(row(list, 1), R.id.change_desc_tv));
    }

    @Test
    public void shopGoodsGridOpensGoodsDetail() {
        BusinessCenterActivity a = center("2");
        assertEquals("7", text(a, R.id.goods_sum_tv));
        click(a, R.id.goods_sum_ll);
        BusinessGoodsActivity g = follow(a, BusinessGoodsActivity.class);
        RecyclerView list = g.findViewById(R.id.recycler);
        assertEquals("商品列表", text(g, R.id.toolbar_title));
        View first = row(list, 0);
        assertEquals("纯棉圆领T恤", text(first, R.id.goods_name_tv));
        assertEquals("￥59.00", text(first, R.id.price_tv));
        assertEquals("有机草莓", text(row(list, 3), R.id.goods_name_tv));
        first.performClick();
        assertEquals("1", started(g, GoodsDetailActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void ordersTabsListByStatusAndPageOnScroll() {
        BusinessCenterActivity a = center("2");
        click(a, R.id.order_num_ll);
        BusinessOrderActivity o = follow(a, BusinessOrderActivity.class);
        assertEquals("商家订单", text(o, R.id.toolbar_title));
        assertEquals("已消费", o.tabLayout.getTabAt(5).getText());
        RecyclerView list = o.fragments.get(0).getView().findViewById(R.id.recycler);
        // Ten rows of the first page plus the footer. Laying out row 0 also binds the footer,
        // which loads the next page with one more order.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        row(list, 0);
        ServerRule.idle();
        assertEquals(11 + 1, list.getAdapter().getItemCount());

        // Tab 1 lists only 待发货 orders: two rows plus the footer.
        o.tabLayout.getTabAt(1).select();
        ServerRule.idle();
        RecyclerView waiting = o.fragments.get(1).getView().findViewById(R.id.recycler);
        assertEquals("订单状态: 待发货", text(row(waiting, 0), R.id.order_status_tv));
        assertEquals("订单状态: 待发货", text(row(waiting, 1), R.id.order_status_tv));
        assertEquals(2 + 1, waiting.getAdapter().getItemCount());
    }

    @Test
    public void retryAfterAFailedPageReloadsFromTheFirst() {
        BusinessCenterActivity a = center("2");
        click(a, R.id.order_num_ll);
        BusinessOrderActivity o = follow(a, BusinessOrderActivity.class);
        View page = o.fragments.get(0).getView();
        RecyclerView list = page.findViewById(R.id.recycler);
        // The second page fails with the server down, and the retry page takes the list's place.
        server.server().stop();
        row(list, 0);
        ServerRule.idle();
        server.restart();
        click(statePage(page.findViewById(R.id.refresh)));
        assertEquals(10 + 1, list.getAdapter().getItemCount());
    }
}
