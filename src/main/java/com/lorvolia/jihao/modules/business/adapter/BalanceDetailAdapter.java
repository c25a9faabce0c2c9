/*
 * Binds each balance-change entry to one list row, showing its change time, description and amount
 * as text taken straight from the bean's getters; BaseQuickAdapter calls convert once per row
 * being bound.
 */
package com.lorvolia.jihao.modules.business.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.business.bean.BalanceDetailBean;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceDetailBean.AccountListBean,BaseViewHolder> {

    public BalanceDetailAdapter(int layoutResId, @Nullable List<BalanceDetailBean.AccountListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetailBean.AccountListBean item) {
        // Values are set without formatting, so the amount appears exactly as the bean's string
        // holds it.
        helper.setText(R.id.time_tv,item.getChange_time())
                .setText(R.id.change_desc_tv,item.getChange_desc())
                .setText(R.id.amount_tv,item.getAmount());
    }
}
