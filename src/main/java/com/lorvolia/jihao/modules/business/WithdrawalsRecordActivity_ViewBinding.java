/*
 * Fills the toolbar, recycler and refresh-layout fields of WithdrawalsRecordActivity from a source
 * view, by default the window's decor view, and nulls them again in unbind.
 */
package com.lorvolia.jihao.modules.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalsRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalsRecordActivity target;

  @UiThread
  public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field named in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsRecordActivity target = this.target;
    // Because target is nulled first, a second unbind throws here instead of quietly clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
    target.refresh = null;
  }
}
