/*
 * Finds the city screen's toolbar, province list, city list and location label in a root view and
 * stores them in the activity's fields; unbind() nulls those fields and the target again. None of
 * these views gets a listener here, so no views are kept for later cleanup. A second unbind()
 * throws because target is already null.
 */
package com.lorvolia.jihao.modules.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the expected
    // class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.provinceRc = Utils.findRequiredViewAsType(source, R.id.province_rc, "field 'provinceRc'", RecyclerView.class);
    target.cityRc = Utils.findRequiredViewAsType(source, R.id.city_rc, "field 'cityRc'", RecyclerView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.provinceRc = null;
    target.cityRc = null;
    target.locationTv = null;
  }
}
