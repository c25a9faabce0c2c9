/*
 * Binds each account record to one list row, putting its time, its source user's name and its
 * money amount into three text views of the layout given to the constructor.
 */
package com.lorvolia.jihao.modules.promotioncenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.promotioncenter.bean.AccountBean;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<AccountBean.DataBean,BaseViewHolder> {


    public AccountAdapter(int layoutResId, @Nullable List<AccountBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean.DataBean item) {
        // The source user must be present, because its name is read directly and shown after a
        // fixed label.
        helper.setText(R.id.change_time_tv,item.getTime())
                .setText(R.id.desc_tv,"来源: " + item.getFrom_user().getUser_name())
        .setText(R.id.user_money_tv,item.getMoney());
    }
}
