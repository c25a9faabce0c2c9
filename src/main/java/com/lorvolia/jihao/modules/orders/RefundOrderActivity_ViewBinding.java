/*
 * Binds the application-history screen's toolbar, list and two buttons into a RefundOrderActivity
 * by id, and clears them again in unbind. No click handling is wired here; the activity sets its
 * own listeners in init. A second unbind throws, because the first one nulls the target.
 */
package com.lorvolia.jihao.modules.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class RefundOrderActivity_ViewBinding implements Unbinder {
  private RefundOrderActivity target;

  @UiThread
  public RefundOrderActivity_ViewBinding(RefundOrderActivity target) {
    // Searches the activity's decor view, so each of the four ids must exist in its inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOrderActivity_ViewBinding(RefundOrderActivity target, 
          View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.cancelBt = Utils.findRequiredViewAsType(source, R.id.cancel_bt, "field 'cancelBt'", Button.class);
    target.refundDetailBt = Utils.findRequiredViewAsType(source, R.id.refund_detail_bt, "field 'refundDetailBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOrderActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields on an activity no longer
    // tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
    target.cancelBt = null;
    target.refundDetailBt = null;
  }
}
