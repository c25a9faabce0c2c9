/*
 * Turns each account-log entry of the withdrawal history into one row, showing time, type, payment
 * status and amount as given, and the admin and merchant notes behind fixed labels.
 */
package com.lorvolia.jihao.modules.business.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.business.bean.WithdrawalsRecordBean;

import java.util.List;

public class WithdrawalsRecordAdapter extends BaseQuickAdapter<WithdrawalsRecordBean.AccountLogBean,BaseViewHolder> {

    public WithdrawalsRecordAdapter(int layoutResId, @Nullable List<WithdrawalsRecordBean.AccountLogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalsRecordBean.AccountLogBean item) {
        // Only the two notes get labels; the other four values are shown unchanged, and string
        // concatenation turns a null note into the text null after its label.
        helper.setText(R.id.time_tv,item.getAdd_time())
                .setText(R.id.type_tv,item.getType())
                .setText(R.id.short_admin_note_tv,"管理员备注:"+item.getShort_admin_note())
                .setText(R.id.short_user_note_tv,"商家备注:"+item.getShort_user_note())
                .setText(R.id.pay_status_tv,item.getPay_status())
                .setText(R.id.amount_tv,item.getAmount())
        ;
    }
}
