/*
 * Binds RefundServiceActivity's toolbar and recycler into its fields, either from the activity's
 * window or from a given root view. Lookups are required, so a missing id or wrong type throws
 * during construction. unbind() nulls the fields once.
 */
package com.lorvolia.jihao.modules.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class RefundServiceActivity_ViewBinding implements Unbinder {
  private RefundServiceActivity target;

  /**
   * This binds against the decor view, so it has to be called after the activity has set its
   * content view.
   */
  @UiThread
  public RefundServiceActivity_ViewBinding(RefundServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundServiceActivity_ViewBinding(RefundServiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, any further unbind() finds target null and throws.
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
  }
}
