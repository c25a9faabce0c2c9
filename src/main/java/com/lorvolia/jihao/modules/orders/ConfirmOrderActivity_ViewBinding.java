/*
 * Binds the views of the order confirmation screen onto fields of a ConfirmOrderActivity and
 * routes taps on its commit button to the activity's onViewClicked. The constructor looks up every
 * view by resource id under a source view and stores it in the matching field. unbind undoes this:
 * it nulls those fields and detaches the click listener. unbind may run only once per binding, and
 * only after construction.
 */
package com.lorvolia.jihao.modules.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can clear its fields; becoming null is what marks the binding as
   * already cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept apart from target.commitBt because the click listener sits on this view and must still be
   * removed after the activity's fields are nulled.
   */
  private View commitBtView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches the whole window hierarchy of the activity, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so every
    // field below is non-null after construction; the quoted text only names the field in that
    // error.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.quanLl = Utils.findRequiredViewAsType(source, R.id.quan_ll, "field 'quanLl'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.quantityTv = Utils.findRequiredViewAsType(source, R.id.quantity_tv, "field 'quantityTv'", TextView.class);
    target.sendRecycler = Utils.findRequiredViewAsType(source, R.id.send_recycler, "field 'sendRecycler'", RecyclerView.class);
    target.payRecycler = Utils.findRequiredViewAsType(source, R.id.pay_recycler, "field 'payRecycler'", RecyclerView.class);
    target.boundRecycler = Utils.findRequiredViewAsType(source, R.id.bound_recycler, "field 'boundRecycler'", RecyclerView.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'messageEt'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.goodsTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'goodsTotalTv'", TextView.class);
    target.payAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'payAmountTv'", TextView.class);
    target.addAddressTv = Utils.findRequiredViewAsType(source, R.id.add_address_tv, "field 'addAddressTv'", TextView.class);
    View view;
    // Looked up once as a plain View so that the same instance is cast into commitBt and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    commitBtView = view;
    // ButterKnife's debouncing listener runs taps made in quick succession as a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.shipTv = Utils.findRequiredViewAsType(source, R.id.ship_tv, "field 'shipTv'", TextView.class);
    target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    target.boundLl = Utils.findRequiredViewAsType(source, R.id.bound_ll, "field 'boundLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.phoneEt = null;
    target.quanLl = null;
    target.toolbar = null;
    target.userTv = null;
    target.addressTv = null;
    target.logoIv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.quantityTv = null;
    target.sendRecycler = null;
    target.payRecycler = null;
    target.boundRecycler = null;
    target.messageEt = null;
    target.tv1 = null;
    target.goodsTotalTv = null;
    target.payAmountTv = null;
    target.addAddressTv = null;
    target.commitBt = null;
    target.shipTv = null;
    target.addressRl = null;
    target.boundLl = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps the activity reachable.
    commitBtView.setOnClickListener(null);
    commitBtView = null;
  }
}
