/*
 * Shows coupons in three tabs, with one CouponFragment per coupon status held in a ViewPager that
 * is linked to a TabLayout. init builds the fragment list and an adapter that reads both that list
 * and the title array by page index, then links the tabs. init uses the bound views, so it has to
 * run after they are bound.
 */
package com.lorvolia.jihao.modules.userinfo;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.modules.userinfo.fragment.CouponFragment;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity {


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Index i labels fragments.get(i), so this order must match the order of the adds in init: not
     * used, used, expired.
     */
    String[] title = {"未使用", "已使用", "已过期"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init() {
        initToolbar(toolbar, "优惠券", true);
        // These are added in the same order as title. Swapping one line here would put a fragment
        // under the wrong tab label.
        fragments.add(CouponFragment.getInstance(CouponFragment.TYPE_NOT_USE));
        fragments.add(CouponFragment.getInstance(CouponFragment.TYPE_USE));
        fragments.add(CouponFragment.getInstance(CouponFragment.TYPE_GO_TIME));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from title and not from fragments. If the two lengths differed,
                // getItem would throw IndexOutOfBoundsException for the extra page.
                return title.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        // A limit of 3 on each side is more than the two neighbouring pages that exist, so all
        // three fragments stay alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_coupon;
    }
}
