/*
 * Finds OrderFragment's toolbar, tab layout and pager in its inflated layout and writes them into
 * its fields. All three must exist with matching types or binding throws at once. unbind() nulls
 * them and cannot be called twice.
 */
package com.lorvolia.jihao.modules.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

/**
 * Binds OrderFragment's toolbar, tab and pager views; unbind() clears them again.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); this is the only state that distinguishes a live binding from a cleared
   * one.
   */
  private OrderFragment target;

  /**
   * This must run on the main thread once the fragment's layout has been inflated into source.
   */
  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the binding counts as cleared even if a later step
    // throws.
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
