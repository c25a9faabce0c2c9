/*
 * Connects the fragment's annotated view fields to the views inside its inflated layout and clears
 * them again on unbind. The constructor looks up each id in the source view and casts it to the
 * field's type, and unbind sets every field back to null.
 */
package com.lorvolia.jihao.modules.promotioncenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PerformanceRankingDetailFragment_ViewBinding implements Unbinder {
  private PerformanceRankingDetailFragment target;

  @UiThread
  public PerformanceRankingDetailFragment_ViewBinding(PerformanceRankingDetailFragment target,
                                                      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is missing or its view has a different
    // type, and it names the quoted field in that error.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceRankingDetailFragment target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.noticeTv = null;
    target.recycler = null;
  }
}
