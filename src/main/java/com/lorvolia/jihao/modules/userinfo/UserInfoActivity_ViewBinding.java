/*
 * Connects UserInfoActivity to its layout: it looks up each view by id, stores it in the
 * activity's matching field, and attaches a click listener to seven of them. Each listener
 * forwards to the activity's onViewClicked(), which chooses its action from the view id. The
 * constructor must run after the content view is set, and unbind() reverses everything exactly
 * once. After unbind(), the activity's view fields are null and the listeners are detached.
 */
package com.lorvolia.jihao.modules.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind() clears it, and a second unbind() detects the null.
   */
  private UserInfoActivity target;

  /**
   * Kept only so unbind() can detach their listeners. The phone, email and name rows have no field
   * in the activity, so these references are their only handles.
   */
  private View addressRlView;
  private View passRlView;
  private View authorRlView;
  private View logoutBtView;
  private View phoneRlView;
  private View emailRlView;
  private View nameRlView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the quoted
    // description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.accountNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv_2, "field 'accountNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.avatarNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv_3, "field 'avatarNameTv'", TextView.class);
    // The view is looked up first and cast separately because the same instance is both stored in
    // a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onViewClicked'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    addressRlView = view;
    // ButterKnife's debouncing listener ignores a second click arriving while one is still being
    // handled, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_rl, "field 'passRl' and method 'onViewClicked'");
    target.passRl = Utils.castView(view, R.id.pass_rl, "field 'passRl'", RelativeLayout.class);
    passRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.author_rl, "field 'authorRl' and method 'onViewClicked'");
    target.authorRl = Utils.castView(view, R.id.author_rl, "field 'authorRl'", RelativeLayout.class);
    authorRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_bt, "field 'logoutBt' and method 'onViewClicked'");
    target.logoutBt = Utils.castView(view, R.id.logout_bt, "field 'logoutBt'", Button.class);
    logoutBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    // This row has only a click binding and no activity field, so its lookup message names only
    // the method.
    view = Utils.findRequiredView(source, R.id.phone_rl, "method 'onViewClicked'");
    phoneRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_rl, "method 'onViewClicked'");
    emailRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_rl, "method 'onViewClicked'");
    nameRlView = view;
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
    UserInfoActivity target = this.target;
    // Guards against a second call, which would otherwise dereference views that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity does not keep the view tree alive after unbinding.
    target.toolbar = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.accountNameTv = null;
    target.phoneTv = null;
    target.emailTv = null;
    target.avatarNameTv = null;
    target.addressRl = null;
    target.passRl = null;
    target.authorRl = null;
    target.logoutBt = null;
    target.versionTv = null;

    // Listeners are detached because each one captures the activity through target.
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    passRlView.setOnClickListener(null);
    passRlView = null;
    authorRlView.setOnClickListener(null);
    authorRlView = null;
    logoutBtView.setOnClickListener(null);
    logoutBtView = null;
    phoneRlView.setOnClickListener(null);
    phoneRlView = null;
    emailRlView.setOnClickListener(null);
    emailRlView = null;
    nameRlView.setOnClickListener(null);
    nameRlView = null;
  }
}
