/*
 * Binds the user's own bargain rows: the activity name, the current price after a fixed label, a
 * Glide thumbnail, and a result badge chosen from the status code.
 */
package com.lorvolia.jihao.modules.bargain.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.bargain.bean.MyBargainBean;

import java.util.List;

public class MyBargainAdapter extends BaseQuickAdapter<MyBargainBean.DataBean, BaseViewHolder> {
    public MyBargainAdapter(int layoutResId, @Nullable List<MyBargainBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBargainBean.DataBean item) {
        helper.setText(R.id.name_tv, item.getAct_name())
                .setText(R.id.price_tv, "当前价格:" + item.getNew_price());
        ImageView imageView = helper.getView(R.id.logo_iv);
        GlideApp.with(mContext).load(item.getGoods_thumb()).into(imageView);
        ImageView status_iv = helper.getView(R.id.status_iv);
        // Status "1" shows the success badge and "2" the failure badge.
        if (item.getStatus().equals("1")) {
            status_iv.setVisibility(View.VISIBLE);
            status_iv.setImageResource(R.mipmap.ic_act_success);
        } else if (item.getStatus().equals("2")) {
            status_iv.setVisibility(View.VISIBLE);
            status_iv.setImageResource(R.mipmap.ic_act_fail);
        } else {
            // GONE is set explicitly because rows are recycled and may still show a badge from an
            // earlier item.
            status_iv.setVisibility(View.GONE);
        }
    }
}
