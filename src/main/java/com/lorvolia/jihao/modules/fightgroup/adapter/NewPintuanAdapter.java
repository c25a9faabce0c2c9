/*
 * Lists the open group-buys that others have started on a goods detail page: the starter's
 * nickname and avatar, the creation time, the unit price and how many people are still missing.
 */
package com.lorvolia.jihao.modules.fightgroup.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.fightgroup.bean.GoodsDetailBean;

import java.util.List;

/**
 * 新的拼团列表 拼团详情
 */

public class NewPintuanAdapter extends BaseQuickAdapter<GoodsDetailBean.NewPinTuan, BaseViewHolder> {
    public NewPintuanAdapter(int layoutResId, @Nullable List<GoodsDetailBean.NewPinTuan> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.NewPinTuan item) {
        helper.setText(R.id.name_tv, item.getUser_nickname())
                .setText(R.id.time_tv, item.getCreate_time())
                .setText(R.id.price_tv, item.getPrice() + "/件")
                .setText(R.id.need_people_tv, "还差" + item.getAvailable_people() + "人，火速参团 >>");

        GlideApp.with(mContext).load(item.getUser_head()).into((ImageView) helper.getView(R.id.avatar_iv));
    }
}
