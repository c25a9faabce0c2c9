/*
 * Looks up every view MyFragment uses in the inflated layout, writes most of them into the
 * fragment's fields, and attaches a debounced click listener to the seventeen clickable entries.
 * Each listener forwards the clicked view to the single onViewClicked method. That method
 * therefore has to tell the entries apart by the view it receives. All lookups happen in the
 * constructor, so a layout that lacks one of these ids, or gives one the wrong type, fails at bind
 * time rather than on first use. unbind() reverses both steps: it nulls the fragment's fields,
 * then detaches the listeners through the references kept here. It may run only once per binding.
 */
package com.lorvolia.jihao.modules.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyFragment's views and routes clicks on its entries to onViewClicked.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set before any lookup and reset to null by unbind(). That null
   * is how a second unbind() call is detected and rejected.
   */
  private MyFragment target;

  /**
   * Each clickable view is also kept here as a plain View so unbind() can remove its listener
   * after the fragment's fields are gone. The last four below have no fragment field at all, so
   * these references are their only handle.
   */
  private View viewWaitPayLl;

  private View viewWaitSendLl;

  private View viewWaitConLl;

  private View viewRefundLl;

  private View viewPromotionCenterLl;

  private View viewMoreOrdersRl;

  private View viewActivityLl;

  private View viewFGroupLl;

  private View viewBargainLl;

  private View viewShopCenterLl;

  private View viewCustomServiceLl;

  private View viewCollectLl;

  private View viewMessageLl;

  private View viewWaitConsumedLl;

  private View viewFightGroupLl;

  private View viewCouponLl;

  /**
   * The level text is bound only for its click; the fragment has no field for it.
   */
  private View viewLevelTv;

  /**
   * This must run on the main thread, after the layout holding every id below has been inflated
   * into source. The quoted description strings are used only in the exception thrown when a view
   * is missing or has the wrong type.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable entry. It holds the latest lookup until the typed field, the kept
    // reference and the listener have all been set from it.
    View view;
    // Display-only views are found and cast in one step and get no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    // Clickable views that also have a field are found untyped first and then cast. This way the
    // same instance can receive both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.wait_pay_ll, "field 'waitPayLl' and method 'onViewClicked'");
    target.waitPayLl = Utils.castView(view, R.id.wait_pay_ll, "field 'waitPayLl'", LinearLayout.class);
    viewWaitPayLl = view;
    // The debouncing listener drops taps that arrive before the main thread's next pass. A quick
    // double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the final constructor parameter, not this.target. The listener keeps working
        // on its own reference even though unbind() clears the field.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_send_ll, "field 'waitSendLl' and method 'onViewClicked'");
    target.waitSendLl = Utils.castView(view, R.id.wait_send_ll, "field 'waitSendLl'", LinearLayout.class);
    viewWaitSendLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_con_ll, "field 'waitConLl' and method 'onViewClicked'");
    target.waitConLl = Utils.castView(view, R.id.wait_con_ll, "field 'waitConLl'", LinearLayout.class);
    viewWaitConLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_ll, "field 'refundLl' and method 'onViewClicked'");
    target.refundLl = Utils.castView(view, R.id.refund_ll, "field 'refundLl'", LinearLayout.class);
    viewRefundLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_center_ll, "field 'promotionCenterLl' and method 'onViewClicked'");
    target.promotionCenterLl = Utils.castView(view, R.id.promotion_center_ll, "field 'promotionCenterLl'", LinearLayout.class);
    viewPromotionCenterLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.waitPayTv = Utils.findRequiredViewAsType(source, R.id.wait_pay_tv, "field 'waitPayTv'", TextView.class);
    target.waitSendTv = Utils.findRequiredViewAsType(source, R.id.wait_send_tv, "field 'waitSendTv'", TextView.class);
    target.waitConTv = Utils.findRequiredViewAsType(source, R.id.wait_con_tv, "field 'waitConTv'", TextView.class);
    target.refundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'refundTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_orders_rl, "field 'moreOrdersRl' and method 'onViewClicked'");
    target.moreOrdersRl = Utils.castView(view, R.id.more_orders_rl, "field 'moreOrdersRl'", RelativeLayout.class);
    viewMoreOrdersRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
    target.waitConsumedTv = Utils.findRequiredViewAsType(source, R.id.wait_consumed_tv, "field 'waitConsumedTv'", TextView.class);
    target.fightGroupTv = Utils.findRequiredViewAsType(source, R.id.fight_group_tv, "field 'fightGroupTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_ll, "field 'activityLl' and method 'onViewClicked'");
    target.activityLl = Utils.castView(view, R.id.activity_ll, "field 'activityLl'", LinearLayout.class);
    viewActivityLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.f_group_ll, "field 'fGroupLl' and method 'onViewClicked'");
    target.fGroupLl = Utils.castView(view, R.id.f_group_ll, "field 'fGroupLl'", LinearLayout.class);
    viewFGroupLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bargain_ll, "field 'bargainLl' and method 'onViewClicked'");
    target.bargainLl = Utils.castView(view, R.id.bargain_ll, "field 'bargainLl'", LinearLayout.class);
    viewBargainLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_center_ll, "field 'shopCenterLl' and method 'onViewClicked'");
    target.shopCenterLl = Utils.castView(view, R.id.shop_center_ll, "field 'shopCenterLl'", LinearLayout.class);
    viewShopCenterLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_service_ll, "field 'customServiceLl' and method 'onViewClicked'");
    target.customServiceLl = Utils.castView(view, R.id.custom_service_ll, "field 'customServiceLl'", LinearLayout.class);
    viewCustomServiceLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_ll, "field 'collectLl' and method 'onViewClicked'");
    target.collectLl = Utils.castView(view, R.id.collect_ll, "field 'collectLl'", LinearLayout.class);
    viewCollectLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_ll, "field 'messageLl' and method 'onViewClicked'");
    target.messageLl = Utils.castView(view, R.id.message_ll, "field 'messageLl'", LinearLayout.class);
    viewMessageLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, the clickable entries have no fragment field. Only the kept reference and the
    // listener are set, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.wait_consumed_ll, "method 'onViewClicked'");
    viewWaitConsumedLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fight_group_ll, "method 'onViewClicked'");
    viewFightGroupLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_ll, "method 'onViewClicked'");
    viewCouponLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_tv, "method 'onViewClicked'");
    viewLevelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Fields are nulled first and listeners detached second. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the rest marks the binding as cleared even if a later step
    // throws.
    this.target = null;

    // Dropping these references keeps the fragment from holding views whose layout has been torn
    // down while the fragment object itself lives on.
    target.toolbar = null;
    target.avatarIv = null;
    target.userNameTv = null;
    target.waitPayLl = null;
    target.waitSendLl = null;
    target.waitConLl = null;
    target.refundLl = null;
    target.promotionCenterLl = null;
    target.waitPayTv = null;
    target.waitSendTv = null;
    target.waitConTv = null;
    target.refundTv = null;
    target.moreOrdersRl = null;
    target.collectTv = null;
    target.waitConsumedTv = null;
    target.fightGroupTv = null;
    target.messageTv = null;
    target.couponTv = null;
    target.activityLl = null;
    target.refresh = null;
    target.fGroupLl = null;
    target.bargainLl = null;
    target.shopCenterLl = null;
    target.customServiceLl = null;
    target.collectLl = null;
    target.messageLl = null;

    // Every listener captured the fragment, so removing each one breaks the path from these views
    // back to it. Each kept reference is then dropped as well.
    viewWaitPayLl.setOnClickListener(null);
    viewWaitPayLl = null;
    viewWaitSendLl.setOnClickListener(null);
    viewWaitSendLl = null;
    viewWaitConLl.setOnClickListener(null);
    viewWaitConLl = null;
    viewRefundLl.setOnClickListener(null);
    viewRefundLl = null;
    viewPromotionCenterLl.setOnClickListener(null);
    viewPromotionCenterLl = null;
    viewMoreOrdersRl.setOnClickListener(null);
    viewMoreOrdersRl = null;
    viewActivityLl.setOnClickListener(null);
    viewActivityLl = null;
    viewFGroupLl.setOnClickListener(null);
    viewFGroupLl = null;
    viewBargainLl.setOnClickListener(null);
    viewBargainLl = null;
    viewShopCenterLl.setOnClickListener(null);
    viewShopCenterLl = null;
    viewCustomServiceLl.setOnClickListener(null);
    viewCustomServiceLl = null;
    viewCollectLl.setOnClickListener(null);
    viewCollectLl = null;
    viewMessageLl.setOnClickListener(null);
    viewMessageLl = null;
    viewWaitConsumedLl.setOnClickListener(null);
    viewWaitConsumedLl = null;
    viewFightGroupLl.setOnClickListener(null);
    viewFightGroupLl = null;
    viewCouponLl.setOnClickListener(null);
    viewCouponLl = null;
    viewLevelTv.setOnClickListener(null);
    viewLevelTv = null;
  }
}
