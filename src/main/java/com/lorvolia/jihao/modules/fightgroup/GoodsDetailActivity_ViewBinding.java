/*
 * Connects a GoodsDetailActivity to its layout. The constructor finds fifteen views by id and
 * stores them in the activity's fields. It also wires three of them (share, buy and
 * create-group-buy) so that a click calls the activity's onViewClicked with the clicked view.
 * unbind undoes this by clearing the activity's fields and the three listeners, and it may run
 * only once per binding. Every lookup is required, so the activity's layout must already be in
 * place when the binding is constructed.
 */
package com.lorvolia.jihao.modules.fightgroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private GoodsDetailActivity target;

  /**
   * The three clickable views are kept here only so that unbind can detach their listeners.
   */
  private View viewShareLl;

  private View viewBuyRl;

  private View viewCreateGroupBuy;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // named class. The quoted text names the field in that error.
    target.menuLl = Utils.findRequiredViewAsType(source, R.id.menu_ll, "field 'menuLl'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // Clickable views are found once as a plain View and cast for the field. The same instance
    // receives the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
    target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    viewShareLl = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has moved
    // past the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, and the activity tells them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_rl, "field 'buyRl' and method 'onViewClicked'");
    target.buyRl = Utils.castView(view, R.id.buy_rl, "field 'buyRl'", RelativeLayout.class);
    viewBuyRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_group_buy, "field 'createGroupBuy' and method 'onViewClicked'");
    target.createGroupBuy = Utils.castView(view, R.id.create_group_buy, "field 'createGroupBuy'", LinearLayout.class);
    viewCreateGroupBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.detailWv = Utils.findRequiredViewAsType(source, R.id.detail_wv, "field 'detailWv'", WebView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.newPintuanLl = Utils.findRequiredViewAsType(source, R.id.new_pintuan_ll, "field 'newPintuanLl'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Clearing target before anything else makes a second call fail here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuLl = null;
    target.statusTv = null;
    target.shareLl = null;
    target.buyRl = null;
    target.createGroupBuy = null;
    target.toolbar = null;
    target.banner = null;
    target.nameTv = null;
    target.priceTv = null;
    target.detailWv = null;
    target.detailTv = null;
    target.timeTv = null;
    target.recycler = null;
    target.newPintuanLl = null;
    target.layout = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which refer
    // back to the activity.
    viewShareLl.setOnClickListener(null);
    viewShareLl = null;
    viewBuyRl.setOnClickListener(null);
    viewBuyRl = null;
    viewCreateGroupBuy.setOnClickListener(null);
    viewCreateGroupBuy = null;
  }
}
