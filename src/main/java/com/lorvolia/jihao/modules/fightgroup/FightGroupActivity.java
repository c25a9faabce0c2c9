/*
 * Hosts two tabs, the group-buy goods and the user's own groups, in a ViewPager linked to a
 * TabLayout. init creates both fragments once, and the pager adapter serves them by position with
 * titles from the title array.
 */
package com.lorvolia.jihao.modules.fightgroup;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.modules.fightgroup.fragment.FightGroupFragment;
import com.lorvolia.jihao.modules.fightgroup.fragment.MyFightGroupFragment;

import java.util.ArrayList;

public class FightGroupActivity extends BaseActivity {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    String[] title = {"拼团商品", "我的拼团"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init() {
        fragments.add(new FightGroupFragment());
        fragments.add(new MyFightGroupFragment());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The page count comes from title, so title and fragments must stay the same
                // length or getItem will index past fragments.
                return title.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        // A limit of 3 exceeds the two pages, so both fragments stay created while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_fight_group;
    }
}
