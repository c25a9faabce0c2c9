/*
 * Binds ChangePasswordActivity's toolbar and three password fields by id and sets a click listener
 * on the commit view that calls the no-argument onViewClicked. The activity has no field for the
 * commit view, so this class keeps it only so that unbind can remove the listener. unbind works
 * once and throws on a second call.
 */
package com.lorvolia.jihao.modules.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View commitView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oldPassEt = Utils.findRequiredViewAsType(source, R.id.old_pass_et, "field 'oldPassEt'", EditText.class);
    target.passEt = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'passEt'", EditText.class);
    target.conPassEt = Utils.findRequiredViewAsType(source, R.id.con_pass_et, "field 'conPassEt'", EditText.class);
    // Found as a plain View because only its click is needed, not a typed field.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.oldPassEt = null;
    target.passEt = null;
    target.conPassEt = null;

    // Removing the listener stops the view from referring to the activity after unbind.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
