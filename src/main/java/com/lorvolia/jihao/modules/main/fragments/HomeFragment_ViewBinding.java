/*
 * Binds HomeFragment's view fields, routes clicks on the location, search and message views to its
 * onViewClicked, and undoes both in unbind. Each clickable view is also kept in a private field,
 * so unbind can detach its listener after the fragment's own fields are nulled. The message view
 * has no field in the fragment and is held only here.
 */
package com.lorvolia.jihao.modules.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Clickable views kept for unbind; viewMsgRl is this binding's only reference to that view.
   */
  private View viewLocationLl;

  private View viewSearchLl;

  private View viewMsgRl;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    // Looked up as a plain View first, because the same view is both stored in a typed field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.location_ll, "field 'locationLl' and method 'onViewClicked'");
    target.locationLl = Utils.castView(view, R.id.location_ll, "field 'locationLl'", LinearLayout.class);
    viewLocationLl = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    viewSearchLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Only the click is bound here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.msg_rl, "method 'onViewClicked'");
    viewMsgRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on a second call, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTv = null;
    target.locationLl = null;
    target.searchLl = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed so the views stop holding listeners that reference the fragment.
    viewLocationLl.setOnClickListener(null);
    viewLocationLl = null;
    viewSearchLl.setOnClickListener(null);
    viewSearchLl = null;
    viewMsgRl.setOnClickListener(null);
    viewMsgRl = null;
  }
}
