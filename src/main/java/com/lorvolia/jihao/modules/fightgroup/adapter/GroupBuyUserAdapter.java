/*
 * Shows one avatar per participant order of a group-buy detail; each row only loads the follower's
 * head image URL into its image view through Glide and binds no text.
 */
package com.lorvolia.jihao.modules.fightgroup.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.fightgroup.bean.GroupDetailBean;

import java.util.List;

/**
 * 拼团详情 拼团用户列表
 */

public class GroupBuyUserAdapter extends BaseQuickAdapter<GroupDetailBean.PintuanOrdersBean,BaseViewHolder> {
    public GroupBuyUserAdapter(int layoutResId, @Nullable List<GroupDetailBean.PintuanOrdersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDetailBean.PintuanOrdersBean item) {
        GlideApp.with(mContext)
                .load(item.getFollow_user_head())
                .into((ImageView) helper.getView(R.id.avatar_iv));
    }
}
