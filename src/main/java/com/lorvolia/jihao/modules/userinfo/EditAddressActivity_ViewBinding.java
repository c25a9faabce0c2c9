/*
 * Binds EditAddressActivity's ten view fields from a source view. It also wires six clickable
 * views to the activity's single onViewClicked(View): province, city, district, delete, create and
 * the default row. Each listener passes on the clicked view so that the activity can switch on its
 * id. Every clickable view is kept in its own field so unbind can detach its listener. unbind
 * clears all fields and listeners and throws if it is called twice.
 */
package com.lorvolia.jihao.modules.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private EditAddressActivity target;

  /**
   * These six fields hold the clickable views, one each, in binding order: province, city,
   * district, delete, create, default row.
   */
  private View view2131296643;

  private View view2131296426;

  private View view2131296465;

  private View view2131296470;

  private View view2131296522;

  private View view2131296469;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener. castView fails if the view is not a
    // TextView, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.province_tv, "field 'provinceTv' and method 'onViewClicked'");
    target.provinceTv = Utils.castView(view, R.id.province_tv, "field 'provinceTv'", TextView.class);
    view2131296643 = view;
    // Debouncing listeners ignore clicks that arrive in quick succession, so a rapid double tap
    // cannot open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, and onViewClicked picks its action from p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dist_tv, "field 'distTv' and method 'onViewClicked'");
    target.distTv = Utils.castView(view, R.id.dist_tv, "field 'distTv'", TextView.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need no listener, so findRequiredViewAsType does the lookup and the type check
    // in one call.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_add_tv, "field 'createAddTv' and method 'onViewClicked'");
    target.createAddTv = Utils.castView(view, R.id.create_add_tv, "field 'createAddTv'", TextView.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.defIv = Utils.findRequiredViewAsType(source, R.id.default_iv, "field 'defIv'", ImageView.class);
    // default_rl is looked up only to attach a listener, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.default_rl, "method 'onViewClicked'");
    view2131296469 = view;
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
    EditAddressActivity target = this.target;
    // The first call nulls target, so any second call throws here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are nulled, so the activity no longer refers to the views after unbinding.
    target.provinceTv = null;
    target.cityTv = null;
    target.distTv = null;
    target.toolbar = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.addressEt = null;
    target.deleteTv = null;
    target.createAddTv = null;
    target.defIv = null;

    // Removing each listener stops the views from holding the activity through the listener's
    // reference to target.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
