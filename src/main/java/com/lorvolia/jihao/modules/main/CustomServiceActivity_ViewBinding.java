/*
 * Connects a CustomServiceActivity to the views of its form and routes their clicks back to it.
 * The constructor looks up the toolbar, five topic views, two text inputs and the submit button
 * and assigns them to the activity's fields. The six clickable views get a Butterknife debouncing
 * listener that calls onViewClicked. Those six views are also kept here, so unbind can detach
 * their listeners after clearing the activity's fields; unbind may run only once.
 */
package com.lorvolia.jihao.modules.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class CustomServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it is
   * being called a second time.
   */
  private CustomServiceActivity target;

  /**
   * Held only so unbind can remove this view's click listener after the activity's own field has
   * been cleared.
   */
  private View session0TvView;

  private View session1TvView;

  private View session2TvView;

  private View session3TvView;

  private View session4TvView;

  private View commitBtView;

  @UiThread
  public CustomServiceActivity_ViewBinding(CustomServiceActivity target) {
    // Without an explicit root, the lookup starts at the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomServiceActivity_ViewBinding(final CustomServiceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is fetched once as a plain View, cast to TextView for the field, and reused for the
    // listener; a missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.session_0_tv, "field 'session0Tv' and method 'onViewClicked'");
    target.session0Tv = Utils.castView(view, R.id.session_0_tv, "field 'session0Tv'", TextView.class);
    session0TvView = view;
    // The listener captures the final target, so clicks reach the activity bound here; the
    // debouncing base class drops further clicks on any of its listeners until a re-enable step it
    // posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.session_1_tv, "field 'session1Tv' and method 'onViewClicked'");
    target.session1Tv = Utils.castView(view, R.id.session_1_tv, "field 'session1Tv'", TextView.class);
    session1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.session_2_tv, "field 'session2Tv' and method 'onViewClicked'");
    target.session2Tv = Utils.castView(view, R.id.session_2_tv, "field 'session2Tv'", TextView.class);
    session2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.session_3_tv, "field 'session3Tv' and method 'onViewClicked'");
    target.session3Tv = Utils.castView(view, R.id.session_3_tv, "field 'session3Tv'", TextView.class);
    session3TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.session_4_tv, "field 'session4Tv' and method 'onViewClicked'");
    target.session4Tv = Utils.castView(view, R.id.session_4_tv, "field 'session4Tv'", TextView.class);
    session4TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    // The submit button shares the onViewClicked handler with the topic views, and the activity
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    commitBtView = view;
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
    CustomServiceActivity target = this.target;
    // this.target is cleared right after this check, so a second unbind throws here instead of
    // dereferencing the view references nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.session0Tv = null;
    target.session1Tv = null;
    target.session2Tv = null;
    target.session3Tv = null;
    target.session4Tv = null;
    target.titleEt = null;
    target.contentEt = null;
    target.commitBt = null;

    // Removing the listeners means the views no longer reach the activity through the captured
    // target.
    session0TvView.setOnClickListener(null);
    session0TvView = null;
    session1TvView.setOnClickListener(null);
    session1TvView = null;
    session2TvView.setOnClickListener(null);
    session2TvView = null;
    session3TvView.setOnClickListener(null);
    session3TvView = null;
    session4TvView.setOnClickListener(null);
    session4TvView = null;
    commitBtView.setOnClickListener(null);
    commitBtView = null;
  }
}
