/*
 * Binds the toolbar, recycler and refresh views of BusinessGoodsActivity to its fields, looking
 * each one up by id in a source view. unbind nulls the fields and throws if it is called a second
 * time.
 */
package com.lorvolia.jihao.modules.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessGoodsActivity_ViewBinding implements Unbinder {
  private BusinessGoodsActivity target;

  @UiThread
  public BusinessGoodsActivity_ViewBinding(BusinessGoodsActivity target) {
    // The activity's decor view is the default source, so any id in its layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessGoodsActivity_ViewBinding(BusinessGoodsActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is absent or has another type, and the quoted field name
    // identifies which field failed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessGoodsActivity target = this.target;
    // This check makes a repeated unbind fail with an exception rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
    target.refresh = null;
  }
}
