/*
 * Fills PerformanceRankingActivity's toolbar, viewPager and tabLayout fields from its layout, and
 * nulls them on unbind. Views are found under the decor view by default or under a root the caller
 * supplies. Each is found by id and checked against its expected class, so a missing or mismatched
 * view throws while binding. After the first unbind the target reference is null, and any later
 * call throws IllegalStateException.
 */
package com.lorvolia.jihao.modules.promotioncenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class PerformanceRankingActivity_ViewBinding implements Unbinder {
  private PerformanceRankingActivity target;

  @UiThread
  public PerformanceRankingActivity_ViewBinding(PerformanceRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceRankingActivity_ViewBinding(PerformanceRankingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
