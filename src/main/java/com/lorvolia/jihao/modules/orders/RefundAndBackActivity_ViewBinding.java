/*
 * Binds the views of the refund-and-return screen into fields of a RefundAndBackActivity, and
 * later clears them. The constructor finds thirteen views by resource id under a source view and
 * assigns each one to the matching target field. unbind then nulls the same fields and drops the
 * held activity. unbind can run only once after construction, because a second call finds the
 * target already cleared and throws.
 */
package com.lorvolia.jihao.modules.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class RefundAndBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards means the bindings are cleared.
   */
  private RefundAndBackActivity target;

  @UiThread
  public RefundAndBackActivity_ViewBinding(RefundAndBackActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAndBackActivity_ViewBinding(RefundAndBackActivity target, 
          View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view is
    // not of the given class. A layout change that drops any of these ids therefore breaks
    // construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.serviceSp = Utils.findRequiredViewAsType(source, R.id.service_sp, "field 'serviceSp'", Spinner.class);
    target.reasonSp = Utils.findRequiredViewAsType(source, R.id.reason_sp, "field 'reasonSp'", Spinner.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.backInfoEt = Utils.findRequiredViewAsType(source, R.id.back_info_et, "field 'backInfoEt'", EditText.class);
    target.shopAddressTv = Utils.findRequiredViewAsType(source, R.id.shop_address_tv, "field 'shopAddressTv'", TextView.class);
    target.shopAddressLl = Utils.findRequiredViewAsType(source, R.id.shop_address_ll, "field 'shopAddressLl'", LinearLayout.class);
    target.namePhoneTv = Utils.findRequiredViewAsType(source, R.id.name_phone_tv, "field 'namePhoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.userAddressLl = Utils.findRequiredViewAsType(source, R.id.user_address_ll, "field 'userAddressLl'", LinearLayout.class);
    target.refundInfoEt = Utils.findRequiredViewAsType(source, R.id.refund_info_et, "field 'refundInfoEt'", EditText.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAndBackActivity target = this.target;
    // The field is copied to a local and cleared before the nulls below, so any second call
    // reaches this check and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.serviceSp = null;
    target.reasonSp = null;
    target.moneyTv = null;
    target.numTv = null;
    target.backInfoEt = null;
    target.shopAddressTv = null;
    target.shopAddressLl = null;
    target.namePhoneTv = null;
    target.addressTv = null;
    target.userAddressLl = null;
    target.refundInfoEt = null;
    target.commitTv = null;
  }
}
