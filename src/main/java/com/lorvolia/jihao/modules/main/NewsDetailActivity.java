/*
 * Article detail page: start opens it with an article id and a title, and it fetches the article
 * with its comments to show the picture, the metadata line, the HTML body and the comment list.
 * init reads the extras and shortens the title for the toolbar. It then prepares the web view, the
 * non-scrolling comment list and a LoadSir reload hook that calls loadData, and loads once.
 * refreshData fills the views from the reply and binds the share button again.
 */
package com.lorvolia.jihao.modules.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.ALog;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.model.ShareModel;
import com.lorvolia.jihao.modules.main.adapter.NewsCommentAdapter;
import com.lorvolia.jihao.modules.main.bean.NewsDetailBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情页面
 */
public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.title_tv2)
    TextView titleTv2;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    //页面入口
    public static void start(Context context, String title, String id) {
        // Both extras are read back in init, and id is the value passed to getNewsDetail.
        context.startActivity(new Intent(context, NewsDetailActivity.class).putExtra("id", id).putExtra("title", title));
    }

    String title;
    String id;

    @Override
    protected void init() {
        title = getIntent().getStringExtra("title");
        // Titles longer than nine characters are cut to nine plus an ellipsis, so a 12-character
        // title shows as its first 9 characters followed by "...".
        if (title.length() > 9) {
            title = title.substring(0, 9) + "...";
        }
        id = getIntent().getStringExtra("id");
        initToolbar(toolbar, title, true);
        rightIv.setImageResource(R.mipmap.ic_add);
        // Adding a comment requires a login; otherwise only a prompt is shown and no page opens.
        rightIv.setOnClickListener(v -> {
            if (SPUtil.isLogin()) {
                AddNewsCommentActivity.start(NewsDetailActivity.this, id);
            } else {
                showMessage("请您先登入");
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Vertical scrolling is turned off for the comment list, so the list does not scroll by
        // itself.
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new NewsCommentAdapter(R.layout.item_comment, datas);
        recycler.setAdapter(adapter);
        // When LoadSir asks for a reload, the callback fetches the same id again; loadService is
        // also handed to the observer in loadData.
        loadService = LoadSir.getDefault().register(this, v -> {
            loadData();
        });
        loadData();
    }

    private void loadData() {
        Api.beforeSub(Api.service().getNewsDetail(id)).subscribe(new MObserverResponse<ResponseBody<NewsDetailBean>>(this, loadService) {
            @Override
            protected void onData(ResponseBody<NewsDetailBean> newsDetailBeanResponseBody) {
                NewsDetailActivity.this.refreshData(newsDetailBeanResponseBody.getData());
            }
        });
    }

    /**
     * refreshData clears and refills this list in place and then notifies the adapter that was
     * created with it.
     */
    List<NewsDetailBean.ArticleCommentsBean> datas = new ArrayList<>();
    NewsCommentAdapter adapter;

    private void refreshData(NewsDetailBean newsDetailBean) {
        if (newsDetailBean.getArticle() != null) {
            GlideApp.with(NewsDetailActivity.this).load(newsDetailBean.getArticle().getFile_url()).into(iv);
            String content = newsDetailBean.getArticle().getContents();
            // The body arrives Base64-encoded; it is decoded to bytes and turned into a string
            // with the platform default charset before it is loaded.
            byte[] decode = Base64.decode(content.getBytes(), Base64.DEFAULT);
            String html = new String(decode);
            // Each "<img" gets a width attribute inserted, so <img src="a.png"> becomes <img
            // width="100%" src="a.png">, which makes pictures fit the web view's width.
            String scaledHtml = html.replaceAll("<img", "<img width=\"100%\"");
            ALog.e("content:" + scaledHtml);
            webView.loadDataWithBaseURL(null, scaledHtml, "text/html", "utf-8", null);
            contentTv.setText(newsDetailBean.getArticle().getCat_name() + " | " + newsDetailBean.getArticle().getAdd_time() + " | 爆料人" + newsDetailBean.getArticle().getAuthor());
            titleTv2.setText(newsDetailBean.getArticle().getTitle());
        }
        // A reply without a comment list leaves the earlier comments on screen; otherwise the
        // whole list is replaced.
        if (newsDetailBean.getArticle_comments() != null) {
            datas.clear();
            datas.addAll(newsDetailBean.getArticle_comments());
            adapter.notifyDataSetChanged();
        }
        // The share listener is set again on every load and replaces the earlier one, so it always
        // shares the latest article (with no picture when the response had no article).
        toolbar.findViewById(R.id.share_tv).setOnClickListener(v -> ShareModel.showShare(this, "集好", "我给你推荐了个新商品", newsDetailBean.getShare_url(),
                newsDetailBean.getArticle() == null ? null : newsDetailBean.getArticle().getFile_url()));
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_news_detail;
    }
}
