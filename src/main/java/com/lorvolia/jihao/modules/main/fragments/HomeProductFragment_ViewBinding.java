/*
 * Sets HomeProductFragment's recycler and refresh fields from a view tree on construction and
 * clears both in unbind(), so the fragment keeps no views after the binding is released.
 */
package com.lorvolia.jihao.modules.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HomeProductFragment's recycler and refresh views; unbind() clears them again.
 */
public class HomeProductFragment_ViewBinding implements Unbinder {
  private HomeProductFragment target;

  @UiThread
  public HomeProductFragment_ViewBinding(HomeProductFragment target, View source) {
    this.target = target;

    // If the layout lacks R.id.recycler or R.id.refresh, or either view has another type,
    // construction throws and the fragment gets no usable binding.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this both fields are null, so fragment code that runs later must check them before
    // use.
    target.recycler = null;
    target.refresh = null;
  }
}
