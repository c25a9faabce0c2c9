/*
 * Binds the comment screen's toolbar, text field and commit button from a root view into the
 * activity, and routes commit button clicks to the activity's onClick(). The button view is also
 * kept here so that unbind() can remove its listener after clearing the activity's fields.
 * unbind() may run only once.
 */
package com.lorvolia.jihao.modules.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class AddNewsCommentActivity_ViewBinding implements Unbinder {
  private AddNewsCommentActivity target;

  private View view2131296373;

  @UiThread
  public AddNewsCommentActivity_ViewBinding(AddNewsCommentActivity target) {
    // Uses the window decor view as the root, so the activity's layout must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewsCommentActivity_ViewBinding(final AddNewsCommentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    // The commit button is looked up once as a plain View, because it serves both as the listener
    // target and, after a checked cast, as the commitBt field.
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onClick'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    view2131296373 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls onClick() only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewsCommentActivity target = this.target;
    // A second unbind() throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.contentEt = null;
    target.commitBt = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
