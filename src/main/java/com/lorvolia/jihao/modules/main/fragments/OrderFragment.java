package com.lorvolia.jihao.modules.main.fragments;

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
import java.util.List;

/**
 * Orders tab: one OrderListFragment page per order status, with the titles the "my" tab uses for
 * the same statuses. Each page loads when it is first shown.
 */
public class OrderFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index-aligned with status below.
     */
    String[] titles = new String[]{"全部订单", "待付款", "待发货", "待收货", "待消费", "拼团", "退款/售后"};
    String[] status = new String[]{OrderListFragment.ALL, OrderListFragment.WAIT_PAY,
            OrderListFragment.WAIT_SEND, OrderListFragment.SHIPPED, OrderListFragment.NOT_CONSUMED,
            OrderListFragment.FIGHT_GROUP, OrderListFragment.REFUND};
    List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * The pages are built when this tab is first shown, so no order list loads before the user
     * can see it (the pages of a hidden tab still count as visible to their own pager).
     */
    @Override
    protected void loadData() {
        fragments.clear();
        for (String s : status) {
            fragments.add(OrderListFragment.newInstance(s));
        }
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
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar, "订单");
    }
}
