/*
 * Renders one ranking row per RankingEntity with name, amount, rank number and avatar.
 * PerformanceRankingDetailFragment fills the list with entities built from either income or
 * popularity data.
 */
package com.lorvolia.jihao.modules.promotioncenter.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.promotioncenter.entity.RankingEntity;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<RankingEntity,BaseViewHolder> {


    public RankingAdapter(int layoutResId, @Nullable List<RankingEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingEntity item) {
        helper.setText(R.id.name_tv,item.getName())
                .setText(R.id.amount_tv,item.getAmount())
                .setText(R.id.ranking_tv,item.getRank()+"");
        GlideApp.with(mContext)
                .load(item.getAvatar())
                .into((ImageView) helper.getView(R.id.avatar_iv));
    }
}
