/*
 * Binds the service-detail screen's views into a RefundDetailActivity and routes clicks on its two
 * buttons to onViewClicked. The constructor assigns eleven plain views by id. For each button it
 * then finds the view, casts it into the target field, keeps the raw view and installs a click
 * listener that forwards to the target. unbind nulls the target fields, removes both listeners and
 * drops the kept views. A second unbind throws because the target is already gone.
 */
package com.lorvolia.jihao.modules.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The click listeners capture the constructor's target
   * argument, not this field.
   */
  private RefundDetailActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach the button and remove its
   * listener after that field is nulled.
   */
  private View refundOrderBtView;

  private View backBtView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // The decor view is the search root, so all ids must be in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target, 
          View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.photoLv = Utils.findRequiredViewAsType(source, R.id.photo_lv, "field 'photoLv'", ImageView.class);
    target.goodsNameTv2 = Utils.findRequiredViewAsType(source, R.id.goods_name_tv_2, "field 'goodsNameTv2'", TextView.class);
    target.quantityTv = Utils.findRequiredViewAsType(source, R.id.quantity_tv, "field 'quantityTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.returnStatusTv = Utils.findRequiredViewAsType(source, R.id.return_status_tv, "field 'returnStatusTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.service_time_tv, "field 'serviceTimeTv'", TextView.class);
    target.addTimeTv = Utils.findRequiredViewAsType(source, R.id.add_time_tv, "field 'addTimeTv'", TextView.class);
    target.shouldReturnTv = Utils.findRequiredViewAsType(source, R.id.should_return_tv, "field 'shouldReturnTv'", TextView.class);
    // Found as a plain View first, so one reference serves both the typed field and the listener.
    // The description names the field and the method, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.Refund_order_bt, "field 'RefundOrderBt' and method 'onViewClicked'");
    target.RefundOrderBt = Utils.castView(view, R.id.Refund_order_bt, "field 'RefundOrderBt'", Button.class);
    refundOrderBtView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
    target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", Button.class);
    backBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.photoLv = null;
    target.goodsNameTv2 = null;
    target.quantityTv = null;
    target.priceTv = null;
    target.serviceNameTv = null;
    target.returnStatusTv = null;
    target.statusTv = null;
    target.serviceTimeTv = null;
    target.addTimeTv = null;
    target.shouldReturnTv = null;
    target.RefundOrderBt = null;
    target.backBt = null;

    // Listeners are removed before the references are dropped. Otherwise the buttons would still
    // call into an activity whose fields are now null.
    refundOrderBtView.setOnClickListener(null);
    refundOrderBtView = null;
    backBtView.setOnClickListener(null);
    backBtView = null;
  }
}
