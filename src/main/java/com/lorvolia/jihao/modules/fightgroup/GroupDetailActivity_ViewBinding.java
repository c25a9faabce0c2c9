/*
 * Binds a GroupDetailActivity to its layout. The constructor finds twelve views by id, stores them
 * in the activity's fields and routes clicks on the share and join views to onViewClicked. unbind
 * clears those fields and both listeners, and it can be called only once per binding.
 */
package com.lorvolia.jihao.modules.fightgroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  private View viewShareLl;

  /**
   * Held so unbind can remove this view's listener; the activity's own field for the same view is
   * nulled separately.
   */
  private View viewJoinGroupBuy;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.needPeopleTv = Utils.findRequiredViewAsType(source, R.id.need_people_tv, "field 'needPeopleTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Both click targets call the same onViewClicked. In GroupDetailActivity only the join view's
    // id has a case, so a share click reaches the method and falls through the switch.
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
    target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    viewShareLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_group_buy, "field 'joinGroupBuy' and method 'onViewClicked'");
    target.joinGroupBuy = Utils.castView(view, R.id.join_group_buy, "field 'joinGroupBuy'", LinearLayout.class);
    viewJoinGroupBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.menuLl = Utils.findRequiredViewAsType(source, R.id.menu_ll, "field 'menuLl'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.logoIv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.timeTv = null;
    target.needPeopleTv = null;
    target.recycler = null;
    target.shareLl = null;
    target.joinGroupBuy = null;
    target.menuLl = null;
    target.statusTv = null;
    target.layout = null;

    // Detaching the listeners drops the anonymous listeners that refer back to the activity.
    viewShareLl.setOnClickListener(null);
    viewShareLl = null;
    viewJoinGroupBuy.setOnClickListener(null);
    viewJoinGroupBuy = null;
  }
}
