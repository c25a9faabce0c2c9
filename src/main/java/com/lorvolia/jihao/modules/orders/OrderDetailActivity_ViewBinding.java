/*
 * Binds the views of the order detail screen onto OrderDetailActivity's fields and sends clicks on
 * six of them to the activity's single onViewClicked(View) handler. The constructor finds each
 * view by id under the source view, casts it to the field's type and assigns it. For the six
 * clickable views it also keeps the view in a private field, so unbind can detach the listener
 * later. unbind may run only once, after binding: it nulls every field the constructor set and
 * then clears the six listeners.
 */
package com.lorvolia.jihao.modules.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the five View fields below
   * follow the same pattern for their own clickable views.
   */
  private View applyRecordTvView;

  private View applyDetailTvView;

  private View cancelView;

  private View payView;

  private View conView;

  private View refundTvView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // text names the field in that error message.
    target.useTimeTv = Utils.findRequiredViewAsType(source, R.id.use_time_tv, "field 'useTimeTv'", TextView.class);
    target.quanCodeIv = Utils.findRequiredViewAsType(source, R.id.quan_code_iv, "field 'quanCodeIv'", ImageView.class);
    target.quanCodeTv = Utils.findRequiredViewAsType(source, R.id.quan_code_tv, "field 'quanCodeTv'", TextView.class);
    target.quanLl = Utils.findRequiredViewAsType(source, R.id.quan_ll, "field 'quanLl'", LinearLayout.class);
    target.quantityTv = Utils.findRequiredViewAsType(source, R.id.quantity_tv, "field 'quantityTv'", TextView.class);
    target.quanStatusTv = Utils.findRequiredViewAsType(source, R.id.quan_status_tv, "field 'quanStatusTv'", TextView.class);
    // A clickable view is found once as a plain View so the same instance can be cast for the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.apply_record_tv, "field 'applyRecordTv' and method 'onViewClicked'");
    target.applyRecordTv = Utils.castView(view, R.id.apply_record_tv, "field 'applyRecordTv'", TextView.class);
    applyRecordTvView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call this same handler, so the activity must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_detail_tv, "field 'applyDetailTv' and method 'onViewClicked'");
    target.applyDetailTv = Utils.castView(view, R.id.apply_detail_tv, "field 'applyDetailTv'", TextView.class);
    applyDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refundedLl = Utils.findRequiredViewAsType(source, R.id.refunded_ll, "field 'refundedLl'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.photoLv = Utils.findRequiredViewAsType(source, R.id.photo_lv, "field 'photoLv'", ImageView.class);
    target.goodsNameTv2 = Utils.findRequiredViewAsType(source, R.id.goods_name_tv_2, "field 'goodsNameTv2'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceTv2 = Utils.findRequiredViewAsType(source, R.id.price_tv_2, "field 'priceTv2'", TextView.class);
    target.shipPriceTv = Utils.findRequiredViewAsType(source, R.id.ship_price_tv, "field 'shipPriceTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.shipTypeTv = Utils.findRequiredViewAsType(source, R.id.ship_type_tv, "field 'shipTypeTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    target.howOosNameTv = Utils.findRequiredViewAsType(source, R.id.how_oos_name_tv, "field 'howOosNameTv'", TextView.class);
    target.orderSnTv = Utils.findRequiredViewAsType(source, R.id.order_sn_tv, "field 'orderSnTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // The cancel and pay buttons are bound like the apply views: cast for the field, kept for
    // unbind, and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups with no listener; these three rows are only assigned to the activity and
    // nulled again in unbind.
    target.how_oos_name_ll = Utils.findRequiredViewAsType(source, R.id.how_oos_name_ll, "field 'how_oos_name_ll'", LinearLayout.class);
    target.pay_type_ll = Utils.findRequiredViewAsType(source, R.id.pay_type_ll, "field 'pay_type_ll'", LinearLayout.class);
    target.ship_type_ll = Utils.findRequiredViewAsType(source, R.id.ship_type_ll, "field 'ship_type_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.con, "field 'con' and method 'onViewClicked'");
    target.con = Utils.castView(view, R.id.con, "field 'con'", TextView.class);
    conView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_tv, "field 'refundTv' and method 'onViewClicked'");
    target.refundTv = Utils.castView(view, R.id.refund_tv, "field 'refundTv'", TextView.class);
    refundTvView = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so even a failure further down leaves the
    // binder marked as unbound.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any access to them after
    // unbind sees null.
    target.useTimeTv = null;
    target.quanCodeIv = null;
    target.quanCodeTv = null;
    target.quanLl = null;
    target.quantityTv = null;
    target.quanStatusTv = null;
    target.applyRecordTv = null;
    target.applyDetailTv = null;
    target.refundedLl = null;
    target.toolbar = null;
    target.orderStatusTv = null;
    target.userNameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.shopNameTv = null;
    target.photoLv = null;
    target.goodsNameTv2 = null;
    target.priceTv = null;
    target.priceTv2 = null;
    target.shipPriceTv = null;
    target.totalPriceTv = null;
    target.shipTypeTv = null;
    target.payTypeTv = null;
    target.howOosNameTv = null;
    target.orderSnTv = null;
    target.timeTv = null;
    target.cancel = null;
    target.pay = null;
    target.how_oos_name_ll = null;
    target.pay_type_ll = null;
    target.ship_type_ll = null;
    target.con = null;
    target.refundTv = null;

    // Listeners are removed through the stored views because the activity fields pointing to the
    // same views were nulled above.
    applyRecordTvView.setOnClickListener(null);
    applyRecordTvView = null;
    applyDetailTvView.setOnClickListener(null);
    applyDetailTvView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;
    conView.setOnClickListener(null);
    conView = null;
    refundTvView.setOnClickListener(null);
    refundTvView = null;
  }
}
