/*
 * Finds each view the goods-detail screen uses in a given root view, stores it in the matching
 * field of the target activity, and attaches click listeners to six views that all forward to the
 * activity's single onViewClicked(View) handler. The one-argument constructor uses the activity's
 * window decor view as the root and delegates to the two-argument one, which does all the work.
 * The six clickable views are also kept in fields here so that unbind() can detach their
 * listeners. unbind() then clears every bound field and the target, and it may run only once per
 * binding.
 */
package com.lorvolia.jihao.modules.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated; set by the constructor and reset to null by unbind(), which uses
   * that null as its marker that bindings were already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these six fields holds one view that got a click listener (go_shop_ll, buy_bt,
   * collect_ll, buy_bt_2, share_ll and call_shop_ll, in constructor order), so unbind() can remove
   * that listener; the other bound views have no listener and need no such field.
   */
  private View view2131296451;

  private View view2131296342;

  private View view2131296370;

  private View view2131296343;

  private View view2131296670;

  private View view2131296346;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view is the top of the activity's window, so every id in its content layout can be
    // found under it; the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class, and the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lostTimeTv = Utils.findRequiredViewAsType(source, R.id.lost_time_tv, "field 'lostTimeTv'", TextView.class);
    target.contextLl = Utils.findRequiredViewAsType(source, R.id.context_ll, "field 'contextLl'", LinearLayout.class);
    target.teseLl = Utils.findRequiredViewAsType(source, R.id.tese_ll, "field 'teseLl'", LinearLayout.class);
    target.detailLl = Utils.findRequiredViewAsType(source, R.id.detail_ll, "field 'detailLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'goodsTitleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.promotionAwardTv = Utils.findRequiredViewAsType(source, R.id.promotion_award_tv, "field 'promotionAwardTv'", TextView.class);
    target.detailWv = Utils.findRequiredViewAsType(source, R.id.detail_wv, "field 'detailWv'", WebView.class);
    target.teseWv = Utils.findRequiredViewAsType(source, R.id.tese_wv, "field 'teseWv'", WebView.class);
    target.gui_ze_ll = Utils.findRequiredViewAsType(source, R.id.gui_ze_ll, "field 'gui_ze_ll'", LinearLayout.class);
    target.promotion_award_ll = Utils.findRequiredViewAsType(source, R.id.promotion_award_ll, "field 'promotion_award_ll'", LinearLayout.class);
    target.shopLl = Utils.findRequiredViewAsType(source, R.id.shop_ll, "field 'shopLl'", LinearLayout.class);
    // go_shop_ll is both a field and a click target, so it is looked up once as a plain View, kept
    // for unbinding, and then cast for the field instead of being found twice.
    view = Utils.findRequiredView(source, R.id.go_shop_ll, "field 'goShopLl' and method 'onViewClicked'");
    target.goShopLl = Utils.castView(view, R.id.go_shop_ll, "field 'goShopLl'", LinearLayout.class);
    view2131296451 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on this view
    // reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners pass the clicked view, so onViewClicked must tell them apart by its
        // id.
        target.onViewClicked(v);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.promoteLl = Utils.findRequiredViewAsType(source, R.id.promote_ll, "field 'promoteLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buy_bt, "field 'buyBt' and method 'onViewClicked'");
    target.buyBt = Utils.castView(view, R.id.buy_bt, "field 'buyBt'", TextView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    // The share icon field is filled from the right_iv id, not from an id with its own name.
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'shareIv'", ImageView.class);
    // collect_ll, buy_bt_2, share_ll and call_shop_ll only get a listener; no activity field is
    // set for them.
    view = Utils.findRequiredView(source, R.id.collect_ll, "method 'onViewClicked'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_bt_2, "method 'onViewClicked'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ll, "method 'onViewClicked'");
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_shop_ll, "method 'onViewClicked'");
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind() on the same binding stops here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means the binding counts as cleared even if a later step in
    // this method fails.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding on to views after
    // unbinding.
    target.toolbar = null;
    target.lostTimeTv = null;
    target.contextLl = null;
    target.teseLl = null;
    target.detailLl = null;
    target.scrollView = null;
    target.banner = null;
    target.goodsTitleTv = null;
    target.priceTv = null;
    target.oldPriceTv = null;
    target.promotionAwardTv = null;
    target.detailWv = null;
    target.teseWv = null;
    target.gui_ze_ll = null;
    target.promotion_award_ll = null;
    target.shopLl = null;
    target.goShopLl = null;
    target.timeTv = null;
    target.timeLl = null;
    target.shopNameTv = null;
    target.addressTv = null;
    target.promoteLl = null;
    target.buyBt = null;
    target.collectIv = null;
    target.shareIv = null;

    // Removing each listener also releases the anonymous listener object, which holds the activity
    // through the captured target.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
