/*
 * Robolectric tests of the home tab of MainActivity: the located city and the category tabs, the
 * recommended page's rows and where each opens, a category page, the city picker, and what happens
 * when the screen goes away before location finishes. Each test opens screens with ServerRule.open
 * against the server the rule provides, drives them with the Ui helpers and checks both the views
 * and the three values SPUtil.getPC() keeps for the chosen city. Login is off until a test calls
 * server.login, so the message entry is checked first refused, then allowed.
 */
package com.lorvolia.jihao.modules.main.fragments;

import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.baidu.location.LocationClient;
import com.lorvolia.jihao.MainActivity;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.modules.bargain.BargainActivity;
import com.lorvolia.jihao.modules.fightgroup.FightGroupActivity;
import com.lorvolia.jihao.modules.goods.GoodsDetailActivity;
import com.lorvolia.jihao.modules.main.CityActivity;
import com.lorvolia.jihao.modules.main.NowSaleActivity;
import com.lorvolia.jihao.modules.main.ProductListActivity;
import com.lorvolia.jihao.modules.main.SearchActivity;
import com.lorvolia.jihao.modules.main.entity.HomeProductEntity;
import com.lorvolia.jihao.modules.msg.MessageActivity;
import com.lorvolia.jihao.utlis.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * JUnit 4 builds a new instance of the class for each test method, so each test gets its own
     * rule and server.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void homeShowsLocatedCityAndCategoryTabs_andGatesMessagesOnLogin() {
        MainActivity main = open(MainActivity.class, null);
        assertEquals("广州", text(main, R.id.location_tv));
        // The stored values are compared in order; the city-picker test below shows the first
        // follows the province and the second the city.
        assertEquals(Arrays.asList("44", "4401", "广州"), Arrays.asList(SPUtil.getPC()));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        // Titles are read in tab order, so a reordered or missing category fails here.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("今日推荐", "服装", "食品", "家居", "美食券"), titles);

        click(main, R.id.location_ll);
        started(main, CityActivity.class);
        click(main, R.id.search_ll);
        started(main, SearchActivity.class);
        click(main, R.id.msg_rl);
        // Without a login the message button only shows a toast, and a null next-started intent
        // proves nothing was launched; after login("1") the same click must open MessageActivity.
        assertEquals("请您先登入", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        server.login("1");
        click(main, R.id.msg_rl);
        started(main, MessageActivity.class);
    }

    @Test
    public void leavingHomeBeforeAFixNamesTheCityStopsLocating() {
        // stubCity is static and shared by every test, so its value is kept here and put back in
        // the finally block.
        String city = LocationClient.stubCity;
        LocationClient.stubCity = "";
        try {
            // setup() takes the activity through create, start and resume, as a real launch would.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            ServerRule.idle();
            // The activity is torn down before the looper is advanced, so anything location posted
            // is still pending at destroy time.
            main.pause().stop().destroy();
            LocationClient.stubCity = city;
            // With the city restored, a location request still alive after destroy would have four
            // seconds of main-looper time to store one; hasLocation() staying false shows none
            // did.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertFalse(SPUtil.hasLocation());
        } finally {
            LocationClient.stubCity = city;
        }
    }

    @Test
    public void recommendedPageShowsBannerMenusAndBestGoods_andOpensThem() {
        // open() returns once the first page has loaded, so the index fragment's entities can be
        // read directly.
        MainActivity main = open(MainActivity.class, null);
        HomeIndexFragment page = fragment(main, HomeIndexFragment.class);
        List<HomeProductEntity> rows = page.entities;
        // Row 0 is the banner row, carrying three banners.
        assertEquals(3, rows.get(0).getBanners().size());
        List<String> menus = new ArrayList<>();
        // Rows 1 to 6 are the menu rows, read by name in order.
        for (int i = 1; i <= 6; i++) menus.add(rows.get(i).getName());
        assertEquals(Arrays.asList("拼团", "砍价", "限时促销", "美味食品", "居家好物", "美食券"), menus);
        // Eleven rows are one banner, six menus and four best goods, starting at row 7.
        assertEquals(11, rows.size());
        assertEquals("纯棉圆领T恤", text(row(page.recycler, 7), R.id.name_tv));

        click(row(page.recycler, 7));
        // The first goods row opens its detail with goodsId "1".
        assertEquals("1", started(main, GoodsDetailActivity.class).getStringExtra("goodsId"));
        click(row(page.recycler, 1));
        started(main, FightGroupActivity.class);
        click(row(page.recycler, 2));
        started(main, BargainActivity.class);
        click(row(page.recycler, 3));
        started(main, NowSaleActivity.class);
        click(row(page.recycler, 4));
        // Menus 1 to 3 open fixed screens; menu 4 opens the product list with the category id "12"
        // taken from its url.
        assertEquals("12", started(main, ProductListActivity.class).getStringExtra("cateId"));
        // A menu url may end in a one-digit id.
        rows.get(5).setUrl("category.php?id=5");
        // Row 5's url was just rewritten, so the cateId checked next comes from that url, not from
        // the server's row.
        click(row(page.recycler, 5));
        assertEquals("5", started(main, ProductListActivity.class).getStringExtra("cateId"));
        // All best goods fit on one page: the footer says there are no more.
        assertEquals("没有更多数据了", footer(page.recycler));

        // A pull-to-refresh reloads the page in place.
        page.refresh.autoRefresh();
        // After the refresh the count is 11 again, not 22, so the reload replaces the rows instead
        // of adding to them.
        ServerRule.idle();
        assertEquals(11, page.entities.size());

        // Paging far off destroys the page's view; coming back makes it anew, and it loads again.
        HomeFragment home = fragment(main, HomeFragment.class);
        // Passing false switches pages without animation, so idle() only has the page loads to
        // run.
        home.viewPager.setCurrentItem(4, false);
        ServerRule.idle();
        home.viewPager.setCurrentItem(0, false);
        ServerRule.idle();
        // The same fragment object is read again; 11 rows and the goods name at row 7 show the new
        // view loaded and bound as on first open.
        assertEquals(11, page.entities.size());
        assertEquals("纯棉圆领T恤", text(row(page.recycler, 7), R.id.name_tv));
    }

    @Test
    public void categoryPageListsItsGoods_andBothPagesReloadWhenACityIsPicked() {
        MainActivity main = open(MainActivity.class, null);
        HomeFragment home = fragment(main, HomeFragment.class);
        // Page 1 is the first category after the recommended page; its goods load only once it is
        // shown, hence the idle().
        home.viewPager.setCurrentItem(1);
        ServerRule.idle();
        HomeProductFragment clothes = (HomeProductFragment) home.fragments.get(1);
        // Only two goods belong to this category, listed in the server's order.
        assertEquals(Arrays.asList("纯棉圆领T恤", "碎花连衣裙"), names(clothes.entities));
        click(row(clothes.recycler, 1));
        assertEquals("2", started(main, GoodsDetailActivity.class).getStringExtra("goodsId"));

        // Picking 浙江 / 杭州 saves it, relabels home and reloads both loaded pages.
        HomeIndexFragment index = fragment(main, HomeIndexFragment.class);
        // Both lists are emptied first, so 11 and 2 rows after the city pick can only come from
        // reloads.
        index.entities.clear();
        clothes.entities.clear();
        CityActivity city = open(CityActivity.class, null);
        // texts() reads the title of the first three rows; three provinces are offered.
        assertEquals(Arrays.asList("广东", "浙江", "北京"), texts(city.findViewById(R.id.province_rc), 3, R.id.title_tv));
        // Clicking the second province, 浙江, fills the city list with its two cities.
        click(row(city.findViewById(R.id.province_rc), 1));
        assertEquals(Arrays.asList("杭州", "宁波"), texts(city.findViewById(R.id.city_rc), 2, R.id.title_tv));
        // Picking 杭州 stores it, closes the picker and updates the home screen still open behind
        // it.
        click(row(city.findViewById(R.id.city_rc), 0));
        assertTrue(city.isFinishing());
        assertEquals(Arrays.asList("33", "3301", "杭州"), Arrays.asList(SPUtil.getPC()));
        assertEquals("杭州", text(main, R.id.location_tv));
        assertEquals(11, index.entities.size());
        assertEquals(2, clothes.entities.size());
    }

    @Test
    public void cityPickerTakesTheLocatedCity() {
        CityActivity city = open(CityActivity.class, null);
        // The picker's top line shows the located city, 广州市.
        assertEquals("当前定位: 广州市", text(city, R.id.location_tv));
        click(city, R.id.location_tv);
        // Tapping it stores the located city, whose city code is 4401, and closes the picker.
        assertEquals("4401", SPUtil.getPC()[1]);
        assertTrue(city.isFinishing());
    }

    /**
     * Goods names are collected in list order, so the assertion checks order as well as content.
     */
    private static List<String> names(List<HomeProductEntity> rows) {
        List<String> out = new ArrayList<>();
        for (HomeProductEntity e : rows) out.add(e.getGoods_name());
        return out;
    }
}
