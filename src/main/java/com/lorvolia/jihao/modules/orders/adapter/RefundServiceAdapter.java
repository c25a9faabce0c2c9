/*
 * Binds refund service types to rows, showing each type's name and description. It picks the row
 * icon from the service id and loads it into logo_iv with Glide.
 */
package com.lorvolia.jihao.modules.orders.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.orders.bean.RefundServiceBean;

import java.util.List;

public class RefundServiceAdapter extends BaseQuickAdapter<RefundServiceBean.ServiceTypeBean, BaseViewHolder> {
    public RefundServiceAdapter(int layoutResId, @Nullable List<RefundServiceBean.ServiceTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundServiceBean.ServiceTypeBean item) {
        helper.setText(R.id.type_tv, item.getService_name())
                .setText(R.id.message_tv, item.getService_desc());
        // The change icon is the default, so any id not listed below, such as "4", keeps it. Ids
        // "1" and "2" share the refund icon. A null id makes the String switch throw a
        // NullPointerException.
        int icon = R.mipmap.ic_change;
        switch (item.getService_id()) {
            case "1":
            case "2":
                icon = R.mipmap.ic_refund;
                break;
            case "3":
                icon = R.mipmap.ic_change;
                break;
        }
        GlideApp.with(mContext).load(icon).into((ImageView) helper.getView(R.id.logo_iv));
    }
}
