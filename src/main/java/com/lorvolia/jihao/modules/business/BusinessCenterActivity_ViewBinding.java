/*
 * Wires BusinessCenterActivity's views and click handling. It assigns each bound field by id from
 * a source view. For the seven clickable views it also keeps the raw View and attaches a listener
 * that forwards to the activity's onViewClicked. unbind then nulls the activity's fields, detaches
 * those listeners and clears the kept views, and it may run only once.
 */
package com.lorvolia.jihao.modules.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class BusinessCenterActivity_ViewBinding implements Unbinder {
  private BusinessCenterActivity target;

  /**
   * These seven views are kept here because unbind must remove their click listeners after the
   * activity's own fields have been nulled.
   */
  private View scannerIvView;
  private View confirmIvView;
  private View yueLlView;
  private View shouruLlView;
  private View goodsSumLlView;
  private View orderNumLlView;
  private View withdrawalsRecordLlView;

  @UiThread
  public BusinessCenterActivity_ViewBinding(BusinessCenterActivity target) {
    // The window's decor view is searched when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCenterActivity_ViewBinding(final BusinessCenterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up once as a plain View and then cast separately, so the same instance
    // can be stored, cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.scanner_iv, "field 'scannerIv' and method 'onViewClicked'");
    target.scannerIv = Utils.castView(view, R.id.scanner_iv, "field 'scannerIv'", ImageView.class);
    scannerIvView = view;
    // Butterknife's debouncing listener drops a repeat tap that arrives before the previous click
    // has been handled, then passes the view to onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_iv, "field 'confirmIv' and method 'onViewClicked'");
    target.confirmIv = Utils.castView(view, R.id.confirm_iv, "field 'confirmIv'", ImageView.class);
    confirmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text views are only written, never clicked, so they are bound without a listener or a
    // kept view.
    target.yueTv = Utils.findRequiredViewAsType(source, R.id.yue_tv, "field 'yueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yue_ll, "field 'yueLl' and method 'onViewClicked'");
    target.yueLl = Utils.castView(view, R.id.yue_ll, "field 'yueLl'", LinearLayout.class);
    yueLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shouruTv = Utils.findRequiredViewAsType(source, R.id.shouru_tv, "field 'shouruTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouru_ll, "field 'shouruLl' and method 'onViewClicked'");
    target.shouruLl = Utils.castView(view, R.id.shouru_ll, "field 'shouruLl'", LinearLayout.class);
    shouruLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goodsSumTv = Utils.findRequiredViewAsType(source, R.id.goods_sum_tv, "field 'goodsSumTv'", TextView.class);
    // No listener here: the code text is read by handleCode when the confirm icon is tapped.
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.goods_sum_ll, "field 'goodsSumLl' and method 'onViewClicked'");
    target.goodsSumLl = Utils.castView(view, R.id.goods_sum_ll, "field 'goodsSumLl'", LinearLayout.class);
    goodsSumLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_num_ll, "field 'orderNumLl' and method 'onViewClicked'");
    target.orderNumLl = Utils.castView(view, R.id.order_num_ll, "field 'orderNumLl'", LinearLayout.class);
    orderNumLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last clickable view follows the same find, cast, keep and listen steps as the six before
    // it.
    view = Utils.findRequiredView(source, R.id.withdrawals_record_ll, "field 'withdrawalsRecordLl' and method 'onViewClicked'");
    target.withdrawalsRecordLl = Utils.castView(view, R.id.withdrawals_record_ll, "field 'withdrawalsRecordLl'", LinearLayout.class);
    withdrawalsRecordLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCenterActivity target = this.target;
    // A second unbind throws, which also prevents setOnClickListener on the already cleared views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first. After that the listeners can be detached only
    // through the views kept in this class.
    target.toolbar = null;
    target.scannerIv = null;
    target.confirmIv = null;
    target.yueTv = null;
    target.yueLl = null;
    target.shouruTv = null;
    target.shouruLl = null;
    target.goodsSumTv = null;
    target.codeEt = null;
    target.goodsSumLl = null;
    target.orderNumTv = null;
    target.orderNumLl = null;
    target.withdrawalsRecordLl = null;

    // Removing each listener drops the anonymous class's reference to the activity, and then the
    // kept view reference is cleared.
    scannerIvView.setOnClickListener(null);
    scannerIvView = null;
    confirmIvView.setOnClickListener(null);
    confirmIvView = null;
    yueLlView.setOnClickListener(null);
    yueLlView = null;
    shouruLlView.setOnClickListener(null);
    shouruLlView = null;
    goodsSumLlView.setOnClickListener(null);
    goodsSumLlView = null;
    orderNumLlView.setOnClickListener(null);
    orderNumLlView = null;
    withdrawalsRecordLlView.setOnClickListener(null);
    withdrawalsRecordLlView = null;
  }
}
