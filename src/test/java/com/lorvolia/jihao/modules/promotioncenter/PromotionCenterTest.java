/*
 * Robolectric UI tests for the promotion centre and the screens its tiles lead to. Each test logs
 * user 3 in through the ServerRule, opens the centre, clicks views and checks toolbar titles,
 * figures and list rows. The expected figures are fixed by the server data for that user: a 128.50
 * balance, two team members and 0.00 frozen, so changing that data means changing these values.
 * The pair click then started checks which activity a view launches, and the Intent it returns is
 * read for extras. follow is used instead where the test goes on working inside the launched
 * activity.
 */
package com.lorvolia.jihao.modules.promotioncenter;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvolia.jihao.MainActivity;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.modules.business.WithdrawalsRecordActivity;
import com.lorvolia.jihao.modules.goods.GoodsDetailActivity;
import com.lorvolia.jihao.modules.msg.MessageActivity;
import com.lorvolia.jihao.modules.promotioncenter.fragment.PerformanceRankingFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class PromotionCenterTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Logs in first because every figure asserted here belongs to user 3. Calling it again after a
     * change opens a new centre, and the last test relies on that to see the balance drop to 0.00.
     */
    private PromotionCenterActivity center() {
        server.login("3");
        return open(PromotionCenterActivity.class, null);
    }

    @Test
    public void centreShowsFiguresAndEachTileOpensItsScreen() {
        PromotionCenterActivity a = center();
        assertEquals("推广中心", text(a, R.id.toolbar_title));
        // The balance and total income are both 128.50 here, while frozen money is zero.
        assertEquals("128.50", text(a, R.id.user_money_tv));
        assertEquals("2", text(a, R.id.promoter_num_tv));
        assertEquals("128.50", text(a, R.id.total_shouru_tv));
        assertEquals("0.00", text(a, R.id.frozen_money_tv));

        click(a, R.id.create_group_ll);
        started(a, LevelActivity.class);
        // The income tile and the total income tile both lead to the account detail screen.
        click(a, R.id.my_income_ll);
        started(a, AccountDetailActivity.class);
        click(a, R.id.total_shouru_ll);
        started(a, AccountDetailActivity.class);
        click(a, R.id.my_like_ll);
        started(a, PerformanceRankingActivity.class);
        click(a, R.id.my_message_ll);
        started(a, MessageActivity.class);
        click(a, R.id.promoter_num_ll);
        started(a, MyGroupActivity.class);
        click(a, R.id.wallet_ll);
        started(a, PromotionWithdrawActivity.class);
        click(a, R.id.note_ll);
        // The record screen learns it should list promoter withdrawals from the int extra "type" =
        // 2. The wallet's record row sends the same value, which is checked below.
        assertEquals(2, started(a, WithdrawalsRecordActivity.class).getIntExtra("type", 0));

        // The wallet is reached only through the balance tile. It shows the same amount as the
        // centre, with a ¥ prefix.
        click(a, R.id.user_money_ll);
        MyWalletActivity w = follow(a, MyWalletActivity.class);
        assertEquals("¥128.50", text(w, R.id.price_tv));
        click(w, R.id.withdraw_ll);
        started(w, PromotionWithdrawActivity.class);
        click(w, R.id.account_detail_rl);
        started(w, AccountDetailActivity.class);
        click(w, R.id.note_rl);
        assertEquals(2, started(w, WithdrawalsRecordActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void promoterWithdrawalUsesPromoterAccountAndIsListedInItsRecords() {
        PromotionCenterActivity a = center();
        click(a, R.id.wallet_ll);
        PromotionWithdrawActivity w = follow(a, PromotionWithdrawActivity.class);
        assertEquals("我要提现", text(w, R.id.toolbar_title));
        assertEquals("¥128.50", text(w, R.id.money_tv));
        assertEquals("开户银行: 招商银行", text(w, R.id.bank_tv));
        // The whole balance is withdrawn, so after the submit toast the same screen falls to
        // ¥0.00.
        type(w, R.id.message_et, "推广提现");
        click(w, R.id.commit_tv);
        assertEquals("提现申请已提交，请等待审核", toast());
        assertEquals("¥0.00", text(w, R.id.money_tv));

        // A new centre and wallet are opened so that the records are loaded after the withdrawal.
        a = center();
        click(a, R.id.user_money_ll);
        MyWalletActivity wallet = follow(a, MyWalletActivity.class);
        click(wallet, R.id.note_rl);
        RecyclerView records = follow(wallet, WithdrawalsRecordActivity.class).findViewById(R.id.recycler);
        // The new request is row 0 and carries the typed note. The amount uses the full-width ￥
        // sign, unlike the ¥ on the withdraw screen.
        assertEquals("商家备注:推广提现", text(row(records, 0), R.id.short_user_note_tv));
        assertEquals("￥128.50", text(row(records, 0), R.id.amount_tv));
        assertEquals("管理员备注:已打款", text(row(records, 1), R.id.short_admin_note_tv));
        // Two records already existed for user 3, and the new request adds one.
        assertEquals(2 + 1, records.getAdapter().getItemCount());
        assertEquals("0.00", text(center(), R.id.user_money_tv));
    }

    @Test
    public void incomeDetailAndTeamListTheirRows() {
        PromotionCenterActivity a = center();
        click(a, R.id.my_income_ll);
        AccountDetailActivity d = follow(a, AccountDetailActivity.class);
        RecyclerView list = d.findViewById(R.id.recycler);
        assertEquals("账户明细", text(d, R.id.toolbar_title));
        // Detail rows show the source member and a signed amount, with the income at row 2 being
        // +86.00.
        assertEquals("来源: 赵小红", text(row(list, 0), R.id.desc_tv));
        assertEquals("+12.50", text(row(list, 0), R.id.user_money_tv));
        assertEquals("+86.00", text(row(list, 2), R.id.user_money_tv));

        // The centre instance is still used after following into the detail screen, so its second
        // tile is clicked on it directly.
        click(a, R.id.promoter_num_ll);
        MyGroupActivity g = follow(a, MyGroupActivity.class);
        list = g.findViewById(R.id.recycler);
        assertEquals("我的团队", text(g, R.id.toolbar_title));
        assertEquals("赵小红", text(row(list, 0), R.id.name_tv));
        assertEquals("杭州", text(row(list, 0), R.id.address_tv));
        assertEquals("男", text(row(list, 1), R.id.sex_tv));
    }

    @Test
    public void recruitmentPageShowsGoodsAndShares() {
        PromotionCenterActivity a = center();
        click(a, R.id.create_group_ll);
        LevelActivity l = follow(a, LevelActivity.class);
        assertEquals("招募令", text(l, R.id.toolbar_title));
        View first = row(l.findViewById(R.id.recycler), 0);
        assertEquals("纯棉圆领T恤", text(first, R.id.name_tv));
        CharSequence price = ((TextView) first.findViewById(R.id.price_tv)).getText();
        // The sale price comes first, then the original price, separated by two spaces.
        assertEquals("￥59.00  ￥99.00", price.toString());
        StrikethroughSpan[] struck = ((Spanned) price).getSpans(0, price.length(), StrikethroughSpan.class);
        // Only the original price is struck through. Counting "￥59.00" (six characters) plus two
        // spaces, "￥99" starts at index 8, and the first span must start there. If there is no
        // span at all, struck[0] throws and the test fails.
        assertEquals(price.toString().indexOf("￥99"), ((Spanned) price).getSpanStart(struck[0]));
        first.performClick();
        // Tapping a goods row passes its id to the detail screen as a String extra, not an int.
        assertEquals("1", started(l, GoodsDetailActivity.class).getStringExtra("goodsId"));

        click(l, R.id.right_iv);
        assertEquals("分享成功：极好", toast());
    }

    @Test
    public void rankingShowsOwnPlaceOnIncomeAndPopularityBoards() {
        PromotionCenterActivity a = center();
        click(a, R.id.my_like_ll);
        PerformanceRankingActivity p = follow(a, PerformanceRankingActivity.class);
        assertEquals("绩效排行", text(p, R.id.toolbar_title));
        // The daily board is the third tab, at index 2.
        assertEquals("日榜", p.tabLayout.getTabAt(2).getText());
        // The first page is the monthly board. Its child fragments are the income board at index 0
        // and the team-size board at index 1.
        PerformanceRankingFragment month = (PerformanceRankingFragment) p.fragments.get(0);
        View income = month.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView list = income.findViewById(R.id.recycler);
        // The notice shows the user's own place: second on income behind the 250.00 leader, and
        // first on team size with 2 members.
        assertEquals("排名 2  收入 128.50", text(income, R.id.notice_tv));
        assertEquals("刘推广", text(row(list, 0), R.id.name_tv));
        assertEquals("250.00", text(row(list, 0), R.id.amount_tv));

        ((android.support.design.widget.TabLayout) month.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Called after the tab switch so that the team-size board's list is filled before its rows
        // are read.
        ServerRule.idle();
        View people = month.getChildFragmentManager().getFragments().get(1).getView();
        list = people.findViewById(R.id.recycler);
        assertEquals("排名 1  团队人数 2", text(people, R.id.notice_tv));
        assertEquals("1", text(row(list, 0), R.id.ranking_tv));
        assertEquals("王推广", text(row(list, 0), R.id.name_tv));
    }

    @Test
    public void createGroupShowsQrCodeOrTheSpendingRequirement() {
        server.login("3");
        CreateGroupActivity qr = open(CreateGroupActivity.class, null);
        // User 3 meets the spending requirement, so the QR layout is shown with an image loaded,
        // and a long press shares it.
        assertEquals(View.VISIBLE, qr.findViewById(R.id.layout).getVisibility());
        assertNotNull(((ImageView) qr.findViewById(R.id.logo_iv)).getDrawable());
        qr.findViewById(R.id.logo_iv).performLongClick();
        assertEquals("分享成功：加入我的团队吧!", toast());

        server.login("7");
        CreateGroupActivity no = open(CreateGroupActivity.class, null);
        // User 7 has spent nothing, so the QR layout is GONE. The text gives the 99.00 threshold
        // and the 0.00 spent, each padded by two spaces.
        assertEquals(View.GONE, no.findViewById(R.id.layout).getVisibility());
        assertEquals("开通要求：在平台内消费金额满  99.00  元。", text(no, R.id.num_1));
        assertEquals("当前您购物金额为  0.00", text(no, R.id.num_2));
        click(no, R.id.go_shop_bt);
        started(no, MainActivity.class);
    }
}
