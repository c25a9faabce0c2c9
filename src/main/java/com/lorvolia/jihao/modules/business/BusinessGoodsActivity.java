/*
 * Shows a merchant's goods in a two-column grid, fetched 10 per request for the id passed in
 * through the "id" extra. Pull-to-refresh reloads from page 1, and the adapter's load-more
 * requests the next page. Both paths share the page field and datas, which refreshData clears on
 * refresh and appends to on load-more. Tapping a cell opens that item's detail screen.
 */
package com.lorvolia.jihao.modules.business;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.business.adapter.BusinessGoodsAdapter;
import com.lorvolia.jihao.modules.business.bean.BusinessGoodsBean;
import com.lorvolia.jihao.modules.goods.GoodsDetailActivity;
import com.lorvolia.jihao.utlis.Utlis;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class BusinessGoodsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    BusinessGoodsAdapter adapter;
    List<BusinessGoodsBean.DataBean> datas = new ArrayList<>();
    /**
     * Read from the intent in init. It stays null if the activity was opened without the "id"
     * extra that start supplies.
     */
    String id;
    int page = 1;

    /**
     * The "id" extra key must match the key read in init.
     */
    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, BusinessGoodsActivity.class).putExtra("id", id));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_business_goods;
    }

    @Override
    protected void init() {
        initToolbar(toolbar, "商品列表", true);
        id = getIntent().getStringExtra("id");
        // Two columns, so rows 0 and 1 share the first line of the grid, rows 2 and 3 the second,
        // and so on.
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new BusinessGoodsAdapter(R.layout.item_business_goods, datas);
        recycler.setAdapter(adapter);

        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData(REFRESH);
            refreshLayout.finishRefresh(1500);
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(LOAD_MORE);
        }, recycler);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes datas directly, because datas is the same list the adapter
            // displays.
            GoodsDetailActivity.start(this,datas.get(position).getGoods_id());
        });
        loadService = LoadSir.getDefault().register(refresh, v -> loadData(REFRESH));
        loadData(REFRESH);
    }

    private void loadData(int flag) {
        Api.beforeSub(Api.service().getBusinessGoods(id, page + "", "10"))
                .subscribe(new MObserverResponse<ResponseBody<BusinessGoodsBean>>(this, loadService) {
                    @Override
                    protected void onData(ResponseBody<BusinessGoodsBean> responseBody) {
                        refreshData(responseBody.getData(), flag);
                    }
                });
    }

    private void refreshData(BusinessGoodsBean data, int flag) {
        // A null goods list ends load-more and leaves the rows already shown in place.
        if (data.getData() != null) {
            if (Utlis.isRefresh(flag)) {
                datas.clear();
            }
            datas.addAll(data.getData());
            adapter.setNewData(datas);
            // When Utlis.notHasMore reports no further pages for loadst, load-more is closed.
            // Otherwise a pending load-more is completed.
            if (Utlis.notHasMore(data.getLoadst())) {
                adapter.loadMoreEnd();
            } else {
                if (Utlis.isLoadMore(flag))
                    adapter.loadMoreComplete();
            }
        } else {
            adapter.loadMoreEnd();
        }
        // Here the empty view is set after the rows are updated, at the end of each response.
        adapter.setEmptyView(R.layout.view_empty_list, recycler);

    }
}
