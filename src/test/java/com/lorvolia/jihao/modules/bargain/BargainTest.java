/*
 * Robolectric tests of the bargain screens against the shop server. They cover the list screen
 * with its state tabs and 我的砍价 tab, a countdown row that is reused for another row, and the join,
 * cut and buy flow on one activity's detail screen. Cuts by other seeded users are made by calling
 * the Api service directly and waiting with blockingFirst. The tests then reopen the detail screen
 * to read the new price.
 */
package com.lorvolia.jihao.modules.bargain;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.bargain.adapter.BargainAdapter;
import com.lorvolia.jihao.modules.bargain.fragment.BargainDetailFragment;
import com.lorvolia.jihao.modules.bargain.fragment.BargainFragment;
import com.lorvolia.jihao.modules.orders.ConfirmOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BargainTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Opens the detail screen of one bargain activity, picked by the id extra.
     */
    private BargainGoodsActivity item(String actId) {
        return open(BargainGoodsActivity.class, new Intent().putExtra("id", actId));
    }

    @Test
    public void listsActivitiesByStateAndMyBargains() {
        // Seeded user 1 is logged in so that the 我的砍价 tab has a row.
        server.login("1");
        BargainActivity a = open(BargainActivity.class, null);
        assertEquals("砍价商品", a.tabLayout.getTabAt(0).getText().toString());
        assertEquals("我的砍价", a.tabLayout.getTabAt(1).getText().toString());
        Fragment goods = a.getSupportFragmentManager().getFragments().get(0);
        TabLayout states = goods.getView().findViewById(R.id.tab_layout);
        assertEquals("抢购中", states.getTabAt(states.getSelectedTabPosition()).getText().toString());
        View running = null, ended = null;
        // Child fragments are told apart by their status argument: 1 for running and 2 for ended.
        // Any other child is skipped.
        for (Fragment f : goods.getChildFragmentManager().getFragments()) {
            if (!(f instanceof BargainDetailFragment)) continue;
            String status = f.getArguments().getString("status");
            if ("1".equals(status)) running = f.getView();
            if ("2".equals(status)) ended = f.getView();
        }
        View row = row(running.findViewById(R.id.recycler), 0);
        assertEquals("炒锅砍到底", text(row, R.id.name_tv));
        assertEquals("￥199.00", text(row, R.id.price_tv));
        assertEquals("活动进行中", text(row, R.id.status_tv));
        row.performClick();
        assertEquals("1", started(a, BargainGoodsActivity.class).getStringExtra("id"));
        View over = row(ended.findViewById(R.id.recycler), 0);
        assertEquals("T恤砍价", text(over, R.id.name_tv));
        over.performClick();
        // Tapping an ended activity's row must start nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        // One that starts tomorrow shows the status bar too, and its text holds for it.
        BargainGoodsActivity upcoming = item("2");
        assertEquals(View.VISIBLE, upcoming.findViewById(R.id.status_tv).getVisibility());
        assertEquals("活动未开始或已结束", text(upcoming, R.id.status_tv));

        // Switching the outer pager to 我的砍价. User 1's T恤 bargain shows the ic_act_fail badge.
        a.viewPager.setCurrentItem(1);
        View mine = row(a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler), 0);
        assertEquals("T恤砍价", text(mine, R.id.name_tv));
        assertEquals("当前价格:￥45.00", text(mine, R.id.price_tv));
        ImageView badge = mine.findViewById(R.id.status_iv);
        assertEquals(R.mipmap.ic_act_fail, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRowThatHadACountdownShowsTheStatusOfTheRowItIsReusedFor() {
        TestScheduler clock = new TestScheduler();
        // The TestScheduler replaces the computation scheduler before the screen opens, so
        // countdown ticks happen only when the test advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        BargainActivity a = open(BargainActivity.class, null);
        RecyclerView upcoming = null;
        for (Fragment f : fragment(a, BargainFragment.class).getChildFragmentManager().getFragments())
            if ("0".equals(f.getArguments().getString("status"))) upcoming = f.getView().findViewById(R.id.recycler);
        View row = row(upcoming, 0);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ServerRule.idle();
        assertTrue(text(row, R.id.status_tv).startsWith("距开始:"));
        // Its holder is bound to a running activity's row, with no further page to load.
        BargainAdapter adapter = (BargainAdapter) upcoming.getAdapter();
        // The running list is fetched straight from the server and replaces the adapter's data.
        // loadMoreEnd then means no further page is requested.
        adapter.setNewData(Api.service().getBargainData("1", "1", "10").blockingFirst().getData().getData());
        adapter.loadMoreEnd();
        row = row(upcoming, 0);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ServerRule.idle();
        // After one more tick, the old countdown must not overwrite the running status of the row
        // the holder now shows.
        assertEquals("活动进行中", text(row, R.id.status_tv));
    }

    @Test
    public void joinsCutsAndBuysOnlyAtTheFloor() {
        BargainGoodsActivity a = item("1");
        View w = a.getWindow().getDecorView();
        assertEquals("参与活动", text(w, R.id.commit_bt));
        assertEquals("快喊上朋友一起参加吧", text(w, R.id.message_tv));
        // Before login, joining only shows a toast, while sharing still works.
        click(w, R.id.commit_bt);
        assertEquals("请先登入", toast());
        click(w, R.id.share_rl);
        assertEquals("分享成功：砍价", toast());

        server.login("1");
        // Joining as user 1 cuts 30.00 at once, so 199.00 − 30.00 gives 169.00. The button then
        // refuses to buy.
        click(w, R.id.commit_bt);
        assertEquals("参与活动成功", toast());
        assertEquals("当前价格:￥169.00", text(w, R.id.message_tv));
        assertEquals("未到购买价格", text(w, R.id.commit_bt));
        View cut = row(w.findViewById(R.id.cut_recycler), 0);
        assertEquals("张小明", text(cut, R.id.num_tv));
        assertEquals("￥169.00", text(cut, R.id.name_tv));
        assertEquals("￥30.00", text(cut, R.id.price_tv));
        assertEquals("赵小红", text(row(w.findViewById(R.id.top_recycler), 0), R.id.name_tv));
        click(w, R.id.commit_bt);
        assertEquals("还未到底价不能购买哦，联系小伙伴继续砍价吧！", toast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Users 2, 3 and 4 each cut user 1's bargain through the API, and an error of "0" is
        // expected for each. Together they bring the price down to 123.01.
        for (String friend : new String[]{"2", "3", "4"})
            assertEquals("0", Api.service().bargainMe(friend, "1", "1").blockingFirst().getError());
        a = item("1");
        w = a.getWindow().getDecorView();
        assertEquals("当前价格:￥123.01", text(w, R.id.message_tv));
        assertEquals("立即购买", text(w, R.id.commit_bt));
        click(w, R.id.commit_bt);
        // Buying at the floor starts ConfirmOrderActivity with type cut. The server's order check
        // for that type then prices the goods at the bargained 123.01.
        assertEquals("cut", started(a, ConfirmOrderActivity.class).getStringExtra("type"));
        assertEquals("￥123.01", Api.service().checkOrder("1", "cut").blockingFirst().getData().getGoods_list().get(0).getFormated_goods_price());
    }
}
