/*
 * Shows two pages in a tabbed pager, one from each fragment class, with the tab titles taken from
 * a fixed string array. init fills the fragment list and hands it to a pager adapter. It then
 * links the tab bar to the pager, so the tabs follow the adapter's titles.
 */
package com.lorvolia.jihao.modules.bargain;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.modules.bargain.fragment.BargainFragment;
import com.lorvolia.jihao.modules.bargain.fragment.MyBargainFragment;

import java.util.ArrayList;

public class BargainActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    String  title[] = new String[]{"砍价商品", "我的砍价"};
    ArrayList<Fragment> fragments=new ArrayList<>();
    @Override
    protected void init() {
      fragments.add(new BargainFragment());
      fragments.add(new MyBargainFragment());
      viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
          @Override
          public Fragment getItem(int position) {
              return fragments.get(position);
          }

          @Override
          public int getCount() {
              // The page count comes from the title array, so the fragment list must hold as many
              // entries as there are titles, or getItem would ask for an index that is not there.
              return title.length;
          }
          @Nullable
          @Override
          public CharSequence getPageTitle(int position) {
              return title[position];
          }
      });
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_bargain;
    }
}
