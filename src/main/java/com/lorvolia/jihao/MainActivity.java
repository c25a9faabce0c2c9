/*
 * Hosts the app's five bottom tabs, each paired by index with one fragment in a ViewPager. Tab
 * taps and page swipes both run the same login check. When SPUtil reports no login, the order and
 * personal tabs (indices 3 and 4) open the login screen and fall back to the home page. The
 * activity registers with the default EventBus in init and unregisters in onDestroy. While
 * registered, a FirstSelectMessage sends the pager back to the first page.
 */
package com.lorvolia.jihao;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.modules.main.LoginActivity;
import com.lorvolia.jihao.modules.main.entity.TabEntity;
import com.lorvolia.jihao.modules.main.fragments.CategoryFragment;
import com.lorvolia.jihao.modules.main.fragments.DiscoveryFragment;
import com.lorvolia.jihao.modules.main.fragments.HomeFragment;
import com.lorvolia.jihao.modules.main.fragments.MyFragment;
import com.lorvolia.jihao.modules.main.fragments.OrderFragment;
import com.lorvolia.jihao.modules.main.message.FirstSelectMessage;
import com.lorvolia.jihao.utlis.SPUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.navigation)
    CommonTabLayout navigation;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab entries and fragments are index-aligned: entry i of tabEntities labels page i of
     * fragments, so both lists must grow in the same order.
     */
    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init() {
        // Must be paired with the unregister in onDestroy; otherwise the default bus keeps a
        // reference to this activity.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        tabEntities.add(new TabEntity("首页", R.mipmap.ic_home_selected, R.mipmap.ic_home));
        tabEntities.add(new TabEntity("分类", R.mipmap.ic_category_selected, R.mipmap.ic_category));
        tabEntities.add(new TabEntity("发现", R.mipmap.discovery, R.mipmap.ic_discovery));
        tabEntities.add(new TabEntity("订单", R.mipmap.ic_order_selected, R.mipmap.ic_order));
        tabEntities.add(new TabEntity("我的", R.mipmap.ic_my_selected, R.mipmap.ic_my));
        fragments.add(new HomeFragment());
        fragments.add(new CategoryFragment());
        fragments.add(new DiscoveryFragment());
        fragments.add(new OrderFragment());
        fragments.add(new MyFragment());
        initViewPager();
    }

    private void initViewPager() {
        navigation.setTabData(tabEntities);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit of 5 covers the four pages beside any current page, so all five fragments stay
        // created instead of being rebuilt on swipes.
        viewPager.setOffscreenPageLimit(5);
        navigation.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Example: tapping tab 3 while logged out starts LoginActivity and resets both tab
                // and pager to 0; tapping tab 1 only moves the pager, whose page listener then
                // syncs the tab.
                if ((position == 4 || position == 3) && !SPUtil.isLogin()) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    navigation.setCurrentTab(0);
                    viewPager.setCurrentItem(0, false);
                } else {
                    viewPager.setCurrentItem(position, false);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the tab guard because a swipe reaches pages 3 and 4 without any tab tap;
                // the pager is reset first, then the tab, so both end on page 0.
                if ((position == 4 || position == 3) && !SPUtil.isLogin()) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    viewPager.setCurrentItem(0, false);
                    navigation.setCurrentTab(0);
                } else {
                    // Keeps the tab strip in step with swipes and with pager moves made from
                    // onTabSelect or onFirstSelectMessage.
                    navigation.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    /**
     * Runs on the main thread because it touches the ViewPager; when this changes the page,
     * onPageSelected also fires and highlights tab 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstSelectMessage(FirstSelectMessage message) {
        viewPager.setCurrentItem(0, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
