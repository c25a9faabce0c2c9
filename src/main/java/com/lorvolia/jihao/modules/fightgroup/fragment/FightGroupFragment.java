/*
 * Hosts three tabs of group-buy activities in a ViewPager linked to a TabLayout; each tab is a
 * FightGroupDetailFragment built for status "0", "1" or "2". The title array sets both the page
 * count and the tab labels. It must stay the same length as the fragments list, which getItem
 * indexes directly.
 */
package com.lorvolia.jihao.modules.fightgroup.fragment;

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

public class FightGroupFragment extends BaseFragment {
    String[] title = {"即将开始", "抢购中", "已结束",};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fight_group, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Each child page loads its own data, so nothing is fetched here.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        initToolbar(toolbar, "拼团活动");
        toolbar.findViewById(R.id.back_iv).setOnClickListener((v) -> {
            getActivity().finish();
        });

        fragments.add(FightGroupDetailFragment.newInstance("0"));
        fragments.add(FightGroupDetailFragment.newInstance("1"));
        fragments.add(FightGroupDetailFragment.newInstance("2"));
        // The child fragment manager is used because the pages are nested inside this fragment.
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

        // A limit of 3 with three pages keeps every tab alive, so switching tabs does not rebuild
        // a page and trigger its initial load again.
        viewPager.setOffscreenPageLimit(3);
        // Opens on the second tab, the ongoing activities with status "1".
        viewPager.setCurrentItem(1);

        tabLayout.setupWithViewPager(viewPager);
    }


}
