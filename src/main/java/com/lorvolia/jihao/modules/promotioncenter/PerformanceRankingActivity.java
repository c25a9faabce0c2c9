/*
 * Shows three ranking pages behind a tab bar, each a PerformanceRankingFragment created with a
 * different period type. The fragments list and the title array run in parallel: position i pairs
 * fragments[i] with title[i]. setupWithViewPager builds the tabs from the adapter's page titles.
 */
package com.lorvolia.jihao.modules.promotioncenter;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.modules.promotioncenter.fragment.PerformanceRankingFragment;

import java.util.ArrayList;

public class PerformanceRankingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * The order here must match the fragments added in init. getCount uses this array's length, so
     * a title without a matching fragment would make getItem throw.
     */
    String[] title={"月榜","周榜","日榜"};
    ArrayList<Fragment> fragments =new ArrayList<>();
    @Override
    protected int initContentView() {
        return R.layout.activity_performance_ranking;
    }

    @Override
    protected void init() {
        initToolbar(toolbar,"绩效排行",true);
        fragments.add(PerformanceRankingFragment.newInstance(PerformanceRankingFragment.TYPE_MONTH));
        fragments.add(PerformanceRankingFragment.newInstance(PerformanceRankingFragment.TYPE_WEEK));
        fragments.add(PerformanceRankingFragment.newInstance(PerformanceRankingFragment.TYPE_DAY));

        // FragmentPagerAdapter calls getItem only for a position whose fragment the manager does
        // not already hold.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return title.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }
}
