package com.lorvolia.jihao.modules.main.fragments;

import android.support.design.widget.TabLayout;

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
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lorvolia.jihao.modules.main.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void homeShowsLocatedCityAndCategoryTabs_andGatesMessagesOnLogin() {
        MainActivity main = start(MainActivity.class);
        assertEquals("广州", text(main.getWindow().getDecorView(), R.id.location_tv));
        assertEquals(Arrays.asList("44", "4401", "广州"), Arrays.asList(SPUtil.getPC()));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("今日推荐", "服装", "食品", "家居", "美食券"), titles);

        click(main, R.id.location_ll);
        started(main, CityActivity.class);
        click(main, R.id.search_ll);
        started(main, SearchActivity.class);
        click(main, R.id.msg_rl);
        assertEquals("请您先登入", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        server.login("1");
        click(main, R.id.msg_rl);
        started(main, MessageActivity.class);
    }

    @Test
    public void recommendedPageShowsBannerMenusAndBestGoods_andOpensThem() {
        MainActivity main = start(MainActivity.class);
        HomeIndexFragment page = fragment(main, HomeIndexFragment.class);
        List<HomeProductEntity> rows = page.entities;
        assertEquals(3, rows.get(0).getBanners().size());
        List<String> menus = new ArrayList<>();
        for (int i = 1; i <= 6; i++) menus.add(rows.get(i).getName());
        assertEquals(Arrays.asList("拼团", "砍价", "限时促销", "美味食品", "居家好物", "美食券"), menus);
        assertEquals(11, rows.size());
        assertEquals("纯棉圆领T恤", text(row(page.recycler, 7), R.id.name_tv));

        click(row(page.recycler, 7));
        assertEquals("1", started(main, GoodsDetailActivity.class).getStringExtra("goodsId"));
        click(row(page.recycler, 1));
        started(main, FightGroupActivity.class);
        click(row(page.recycler, 2));
        started(main, BargainActivity.class);
        click(row(page.recycler, 3));
        started(main, NowSaleActivity.class);
        click(row(page.recycler, 4));
        assertEquals("12", started(main, ProductListActivity.class).getStringExtra("cateId"));
        // All best goods fit on one page: the footer says there are no more.
        assertEquals("没有更多数据了", text(row(page.recycler, 11), android.R.id.text1 == 0 ? 0 : 0));
    }
}
