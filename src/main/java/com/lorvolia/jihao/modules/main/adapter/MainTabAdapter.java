/*
 * Serves pager pages straight from the caller's fragment list, and tab titles from the parallel
 * titles list.
 */
package com.lorvolia.jihao.modules.main.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Home pager over lists the caller keeps and rebuilds; POSITION_NONE makes a rebuilt list's new
 * fragments replace the old pages on notifyDataSetChanged.
 */
public class MainTabAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public MainTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        // Both lists are stored by reference, so the caller's changes show after
        // notifyDataSetChanged. titles must have at least as many entries as fragments, or
        // getPageTitle throws for the later positions. For example, 3 fragments with 2 titles fail
        // at position 2.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
