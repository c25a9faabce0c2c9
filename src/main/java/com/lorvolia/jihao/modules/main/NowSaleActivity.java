/*
 * Shows a toolbar over two tabs, each holding a NowSaleFragment, in a ViewPager linked to a
 * TabLayout. init builds the fragment list and an adapter that reads the page and its title from
 * the same index, so title[i] labels fragments.get(i). The pager then opens on the second tab.
 */
package com.lorvolia.jihao.modules.main;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.modules.main.fragments.NowSaleFragment;

import java.util.ArrayList;

/**
 * 限时促销
 */

public class NowSaleActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab labels in the same order as the fragments added in init. getPageTitle indexes this array
     * directly, so it needs at least as many entries as there are fragments.
     */
    String[] title = new String[]{"即将开始", "抢购中"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init() {
        initToolbar(toolbar, "限时促销", true);
        fragments.add(NowSaleFragment.newInstance("1"));
        fragments.add(NowSaleFragment.newInstance("2"));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        // Two pages only need a limit of one, so a limit of 2 keeps both fragments alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Index 1 is the fragment created with "2" and labelled title[1].
        viewPager.setCurrentItem(1);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_now_sale;
    }


}
