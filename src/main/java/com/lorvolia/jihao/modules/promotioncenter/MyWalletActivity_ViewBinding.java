/*
 * Binds MyWalletActivity's six view fields, attaches click handling to the four clickable rows,
 * and undoes both in unbind. Each clickable row is found once and cast into its field. It is also
 * kept in a private view reference and given a listener that forwards to onViewClicked. unbind
 * uses those private references to detach the listeners after the activity's fields have been
 * nulled. Lookups are required, so a missing id or wrong view type fails in the constructor.
 */
package com.lorvolia.jihao.modules.promotioncenter;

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

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * These are kept apart from the activity's fields so that unbind can still reach the views to
   * remove their listeners after it has nulled those fields.
   */
  private View rechargeLlView;
  private View withdrawLlView;
  private View accountDetailRlView;
  private View noteRlView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // Reused for each clickable row. Each row is fetched untyped first, so the same view can be
    // cast into a field and also given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_ll, "field 'rechargeLl' and method 'onViewClicked'");
    target.rechargeLl = Utils.castView(view, R.id.recharge_ll, "field 'rechargeLl'", LinearLayout.class);
    rechargeLlView = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself on a later main-thread
    // pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_ll, "field 'withdrawLl' and method 'onViewClicked'");
    target.withdrawLl = Utils.castView(view, R.id.withdraw_ll, "field 'withdrawLl'", LinearLayout.class);
    withdrawLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_detail_rl, "field 'accountDetailRl' and method 'onViewClicked'");
    target.accountDetailRl = Utils.castView(view, R.id.account_detail_rl, "field 'accountDetailRl'", RelativeLayout.class);
    accountDetailRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_rl, "field 'noteRl' and method 'onViewClicked'");
    target.noteRl = Utils.castView(view, R.id.note_rl, "field 'noteRl'", RelativeLayout.class);
    noteRlView = view;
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
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.priceTv = null;
    target.rechargeLl = null;
    target.withdrawLl = null;
    target.accountDetailRl = null;
    target.noteRl = null;

    // Listeners are removed through the saved references after the target fields are cleared.
    // Without this step the views would keep calling onViewClicked on a released activity.
    rechargeLlView.setOnClickListener(null);
    rechargeLlView = null;
    withdrawLlView.setOnClickListener(null);
    withdrawLlView = null;
    accountDetailRlView.setOnClickListener(null);
    accountDetailRlView = null;
    noteRlView.setOnClickListener(null);
    noteRlView = null;
  }
}
