/*
 * Robolectric tests that drive the group-buy screens against the fake server held by ServerRule:
 * the activity list with its state tabs and the user's own groups, the goods screen with its
 * buy-alone and start-a-group popups, the group-size picker fed with late data, and the group
 * detail screen. Each test opens a screen, reads views by id and clicks through popups. It then
 * checks the extras of the Intent that was launched and, for purchases, the cart the server
 * returns through Api.service(). Login is done through server.login before the clicks that need
 * it, since a logged-out buy tap only shows a prompt.
 */
package com.lorvolia.jihao.modules.fightgroup;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.fightgroup.fragment.FightGroupDetailFragment;
import com.lorvolia.jihao.modules.fightgroup.fragment.FightGroupFragment;
import com.lorvolia.jihao.modules.fightgroup.fragment.MyFightGroupFragment;
import com.lorvolia.jihao.modules.orders.ConfirmOrderActivity;
import com.lorvolia.jihao.modules.orders.OrderDetailActivity;
import com.lorvolia.jihao.utlis.CreateGroupUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FightGroupTest {
    /**
     * The rule is a public field so that JUnit applies it around each test; the tests call login
     * on it and use its static open helper to start activities.
     */
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * The shadow of this Application exposes the latest popup window, which the last test uses to
     * prove that a closed group opens none.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Checks that leaving the screen started ConfirmOrderActivity with the given type extra: an
     * empty string for buying alone and "tuan" for group orders, as the tests pass them.
     */
    private static void confirmOrder(android.app.Activity from, String type) {
        assertEquals(type, started(from, ConfirmOrderActivity.class).getStringExtra("type"));
    }

    /**
     * Reads back what the commit put in the cart: the formatted price of the first goods line of
     * checkOrder for "1", the user the buying tests log in as, fetched synchronously with
     * blockingFirst so the assertion sees the server's state and not the screen's.
     */
    private String cartPrice(String type) {
        return Api.service().checkOrder("1", type).blockingFirst().getData().getGoods_list().get(0).getFormated_goods_price();
    }

    @Test
    public void listsActivitiesByStateAndMyGroupBuys() {
        // User "4" is seeded with one running group and one finished group, which the second tab
        // shows below.
        server.login("4");
        FightGroupActivity a = open(FightGroupActivity.class, null);
        TabLayout tabs = a.tabLayout;
        assertEquals("拼团商品", tabs.getTabAt(0).getText().toString());
        assertEquals("我的拼团", tabs.getTabAt(1).getText().toString());

        // Fragment 0 is the goods tab, and its own TabLayout starts on the running state.
        Fragment goods = a.getSupportFragmentManager().getFragments().get(0);
        assertTrue(goods instanceof FightGroupFragment);
        TabLayout states = goods.getView().findViewById(R.id.tab_layout);
        assertEquals("抢购中", states.getTabAt(states.getSelectedTabPosition()).getText().toString());
        // The state pages are child fragments, so the running one is found by its status argument
        // "1" rather than by position; if none matches it stays null and the row lookup below
        // throws.
        View running = null;
        for (Fragment f : goods.getChildFragmentManager().getFragments())
            if (f instanceof FightGroupDetailFragment && "1".equals(f.getArguments().getString("status"))) running = f.getView();
        View row = row(running.findViewById(R.id.recycler), 0);
        assertEquals("纯棉四件套", text(row, R.id.name_tv));
        // The price line joins the lowest group price, marked with 起, to the single-buy price,
        // with two spaces between them.
        assertEquals("￥199.00起  ￥259.00", text(row, R.id.price_tv));
        assertEquals("参与活动", text(row, R.id.status_tv));
        row.performClick();
        Intent detail = started(a, GoodsDetailActivity.class);
        assertEquals("1", detail.getStringExtra("id"));
        // The status travels as an int, so the -1 default tells a missing extra apart from a wrong
        // one.
        assertEquals(1, detail.getIntExtra("status", -1));

        a.viewPager.setCurrentItem(1);
        View mine = a.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(a.getSupportFragmentManager().getFragments().get(1) instanceof MyFightGroupFragment);
        // Row 0 is the group that is still running and row 1 is the finished one; their buttons
        // lead to different screens: the order for the open group and the group detail for the
        // finished one.
        View open = row(mine.findViewById(R.id.recycler), 0), done = row(mine.findViewById(R.id.recycler), 1);
        assertEquals("四件套限时拼团", text(open, R.id.name_tv));
        assertEquals("3", text(open, R.id.count_tv));
        assertEquals("正在进行中", text(open, R.id.message_tv));
        assertEquals("拼团成功", text(done, R.id.message_tv));
        click(open, R.id.view_order);
        assertEquals("10", started(a, OrderDetailActivity.class).getStringExtra("id"));
        click(done, R.id.view_detail);
        assertEquals("2", started(a, GroupDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void groupBuyItemBuysAloneStartsAGroupAndOpensAnOpenGroup() {
        // The screen opens before any login, so the first buy tap only prompts; status 1 marks the
        // activity as running, as it is on the list.
        GoodsDetailActivity a = open(GoodsDetailActivity.class, new Intent().putExtra("id", "1").putExtra("status", 1));
        View w = a.getWindow().getDecorView();
        assertEquals("￥199.00 起 259.00", text(w, R.id.price_tv));
        assertTrue(text(w, R.id.time_tv).startsWith("距结束:"));
        View group = row(w.findViewById(R.id.recycler), 0);
        assertEquals("还差2人，火速参团 >>", text(group, R.id.need_people_tv));
        click(w, R.id.share_ll);
        assertEquals("分享成功：", toast());

        click(w, R.id.buy_rl);
        assertEquals("请先登入", toast());
        // Once logged in, the same button opens the spec popup at the single-buy price of 259.00
        // instead of the prompt.
        server.login("1");
        click(w, R.id.buy_rl);
        View pop = popup();
        assertEquals("￥259.00", text(pop, R.id.price_tv));
        click(pop, R.id.commit_bt);
        confirmOrder(a, "");
        assertEquals("￥259.00", cartPrice(""));

        // Starting a group first asks for the group size; row 1 is the three-person tier at
        // 199.00, and the spec popup then opens at that tier's price.
        click(w, R.id.create_group_buy);
        View sizes = popup();
        assertEquals("3人团/￥199.00", text(row(sizes.findViewById(R.id.recycler), 1), R.id.title_tv));
        click(row(sizes.findViewById(R.id.recycler), 1));
        pop = popup();
        assertEquals("￥199.00", text(pop, R.id.price_tv));
        // Picking the third spec raises the group price from 199.00 to 239.00, and the cart then
        // holds 239.00 too, so the spec's price reaches the order rather than the tier's price or
        // the 259.00 single price.
        click(row(pop.findViewById(R.id.sku_recycler), 2));
        assertEquals("￥239.00", text(pop, R.id.price_tv));
        click(pop, R.id.commit_bt);
        confirmOrder(a, "tuan");
        assertEquals("￥239.00", cartPrice("tuan"));

        // The open-group row was captured before the popups, is still bound, and opens that
        // group's detail with id 1.
        group.performClick();
        assertEquals("1", started(a, GroupDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void groupSizesThatArriveAfterThePopupFirstOpenedAreTheOnesShownAndPicked() {
        GoodsDetailActivity a = open(GoodsDetailActivity.class, new Intent().putExtra("id", "1").putExtra("status", 1));
        // Drives the size picker directly: it is shown once before it has any tiers, then given
        // the server's price ladder and shown again, so the second popup must list the tiers that
        // arrived late.
        CreateGroupUtil sizes = new CreateGroupUtil(a);
        String[] picked = {null};
        // The callback receives the people count and the amount; the one-cell array lets the
        // lambda record them.
        sizes.setOnClick((people, amount) -> picked[0] = people + "/" + amount);
        sizes.showCreateGroup(a.findViewById(R.id.toolbar));
        sizes.setBeans(Api.service().getFightGroupGoodsDetail("", "1").blockingFirst().getData().getPintuan().getPrice_ladder());
        sizes.showCreateGroup(a.findViewById(R.id.toolbar));
        View row = row(popup().findViewById(R.id.recycler), 1);
        assertEquals("3人团/￥199.00", text(row, R.id.title_tv));
        click(row);
        // The picked amount is the bare number, without the currency sign that the row title
        // shows.
        assertEquals("3/199.00", picked[0]);
    }

    @Test
    public void groupScreenShowsWhoIsMissingAndJoinsOnlyOpenGroups() {
        server.login("1");
        // Group 1 still lacks two people, so user 1 joins it through the spec popup at the tier
        // price and goes on to a group order.
        GroupDetailActivity a = open(GroupDetailActivity.class, new Intent().putExtra("id", "1"));
        View w = a.getWindow().getDecorView();
        assertEquals("3人团￥199.00/件", text(w, R.id.content_tv));
        assertEquals("还差2人，盼你如北方人盼暖气", text(w, R.id.need_people_tv));
        assertEquals("立即参团", text(w, R.id.status_tv));
        click(w, R.id.join_group_buy);
        View pop = popup();
        assertEquals("￥199.00", text(pop, R.id.price_tv));
        click(pop, R.id.commit_bt);
        confirmOrder(a, "tuan");
        assertEquals("￥199.00", cartPrice("tuan"));

        // Group 3 has ended, so its button reads as closed, and tapping it must open no popup and
        // start no screen.
        GroupDetailActivity ended = open(GroupDetailActivity.class, new Intent().putExtra("id", "3"));
        assertEquals("拼团已结束", text(ended, R.id.status_tv));
        // Keeping the latest popup from before the tap means equality after the tap proves that no
        // new popup window appeared.
        Object shown = shadowOf(app).getLatestPopupWindow();
        click(ended, R.id.join_group_buy);
        assertEquals(shown, shadowOf(app).getLatestPopupWindow());
        assertNull(shadowOf(ended).getNextStartedActivity());
    }
}
