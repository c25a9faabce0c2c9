/*
 * Connects the views of BackGoodsActivity's layout to its fields and routes commit clicks to its
 * onViewClicked, then undoes all of this in unbind. Each lookup is a required one, so the layout
 * must contain every listed id; unbind may run only once.
 */
package com.lorvolia.jihao.modules.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class BackGoodsActivity_ViewBinding implements Unbinder {
  private BackGoodsActivity target;

  private View commitTvView;

  @UiThread
  public BackGoodsActivity_ViewBinding(BackGoodsActivity target) {
    // With no root view given, the window's decor view is used, so lookups search the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackGoodsActivity_ViewBinding(final BackGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shopAddressTv = Utils.findRequiredViewAsType(source, R.id.shop_address_tv, "field 'shopAddressTv'", TextView.class);
    target.shopAddressLl = Utils.findRequiredViewAsType(source, R.id.shop_address_ll, "field 'shopAddressLl'", LinearLayout.class);
    // The commit view is found untyped first and kept in commitTvView, so unbind can remove its
    // listener once the typed field is cleared.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which stops one burst of taps from
    // sending the return submission several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackGoodsActivity target = this.target;
    // Clearing target first makes a second unbind call fail right away instead of acting on views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.shopAddressTv = null;
    target.shopAddressLl = null;
    target.commitTv = null;
    target.codeEt = null;

    // The listener is removed so the view no longer holds the anonymous class that refers to the
    // activity.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
