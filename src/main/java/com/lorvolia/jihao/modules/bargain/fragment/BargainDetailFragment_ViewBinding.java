/*
 * Binds BargainDetailFragment's refresh layout and list to its fields from the fragment's view.
 * unbind nulls them, so the fragment holds no view once it is torn down.
 */
package com.lorvolia.jihao.modules.bargain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BargainDetailFragment_ViewBinding implements Unbinder {
  private BargainDetailFragment target;

  /**
   * source is the view that is searched. A missing or wrongly typed view throws here, with the
   * field name in the message.
   */
  @UiThread
  public BargainDetailFragment_ViewBinding(BargainDetailFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycler = null;
  }
}
