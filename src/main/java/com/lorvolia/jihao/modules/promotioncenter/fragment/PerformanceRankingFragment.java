/*
 * Hosts the two leaderboards for one period type in a tabbed ViewPager. newInstance stores the
 * type, and onCreateView reads it and calls initView. initView builds an income page and a
 * popularity page with that type and links the tabs to the pager. loadData does nothing here,
 * because each page loads its own data.
 */
package com.lorvolia.jihao.modules.promotioncenter.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseFragment;

import java.util.ArrayList;

/**
 * 排行榜
 */
public class PerformanceRankingFragment extends BaseFragment {

    /**
     * Period values that are passed to each detail page and then sent with its request.
     */
    public static final String TYPE_DAY = "day";
    public static final String TYPE_WEEK = "week";
    public static final String TYPE_MONTH = "month";
    /**
     * The tab order must match the fragment order: income first (TAG_MONEY), then popularity
     * (TAG_HOT).
     */
    String[] titles = new String[]{"收入榜", "人气榜"};
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Pages are created in initView and served by position. getCount uses titles.length, so this
     * list needs at least as many entries as titles.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    String type;

    public static PerformanceRankingFragment newInstance(String type){
        PerformanceRankingFragment fragment = new PerformanceRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_performance_ranking, container, false);
        ButterKnife.bind(this, view);
        type = getArguments().getString("type");
        initView();
        return view;
    }

    @Override
    protected void initView() {
        fragments.add(PerformanceRankingDetailFragment.newInstance(type,PerformanceRankingDetailFragment.TAG_MONEY));
        fragments.add(PerformanceRankingDetailFragment.newInstance(type,PerformanceRankingDetailFragment.TAG_HOT));
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager builds one tab per page from getPageTitle, so it has to come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void loadData() {

    }
}
