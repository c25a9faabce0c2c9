/*
 * Connects BargainGoodsActivity's view fields and click handler to the inflated layout, and
 * releases them again. The constructor looks up each required view by id, casts it and stores it
 * in the activity. It also wires the commit button and the share row to onClick. unbind later
 * clears those fields and listeners, and it may run only once per binding.
 */
package com.lorvolia.jihao.modules.bargain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;
import com.youth.banner.Banner;

public class BargainGoodsActivity_ViewBinding implements Unbinder {
  private BargainGoodsActivity target;

  private View commitBtView;
  private View shareRlView;

  @UiThread
  public BargainGoodsActivity_ViewBinding(BargainGoodsActivity target) {
    // With no root given, views are searched from the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainGoodsActivity_ViewBinding(final BargainGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.topRecycler = Utils.findRequiredViewAsType(source, R.id.top_recycler, "field 'topRecycler'", RecyclerView.class);
    target.cutRecycler = Utils.findRequiredViewAsType(source, R.id.cut_recycler, "field 'cutRecycler'", RecyclerView.class);
    target.detailWv = Utils.findRequiredViewAsType(source, R.id.detail_wv, "field 'detailWv'", WebView.class);
    // commit_bt is both a field and a click target: it is found once, cast for the field and kept
    // in commitBtView for unbind. share_rl is only a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onClick'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", TextView.class);
    commitBtView = view;
    // The listener hands each click to doClick, which forwards it to onClick; both views route to
    // that one method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.buyLl = Utils.findRequiredViewAsType(source, R.id.buy_ll, "field 'buyLl'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_rl, "method 'onClick'");
    shareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainGoodsActivity target = this.target;
    // target is nulled before anything else, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.banner = null;
    target.titleTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.priceTv = null;
    target.timeTv = null;
    target.topRecycler = null;
    target.cutRecycler = null;
    target.detailWv = null;
    target.commitBt = null;
    target.messageTv = null;
    target.statusTv = null;
    target.buyLl = null;
    target.layout = null;

    // The anonymous listeners capture target, so removing them stops the views from holding a
    // reference back to the activity.
    commitBtView.setOnClickListener(null);
    commitBtView = null;
    shareRlView.setOnClickListener(null);
    shareRlView = null;
  }
}
