/*
 * Shows product search results for a keyword that start passes in the key extra. It uses a shared
 * page counter. The refresh and retry paths reset it to 1, and the adapter-driven load-more
 * increments it. refreshData replaces or appends entries in the list the adapter shows. The
 * keyword goes in the API's fourth argument, and the category argument is left empty.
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

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    String keyword;
    /**
     * The next page to request. For example, after one load-more it is 2, and a pull-to-refresh or
     * retry sets it back to 1 before loading.
     */
    int page = 1;
    HomeProductAdapter adapter;
    List<HomeProductEntity> entities = new ArrayList<>();

    public static void start(Context context, String key) {
        context.startActivity(new Intent(context, SearchResultActivity.class)
                .putExtra("key", key));
    }

    @Override
    protected void init() {
        keyword = getIntent().getStringExtra("key");
        initToolbar(toolbar, "搜索结果", true);
        adapter = new HomeProductAdapter(entities);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // Paging is driven by the adapter's load-more callback, not by the refresh layout's
        // pull-up.
        refresh.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(LOAD_MORE);
        }, recycler);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsDetailActivity.start(this, entities.get(position).getGoods_id());
        });
        refresh.setOnRefreshListener(refreshlayout -> {
            refreshlayout.finishRefresh(1500);
            page = 1;
            loadData(REFRESH);
        });
        // Registered on the activity itself, so the load and error states cover its whole content.
        // A retry restarts at page 1.
        loadService = LoadSir.getDefault().register(this, view -> {
            page = 1;
            loadData(REFRESH);
        });
        loadData(REFRESH);
    }


    private void loadData(int flag) {
        String[] pc = SPUtil.getPC();
        // Only the first two entries of getPC are sent. The page size is fixed at 10, and page is
        // read when the request is built.
        Api.beforeSub(
                Api.service().getHomeProduct("", SPUtil.getUserId(), "", keyword, page + "", "10", pc[0], pc[1])
        ).subscribe(new MObserverResponse<ResponseBody<HomeProductBean>>(this, loadService) {
            @Override
            protected void onData(ResponseBody<HomeProductBean> homeProductBeanResponseBody) {
                refreshData(homeProductBeanResponseBody.getData(), flag);
            }
        });
    }

    private void refreshData(HomeProductBean data, int flag) {
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        // With a null goods list nothing changes, apart from the empty view set above.
        if (data.getGoodslist() != null) {
            if (Utlis.isRefresh(flag)) {
                // A refresh discards all loaded items before adding page 1, so results from
                // earlier pages never mix in.
                entities.clear();
                for (HomeProductBean.GoodslistBean bean : data.getGoodslist()) {
                    entities.add(HomeProductEntity.create(bean));
                }
                adapter.setNewData(entities);
                if (Utlis.notHasMore(data.getLoadst())) {
                    adapter.loadMoreEnd();
                }
            } else if (Utlis.isLoadMore(flag)) {
                for (HomeProductBean.GoodslistBean bean : data.getGoodslist()) {
                    entities.add(HomeProductEntity.create(bean));
                }
                // Load-more appends to the end and redraws the whole list.
                adapter.notifyDataSetChanged();
                // loadMoreEnd stops further load-more calls, while loadMoreComplete lets the next
                // scroll to the end request another page.
                if (Utlis.notHasMore(data.getLoadst())) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search_result;
    }
}
