/*
 * A ViewPager whose one-argument setCurrentItem always switches pages at once, by passing false
 * for smooth scrolling. The two-argument overload and swiping behave as in ViewPager.
 */
package com.lorvolia.jihao.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 切换页面时不带动画的viewpager
 */

public class NoScrollAnimViewPager extends ViewPager {

    public NoScrollAnimViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollAnimViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
