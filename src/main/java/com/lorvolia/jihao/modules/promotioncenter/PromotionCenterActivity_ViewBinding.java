/*
 * Connects a PromotionCenterActivity's fields to views in its layout and routes clicks on nine row
 * containers to the one handler onViewClicked, which must tell them apart by the clicked view. The
 * constructor looks up every view by id and throws at once if one is missing or of the wrong
 * class. unbind clears the activity's fields and removes the listeners added here. The calls must
 * run in that order and unbind only once, since a second call throws.
 */
package com.lorvolia.jihao.modules.promotioncenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the target and each clickable view so unbind can still reach them after the activity's own
 * fields are nulled.
 */
public class PromotionCenterActivity_ViewBinding implements Unbinder {
  private PromotionCenterActivity target;

  /**
   * Separate references to the clickable rows: unbind nulls the activity's matching fields first,
   * so listeners are removed through these.
   */
  private View userMoneyLlView;
  private View promoterNumLlView;
  private View totalShouruLlView;
  private View walletLlView;
  private View noteLlView;
  private View myIncomeLlView;
  private View myLikeLlView;
  private View myMessageLlView;
  private View createGroupLlView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  @UiThread
  public PromotionCenterActivity_ViewBinding(PromotionCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one: a layout lacking any listed id, or holding a view of another
   * class there, makes construction throw instead of leaving a null field.
   */
  @UiThread
  public PromotionCenterActivity_ViewBinding(final PromotionCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable row to hold the looked-up view across the find, the cast into the
    // field and the listener setup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The lookup is untyped first because the same view also receives the listener; castView then
    // checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.user_money_ll, "field 'userMoneyLl' and method 'onViewClicked'");
    target.userMoneyLl = Utils.castView(view, R.id.user_money_ll, "field 'userMoneyLl'", LinearLayout.class);
    userMoneyLlView = view;
    // Debouncing suppresses a repeat click that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler receives the clicked view, so it must switch on its id to know which row was
        // tapped.
        target.onViewClicked(clicked);
      }
    });
    // Text views beside the rows are bound without listeners; only the LinearLayout rows are
    // clickable.
    target.userMoneyTv = Utils.findRequiredViewAsType(source, R.id.user_money_tv, "field 'userMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promoter_num_ll, "field 'promoterNumLl' and method 'onViewClicked'");
    target.promoterNumLl = Utils.castView(view, R.id.promoter_num_ll, "field 'promoterNumLl'", LinearLayout.class);
    promoterNumLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.promoterNumTv = Utils.findRequiredViewAsType(source, R.id.promoter_num_tv, "field 'promoterNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.total_shouru_ll, "field 'totalShouruLl' and method 'onViewClicked'");
    target.totalShouruLl = Utils.castView(view, R.id.total_shouru_ll, "field 'totalShouruLl'", LinearLayout.class);
    totalShouruLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.totalShouruTv = Utils.findRequiredViewAsType(source, R.id.total_shouru_tv, "field 'totalShouruTv'", TextView.class);
    // Bound as a plain field with no row of its own and no click handling.
    target.frozen_moneyTv = Utils.findRequiredViewAsType(source, R.id.frozen_money_tv, "field 'frozen_moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_ll, "field 'walletLl' and method 'onViewClicked'");
    target.walletLl = Utils.castView(view, R.id.wallet_ll, "field 'walletLl'", LinearLayout.class);
    walletLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_ll, "field 'noteLl' and method 'onViewClicked'");
    target.noteLl = Utils.castView(view, R.id.note_ll, "field 'noteLl'", LinearLayout.class);
    noteLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_income_ll, "field 'myIncomeLl' and method 'onViewClicked'");
    target.myIncomeLl = Utils.castView(view, R.id.my_income_ll, "field 'myIncomeLl'", LinearLayout.class);
    myIncomeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_like_ll, "field 'myLikeLl' and method 'onViewClicked'");
    target.myLikeLl = Utils.castView(view, R.id.my_like_ll, "field 'myLikeLl'", LinearLayout.class);
    myLikeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message_ll, "field 'myMessageLl' and method 'onViewClicked'");
    target.myMessageLl = Utils.castView(view, R.id.my_message_ll, "field 'myMessageLl'", LinearLayout.class);
    myMessageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last of the nine rows; adding a clickable row needs a matching field, listener, null-out and
    // listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.create_group_ll, "field 'createGroupLl' and method 'onViewClicked'");
    target.createGroupLl = Utils.castView(view, R.id.create_group_ll, "field 'createGroupLl'", LinearLayout.class);
    createGroupLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Call at most once; afterwards the activity's bound fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    PromotionCenterActivity target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the activity.
    this.target = null;

    // Nulls the same seventeen fields the constructor set, including those that never had a
    // listener.
    target.toolbar = null;
    target.refresh = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.userMoneyLl = null;
    target.userMoneyTv = null;
    target.promoterNumLl = null;
    target.promoterNumTv = null;
    target.totalShouruLl = null;
    target.totalShouruTv = null;
    target.frozen_moneyTv = null;
    target.walletLl = null;
    target.noteLl = null;
    target.myIncomeLl = null;
    target.myLikeLl = null;
    target.myMessageLl = null;
    target.createGroupLl = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable through their click handler.
    userMoneyLlView.setOnClickListener(null);
    userMoneyLlView = null;
    promoterNumLlView.setOnClickListener(null);
    promoterNumLlView = null;
    totalShouruLlView.setOnClickListener(null);
    totalShouruLlView = null;
    walletLlView.setOnClickListener(null);
    walletLlView = null;
    noteLlView.setOnClickListener(null);
    noteLlView = null;
    myIncomeLlView.setOnClickListener(null);
    myIncomeLlView = null;
    myLikeLlView.setOnClickListener(null);
    myLikeLlView = null;
    myMessageLlView.setOnClickListener(null);
    myMessageLlView = null;
    createGroupLlView.setOnClickListener(null);
    createGroupLlView = null;
  }
}
