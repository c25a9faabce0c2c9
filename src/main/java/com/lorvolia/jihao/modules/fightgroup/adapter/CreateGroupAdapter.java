/*
 * Binds each price tier of a group-buy goods item to one row, showing the group size and its price
 * as one title.
 */
package com.lorvolia.jihao.modules.fightgroup.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.fightgroup.bean.GoodsDetailBean;

import java.util.List;

/**
 * 创建拼团
 */

public class CreateGroupAdapter extends BaseQuickAdapter<GoodsDetailBean.PintuanBean.PriceLadderBean, BaseViewHolder> {
    public CreateGroupAdapter(int layoutResId, @Nullable List<GoodsDetailBean.PintuanBean.PriceLadderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.PintuanBean.PriceLadderBean item) {
        // TextUtils.isEmpty treats null and "" alike, and either one falls back to the raw price
        // with a yen sign; e.g. amount 3, price 59 and no formatted price give "3人团/¥59".
        String price = TextUtils.isEmpty(item.getFormated_price())? "¥" + item.getPrice():item.getFormated_price();
        helper.setText(R.id.title_tv,item.getAmount() + "人团/" + price);

    }
}
