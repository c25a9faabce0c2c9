/*
 * Robolectric tests of MainActivity's other bottom tabs: category, discovery, orders and the
 * user's own page, switched with tab(main, index) from 1 to 4. The order tests log in as user 1
 * and locate rows by order id with at(), because positions move as orders change status or are
 * deleted; each change is checked on screen and again through Api.service() against the server.
 * The last tests log in as users "1", "2" and "3" to show which entries each account may open and
 * that the page asks for a login without one.
 */
package com.lorvolia.jihao.modules.main.fragments;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lorvolia.jihao.MainActivity;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.business.BusinessCenterActivity;
import com.lorvolia.jihao.modules.main.CollectActivity;
import com.lorvolia.jihao.modules.main.CustomServiceActivity;
import com.lorvolia.jihao.modules.main.LoginActivity;
import com.lorvolia.jihao.modules.main.NewsDetailActivity;
import com.lorvolia.jihao.modules.main.ProductListActivity;
import com.lorvolia.jihao.modules.main.entity.OrderEntity;
import com.lorvolia.jihao.modules.orders.OrderDetailActivity;
import com.lorvolia.jihao.modules.orders.OrderListActivity;
import com.lorvolia.jihao.modules.orders.message.PayStatusMessage;
import com.lorvolia.jihao.modules.promotioncenter.PromotionCenterActivity;
import com.lorvolia.jihao.modules.userinfo.UserInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * JUnit 4 creates the rule anew for each test, so logins and orders made in one test do not
     * carry into the next.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void categoryTabShowsTopCategoriesAndTheChosenOnesChildren() {
        MainActivity main = open(MainActivity.class, null);
        tab(main, 1);
        CategoryFragment category = fragment(main, CategoryFragment.class);
        // The title is read from the fragment's own view, since the activity holds several
        // toolbars.
        assertEquals("分类", text(category.getView(), R.id.toolbar_title));
        // The first top category is chosen on open, so its two children are listed.
        assertEquals(Arrays.asList("女装", "男装"), texts(category.recycler, 2, R.id.name_tv));
        // The TabLayout's first child holds the tab views; its child 2 is the third tab, clicked
        // as a user tap would and not through selectTab.
        click(((android.view.ViewGroup) category.tablayout.getChildAt(0)).getChildAt(2));
        assertEquals(Arrays.asList("厨具", "家纺"), texts(category.recycler, 2, R.id.name_tv));
        click(row(category.recycler, 1));
        // The second child of the chosen category opens the product list with cateId "26".
        assertEquals("26", started(main, ProductListActivity.class).getStringExtra("cateId"));
    }

    @Test
    public void discoveryTabListsArticlesNewestFirst_andOpensOne() {
        MainActivity main = open(MainActivity.class, null);
        tab(main, 2);
        DiscoveryFragment discovery = fragment(main, DiscoveryFragment.class);
        // Three articles are read from the top; their order is the one the test name calls newest
        // first.
        assertEquals(Arrays.asList("T恤的五种穿法", "坚果健康吃法", "四件套选购攻略"), texts(discovery.recycler, 3, R.id.title_tv));
        assertEquals("没有更多数据了", footer(discovery.recycler));
        click(row(discovery.recycler, 1));
        // Row 1 opens the article whose id is "2".
        assertEquals("2", started(main, NewsDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void ordersTabListsOrdersByStatus_andCancelsConfirmsDeletesAndReloadsAfterPay() {
        server.login("1");
        MainActivity main = open(MainActivity.class, null);
        tab(main, 3);
        OrderFragment orders = fragment(main, OrderFragment.class);
        // Seven status tabs, the last of which is refund and after-sale.
        assertEquals(7, orders.tabLayout.getTabCount());
        assertEquals("退款/售后", orders.tabLayout.getTabAt(6).getText().toString());
        OrderListFragment all = (OrderListFragment) orders.fragments.get(0);
        // Page 0 lists every order of user 1, nine in all.
        assertEquals(9, all.entities.size());

        View unpaid = row(all.recycler, at(all, "1"));
        // An unpaid order shows pay and hides confirm-receipt.
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.pay).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.con).getVisibility());
        click(unpaid);
        assertEquals("1", started(main, OrderDetailActivity.class).getStringExtra("id"));

        // Pay hands the order to WeChat; once paid, WeChat's answer reloads the list.
        click(unpaid.findViewById(R.id.pay));
        // A null toast shows the pay click reported no error; the order is still unpaid on the
        // server.
        assertNull(toast());
        // The server marks the order paid before the success event is posted, so the reload the
        // event triggers finds it paid; the other order would show it still unpaid.
        server.server().markPaid("1");
        // Posting PayStatusMessage(true) on the default EventBus plays WeChat's success answer to
        // the list.
        EventBus.getDefault().post(new PayStatusMessage(true));
        ServerRule.idle();
        // Order 1 is looked up again by id because its row may have moved after the reload.
        assertEquals("待发货", text(row(all.recycler, at(all, "1")), R.id.order_status_tv));

        View shipped = row(all.recycler, at(all, "3"));
        click(shipped.findViewById(R.id.con));
        // confirm() returns the dialog's message and the action then goes ahead, as the success
        // toast shows.
        assertEquals("确认收货?", confirm());
        assertEquals("确认收获成功", toast());
        assertEquals("已收货", text(row(all.recycler, at(all, "3")), R.id.order_status_tv));

        // A long press asks to delete and does not open the order as well.
        longPress(row(all.recycler, at(all, "3")));
        // A null next-started intent shows the long press did not also fire the row's click.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("删除订单?", confirm());
        assertEquals("删除订单成功", toast());
        // Nine orders become eight on screen.
        assertEquals(8, all.entities.size());
        // The server's own first page also lists eight, so the delete reached the server and did
        // not only drop the row from the adapter.
        assertEquals(8, Api.service().getOrderList("0", "1", "1", "10").blockingFirst().getData().getData().size());
    }

    @Test
    public void ordersTabCancelsAnUnpaidOrderFromItsSecondPage_andReloadsFromTheFirst() {
        server.login("1");
        // Ten more unpaid orders make eleven, two pages of the list.
        for (int i = 0; i < 10; i++) {
            // The order is built from the cart, so goods go into the cart before each commit.
            Api.service().addToCart("1", "3", "", "1", "1", "0").blockingFirst();
            Api.service().commitOrder("1", "1", "1", "", "0", "", "", "").blockingFirst();
        }
        MainActivity main = open(MainActivity.class, null);
        tab(main, 3);
        OrderFragment orders = fragment(main, OrderFragment.class);
        // Page 1 is the unpaid list; it loads only once shown, hence the idle().
        orders.viewPager.setCurrentItem(1);
        ServerRule.idle();
        OrderListFragment unpaid = (OrderListFragment) orders.fragments.get(1);
        // Ten rows are the first page of the eleven unpaid orders.
        assertEquals(10, unpaid.entities.size());
        // Reaching the footer asks for page two, which brings the count to eleven.
        footer(unpaid.recycler);
        ServerRule.idle();
        assertEquals(11, unpaid.entities.size());
        // Order 1 is found wherever paging put it, and its cancel button is clicked.
        click(row(unpaid.recycler, at(unpaid, "1")).findViewById(R.id.cancel));
        assertEquals("取消订单?", confirm());
        assertEquals("订单取消成功", toast());
        // Eleven unpaid orders less the cancelled one leave ten, all of which fit on one page of
        // the reloaded list.
        assertEquals(10, unpaid.entities.size());
        // A page size of 50 covers every order, so order 1 is found however the server pages;
        // get() throws if it is missing.
        assertEquals("已取消", Api.service().getOrderList("0", "1", "1", "50").blockingFirst().getData().getData().stream()
                .filter(o -> o.getOrder_id().equals("1")).findFirst().get().getOrder_status_name());
    }

    @Test
    public void myTabShowsProfileAndCounts_andOpensEveryEntry() {
        server.login("1");
        MainActivity main = open(MainActivity.class, null);
        tab(main, 4);
        View my = fragment(main, MyFragment.class).getView();
        // User 1's name and counts: one unpaid, two awaiting shipment, two collected, two
        // messages.
        assertEquals("张小明", text(my, R.id.user_name_tv));
        assertEquals("1", text(my, R.id.wait_pay_tv));
        assertEquals("2", text(my, R.id.wait_send_tv));
        assertEquals("2", text(my, R.id.collect_tv));
        assertEquals("2", text(my, R.id.message_tv));

        click(my.findViewById(R.id.wait_pay_ll));
        // The unpaid entry opens the order list titled by the "t" extra; the more-orders entry
        // passes type "0".
        assertEquals("待付款", started(main, OrderListActivity.class).getStringExtra("t"));
        click(my.findViewById(R.id.more_orders_rl));
        assertEquals("0", started(main, OrderListActivity.class).getStringExtra("type"));
        click(my.findViewById(R.id.collect_ll));
        started(main, CollectActivity.class);
        click(my.findViewById(R.id.custom_service_ll));
        started(main, CustomServiceActivity.class);
        click(my.findViewById(R.id.right_iv));
        started(main, UserInfoActivity.class);
        click(my.findViewById(R.id.promotion_center_ll));
        // User 1 is neither promoter nor shop, so both centre entries only toast.
        assertEquals("您还不是推广员", toast());
        click(my.findViewById(R.id.shop_center_ll));
        assertEquals("您还不是商家", toast());
        // No intent is queued after the two toasts, so neither entry launched a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void myTabOpensShopAndPromoterCentresOnlyForThem_andNeedsALogin() {
        MainActivity main = open(MainActivity.class, null);
        tab(main, 4);
        // With no login, opening this tab sends the user to LoginActivity.
        started(main, LoginActivity.class);

        // A fresh MainActivity is opened after each login, and the earlier one is not reused.
        server.login("2");
        main = open(MainActivity.class, null);
        tab(main, 4);
        View my = fragment(main, MyFragment.class).getView();
        click(my.findViewById(R.id.shop_center_ll));
        // User 2 reaches the shop centre.
        started(main, BusinessCenterActivity.class);

        server.login("3");
        main = open(MainActivity.class, null);
        tab(main, 4);
        click(fragment(main, MyFragment.class).getView().findViewById(R.id.promotion_center_ll));
        // User 3 reaches the promoter centre.
        started(main, PromotionCenterActivity.class);
    }

    /**
     * Linear search of the fragment's entities by order id; the index doubles as the adapter
     * position passed to row(), and an AssertionError naming the id fails the test if it is
     * absent.
     */
    private static int at(OrderListFragment list, String orderId) {
        for (int i = 0; i < list.entities.size(); i++) {
            OrderEntity e = list.entities.get(i);
            if (e.getOrder_id().equals(orderId)) return i;
        }
        throw new AssertionError("no order " + orderId);
    }

    private static void longPress(View view) {
        // The same down time is used for both events so they form one gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing the main looper past the long-press timeout, plus 200 ms of slack, lets the
        // view's pending long-press check run while the finger is still down.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // Because the long press was handled, Android does not turn this ACTION_UP into a click.
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        ServerRule.idle();
    }
}
