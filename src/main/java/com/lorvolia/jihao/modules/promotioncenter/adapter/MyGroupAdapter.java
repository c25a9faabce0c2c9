/*
 * Shows each team member as a list row: name, location and sex as text, and an avatar image loaded
 * by Glide.
 */
package com.lorvolia.jihao.modules.promotioncenter.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.promotioncenter.bean.MyGroupBean;

import java.util.List;

public class MyGroupAdapter extends BaseQuickAdapter<MyGroupBean.TeamBean,BaseViewHolder> {


    public MyGroupAdapter(int layoutResId, @Nullable List<MyGroupBean.TeamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGroupBean.TeamBean item) {
        // The text fields are set through chained setText calls before the avatar load starts, so
        // a row can show its text before its image arrives.
        helper.setText(R.id.name_tv,item.getName())
                .setText(R.id.address_tv,item.getLocal())
        .setText(R.id.sex_tv,item.getSex());
        GlideApp.with(mContext)
                .load(item.getAvatar())
                .into((ImageView) helper.getView(R.id.avatar_iv));
    }
}
