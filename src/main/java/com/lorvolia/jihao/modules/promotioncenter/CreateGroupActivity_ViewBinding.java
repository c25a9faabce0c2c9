/*
 * ButterKnife binding for CreateGroupActivity. It finds six required views by id, stores them on
 * the activity, and wires go_shop_bt to onClick through a debouncing listener. The button is kept
 * in a field so unbind can detach that listener. unbind then nulls every bound field and throws if
 * called twice.
 */
package com.lorvolia.jihao.modules.promotioncenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  /**
   * Kept so unbind can remove the click listener, which captures the target activity.
   */
  private View view2131296450;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // Field names differ from the ids here: num_1 feeds minMoneyTv and num_2 feeds orderAmountTv.
    target.minMoneyTv = Utils.findRequiredViewAsType(source, R.id.num_1, "field 'minMoneyTv'", TextView.class);
    target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.num_2, "field 'orderAmountTv'", TextView.class);
    target.cantCreateRl = Utils.findRequiredViewAsType(source, R.id.cant_create_rl, "field 'cantCreateRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_shop_bt, "method 'onClick'");
    view2131296450 = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.logoIv = null;
    target.layout = null;
    target.minMoneyTv = null;
    target.orderAmountTv = null;
    target.cantCreateRl = null;

    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
