/*
 * Binds the user's group-buy entries to rows with activity name, needed head count, a status
 * message and thumbnail, and registers two buttons per row whose clicks go to the owning list's
 * child-click listener.
 */
package com.lorvolia.jihao.modules.fightgroup.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.fightgroup.bean.MyFightGroupBean;

import java.util.List;

/**
 * 我的拼团
 */

public class MyFightGroupAdapter extends BaseQuickAdapter<MyFightGroupBean.DataBean, BaseViewHolder> {
    public MyFightGroupAdapter(int layoutResId, @Nullable List<MyFightGroupBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFightGroupBean.DataBean item) {

        // Status "0" means ongoing and "1" means succeeded; any other value shows as failed,
        // including null, because equals is called on the literal.
        String status = "0".equals(item.getStatus()) ? "正在进行中" :
                "1".equals(item.getStatus()) ? "拼团成功" : "拼团失败";

        helper.setText(R.id.name_tv, item.getAct_name())
                .setText(R.id.count_tv, item.getNeed_people())
                .setText(R.id.message_tv, status)
                .addOnClickListener(R.id.view_order)
                .addOnClickListener(R.id.view_detail);

        GlideApp.with(mContext).load(item.getGoods_thumb()).into((ImageView) helper.getView(R.id.logo_iv));
    }


}
