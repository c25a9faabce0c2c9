/*
 * Shows the merchant's orders as six swipeable tabs. Each tab is a BusinessOrderListFragment built
 * with a status string. titles and fragments are parallel lists: entry i of one goes with entry i
 * of the other. The pager adapter serves fragments by position and takes its count and tab labels
 * from titles, and the TabLayout mirrors the pager.
 */
package com.lorvolia.jihao.modules.business;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.modules.business.fragment.BusinessOrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家订单列表
 */
public class BusinessOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The order here must match the order of the newInstance calls in init, because labels and
     * fragments are paired by index.
     */
    String[] titles = new String[]{
            "全部"
            , "待发货"
            , "待收货"
            , "已收货"
            , "待消费"
            , "已消费"};
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_buisiness_order;
    }

    @Override
    protected void init() {
        initToolbar(toolbar, "商家订单", true);
        // The six status strings are added in tab order. Position 0 gets "0", and positions 1 to 5
        // get "2" to "6".
        fragments.add(BusinessOrderListFragment.newInstance("0"));
        fragments.add(BusinessOrderListFragment.newInstance("2"));
        fragments.add(BusinessOrderListFragment.newInstance("3"));
        fragments.add(BusinessOrderListFragment.newInstance("4"));
        fragments.add(BusinessOrderListFragment.newInstance("5"));
        fragments.add(BusinessOrderListFragment.newInstance("6"));


        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The page count comes from titles, so fragments must contain at least as many
                // entries or getItem fails.
                return titles.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        // A limit of 7 is more than the six pages, so once each fragment has been created it is
        // kept instead of being destroyed when it goes off screen.
        viewPager.setOffscreenPageLimit(7);
        tabLayout.setupWithViewPager(viewPager);

    }
}
