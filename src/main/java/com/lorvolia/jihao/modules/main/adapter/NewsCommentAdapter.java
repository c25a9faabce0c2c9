/*
 * Fills each article comment row with the commenter's display name, the comment time and the
 * content text, and loads the avatar from headimgurl into avatar_iv. Each row binds one
 * NewsDetailBean.ArticleCommentsBean item.
 */
package com.lorvolia.jihao.modules.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.main.bean.NewsDetailBean;

import java.util.List;

public class NewsCommentAdapter extends BaseQuickAdapter<NewsDetailBean.ArticleCommentsBean, BaseViewHolder> {


    public NewsCommentAdapter(int layoutResId, @Nullable List<NewsDetailBean.ArticleCommentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDetailBean.ArticleCommentsBean item) {
        helper.setText(R.id.name_tv, item.getShow_name())
                .setText(R.id.time_tv, item.getAdd_time())
                .setText(R.id.content_tv, item.getContent());
        // The avatar is fetched asynchronously, so the text fields appear before the image does.
        GlideApp.with(mContext).load(item.getHeadimgurl())
                .into((ImageView) helper.getView(R.id.avatar_iv));
    }
}
