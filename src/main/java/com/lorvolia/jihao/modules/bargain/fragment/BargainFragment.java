/*
 * Hosts the bargain list screen: a toolbar whose back button finishes the activity, and a
 * ViewPager of three BargainDetailFragment tabs. The tabs carry status codes "0", "1" and "2"
 * under the matching titles. The tab layout is bound after the pager adapter is set, so it takes
 * its labels from getPageTitle.
 */
package com.lorvolia.jihao.modules.bargain.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseFragment;

import java.util.ArrayList;

public class BargainFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;


    /**
     * Titles and fragments are matched by index. getCount uses the title count, so both lists must
     * stay the same length.
     */
    String[] title = new String[]{"即将开始", "抢购中", "已结束"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fight_group, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        initToolbar(toolbar,"砍价列表");
        toolbar.findViewById(R.id.back_iv).setOnClickListener((view)->{
            getActivity().finish();
        });
        fragments.add(BargainDetailFragment.newInstance("0"));
        fragments.add(BargainDetailFragment.newInstance("1"));
        fragments.add(BargainDetailFragment.newInstance("2"));
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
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
        // A limit of 3 covers both neighbours of every page, so all three tabs stay created and
        // each keeps its loaded list while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        // Opens on the middle tab.
        viewPager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void loadData() {

    }
}
