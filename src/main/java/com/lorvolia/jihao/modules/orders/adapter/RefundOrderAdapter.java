/*
 * Binds each refund action step of a RefundOrderBean to one row, filling four text views from the
 * step's info, refund status, return status and action time.
 */
package com.lorvolia.jihao.modules.orders.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.orders.bean.RefundOrderBean;

import java.util.List;

public class RefundOrderAdapter extends BaseQuickAdapter<RefundOrderBean.ActionListBean, BaseViewHolder> {
    public RefundOrderAdapter(int layoutResId, @Nullable List<RefundOrderBean.ActionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundOrderBean.ActionListBean item) {
        // BaseViewHolder setters return the holder itself, which lets all four bindings chain in
        // one statement.
        helper.setText(R.id.info_tv, item.getAction_info())
                .setText(R.id.status_tv, item.getRefund_status())
                .setText(R.id.return_status_tv, item.getReturn_status())
                .setText(R.id.time_tv, item.getAction_time());
    }
}
