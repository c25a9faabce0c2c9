/*
 * Fills each news row from a NewsBean.DataBean: the short title goes into title_tv, the add time
 * into time_tv, and the image from file_url is loaded into logo_iv.
 */
package com.lorvolia.jihao.modules.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.main.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean.DataBean, BaseViewHolder> {


    public NewsAdapter(int layoutResId, @Nullable List<NewsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.DataBean item) {
        helper.setText(R.id.title_tv, item.getShort_title())
                .setText(R.id.time_tv, item.getAdd_time());
        // Glide loads asynchronously into the view from this holder, tied to the adapter's
        // context.
        GlideApp.with(mContext).load(item.getFile_url())
                .into((ImageView) helper.getView(R.id.logo_iv));
    }
}
