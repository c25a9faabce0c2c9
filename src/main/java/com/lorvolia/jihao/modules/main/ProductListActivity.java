/*
 * Lists the products of one category, whose title and id arrive as intent extras through start.
 * init wires a RecyclerView adapter, pull-to-refresh, adapter-driven load-more, item clicks and a
 * LoadSir retry, then loads page 1. Each path goes through loadData with a REFRESH or LOAD_MORE
 * flag and the shared page counter. refreshData then replaces or extends entities, which is the
 * list the adapter displays, and tells the adapter whether more pages exist.
 */
package com.lorvolia.jihao.modules.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.goods.GoodsDetailActivity;
import com.lorvolia.jihao.modules.main.adapter.HomeProductAdapter;
import com.lorvolia.jihao.modules.main.bean.HomeProductBean;
import com.lorvolia.jihao.modules.main.entity.HomeProductEntity;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    String cateId;
    String title;
    /**
     * The page the next loadData call requests. Refresh paths reset it to 1 and load-more
     * increments it first, so after two load-mores it is 3.
     */
    int page = 1;
    HomeProductAdapter adapter;
    List<HomeProductEntity> entities = new ArrayList<>();

    public static void start(Context context, String title, String cateId) {
        context.startActivity(new Intent(context, ProductListActivity.class)
                .putExtra("title", title)
                .putExtra("cateId", cateId));
    }

    @Override
    protected void init() {
        title = getIntent().getStringExtra("title");
        cateId = getIntent().getStringExtra("cateId");
        initToolbar(toolbar, title, true);
        adapter = new HomeProductAdapter(entities);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The layout's own pull-up is off, so further pages come only from the adapter's load-more
        // listener below.
        refresh.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(LOAD_MORE);
        }, recycler);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsDetailActivity.start(this, entities.get(position).getGoods_id());
        });
        refresh.setOnRefreshListener(refreshlayout -> {
            // The spinner closes after 1500 ms whenever the request finishes.
            refreshlayout.finishRefresh(1500);
            page = 1;
            loadData(REFRESH);
        });
        // The load and error states cover the refresh layout. Retry reloads from page 1.
        loadService = LoadSir.getDefault().register(refresh, view -> {
            page = 1;
            loadData(REFRESH);
        });
        loadData(REFRESH);
    }

    private void loadData(int flag) {
        // Only the first two entries of getPC are sent, as the last two query arguments. The page
        // size is fixed at 10.
        String[] pc = SPUtil.getPC();
        Api.beforeSub(
                Api.service().getHomeProduct("", SPUtil.getUserId(), cateId, "", page + "", "10", pc[0], pc[1])
        ).subscribe(new MObserverResponse<ResponseBody<HomeProductBean>>(this, loadService) {
            @Override
            protected void onData(ResponseBody<HomeProductBean> homeProductBeanResponseBody) {
                refreshData(homeProductBeanResponseBody.getData(), flag);
            }
        });
    }

    private void refreshData(HomeProductBean data, int flag) {
        // The empty view is set on every response, so a list left empty after a refresh shows it.
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        // A null goods list leaves entities and the adapter unchanged, including the load-more
        // state.
        if (data.getGoodslist() != null) {
            if (Utlis.isRefresh(flag)) {
                entities.clear();
                for (HomeProductBean.GoodslistBean bean : data.getGoodslist()) {
                    entities.add(HomeProductEntity.create(bean));
                }
                // setNewData receives the same list object the adapter was built with, after that
                // list has been cleared and refilled.
                adapter.setNewData(entities);
                if (Utlis.notHasMore(data.getLoadst())) {
                    adapter.loadMoreEnd();
                }
            } else if (Utlis.isLoadMore(flag)) {
                for (HomeProductBean.GoodslistBean bean : data.getGoodslist()) {
                    entities.add(HomeProductEntity.create(bean));
                }
                adapter.notifyDataSetChanged();
                if (Utlis.notHasMore(data.getLoadst())) {
                    adapter.loadMoreEnd();
                } else {
                    // Lets the adapter fire the load-more listener again when the user reaches the
                    // end.
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_product_list;
    }

}
