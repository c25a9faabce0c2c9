/*
 * Calls createTeam once, passing the user id as all three arguments. From the response it loads
 * the share image into iv, fills a two-column grid of goods, and arms the share button with the
 * returned share URL. Tapping a goods cell opens its detail screen by goods_id.
 */
package com.lorvolia.jihao.modules.promotioncenter;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.model.ShareModel;
import com.lorvolia.jihao.modules.goods.GoodsDetailActivity;
import com.lorvolia.jihao.modules.promotioncenter.adapter.LevelGoodsAdapter;
import com.lorvolia.jihao.modules.promotioncenter.bean.LevelBean;
import com.lorvolia.jihao.utlis.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class LevelActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv)
    ImageView iv;

    LevelGoodsAdapter adapter;
    List<LevelBean.GoodsListBean> goods = new ArrayList<>();
    Drawable drawable = null;

    @Override
    protected void init() {
        initToolbar(toolbar, "招募令", true);

        rightIv.setImageResource(R.mipmap.ic_share_white);

        // Turns off the grid's own vertical scrolling, so rows past the visible area are reached
        // only if a parent view scrolls.
        recycler.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new LevelGoodsAdapter(R.layout.item_level_goods, goods);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes goods, the same list the adapter holds, so the two stay aligned
            // while goods is changed only in refreshData.
            GoodsDetailActivity.start(this, goods.get(position).getGoods_id());
        });
        recycler.setAdapter(adapter);

        loadData();
    }

    private void loadData() {
        String userId = SPUtil.getUserId();
        Api.beforeSub(Api.service().createTeam(userId, userId, userId))
                .subscribe(new MObserverResponse<ResponseBody<LevelBean>>(this) {
                    @Override
                    protected void onData(ResponseBody<LevelBean> result) {
                        refreshData(result.getData());
                    }
                });
    }

    private void refreshData(LevelBean data) {
        // Uses a SimpleTarget rather than into(iv), so the drawable is loaded at its original size
        // and set on the view directly.
        Glide.with(this).load(data.getShare_img()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                iv.setImageDrawable(resource);
            }
        });
        // Clears and refills the same list object the adapter was built with, so
        // notifyDataSetChanged is enough to redraw.
        goods.clear();
        goods.addAll(data.getGoods_list());
        adapter.notifyDataSetChanged();

        // Set only after data arrives, so tapping share does nothing before the first response.
        // Each response replaces the listener with one that uses the new share URL.
        rightIv.setOnClickListener(v -> {
            ShareModel.showShareUrl(this, "极好", "成为极好会员，让你买的多省的多，会员终身享受平台商品85折，还送优惠券。", data.getShare_url(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_level;
    }
}
