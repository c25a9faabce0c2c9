/*
 * Binds MyFightGroupFragment's toolbar, recycler and refresh layout from the given view tree.
 * unbind() clears them so the fragment holds no views after its layout is gone. Binding and
 * unbinding form a one-time pair.
 */
package com.lorvolia.jihao.modules.fightgroup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFightGroupFragment_ViewBinding implements Unbinder {
  private MyFightGroupFragment target;

  @UiThread
  public MyFightGroupFragment_ViewBinding(MyFightGroupFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled first, so this binding drops its
    // reference before the fragment's fields are cleared.
    MyFightGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
    target.refresh = null;
  }
}
