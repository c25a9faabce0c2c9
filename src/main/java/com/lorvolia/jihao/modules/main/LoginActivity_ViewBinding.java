/*
 * Binds a LoginActivity's toolbar and its two login entries, and routes clicks on both entries to
 * onViewClicked through Butterknife debouncing listeners. The entry views are also kept here, so
 * unbind, which may run only once, can remove their listeners after the activity's fields are
 * nulled.
 */
package com.lorvolia.jihao.modules.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View wechatLoginLlView;

  private View phoneLoginLlView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without a root, the views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Both entries share one handler, and LoginActivity picks the WeChat path or the phone path by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.wechat_login_ll, "field 'wechatLoginLl' and method 'onViewClicked'");
    target.wechatLoginLl = Utils.castView(view, R.id.wechat_login_ll, "field 'wechatLoginLl'", LinearLayout.class);
    wechatLoginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login_ll, "field 'phoneLoginLl' and method 'onViewClicked'");
    target.phoneLoginLl = Utils.castView(view, R.id.phone_login_ll, "field 'phoneLoginLl'", LinearLayout.class);
    phoneLoginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException instead of a null
    // dereference on the cleared view fields.
    this.target = null;

    target.toolbar = null;
    target.wechatLoginLl = null;
    target.phoneLoginLl = null;

    wechatLoginLlView.setOnClickListener(null);
    wechatLoginLlView = null;
    phoneLoginLlView.setOnClickListener(null);
    phoneLoginLlView = null;
  }
}
