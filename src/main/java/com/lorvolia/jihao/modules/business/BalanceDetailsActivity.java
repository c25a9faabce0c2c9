/*
 * Shows the current user's account records as a paged list, fetching 10 rows per request from the
 * business balance detail endpoint. init wires two triggers that share the page field and the
 * datas list: pull-to-refresh resets to page 1 and loads with REFRESH, and the adapter's load-more
 * listener bumps the page and loads with LOAD_MORE. LoadSir wraps the refresh layout, so its retry
 * callback reloads page 1. Each response goes from loadData to refreshData, which replaces or
 * extends datas and tells the adapter whether another page exists.
 */
package com.lorvolia.jihao.modules.business;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.business.adapter.BalanceDetailAdapter;
import com.lorvolia.jihao.modules.business.bean.BalanceDetailBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户余额页
 */
public class BalanceDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    BalanceDetailAdapter adapter;
    List<BalanceDetailBean.AccountListBean> datas = new ArrayList<>();
    /**
     * One-based page number, sent to the server as a string. Refresh sets it back to 1 before the
     * request, and load-more increments it before the request.
     */
    int page = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_balance_details;
    }

    @Override
    protected void init() {
        initToolbar(toolbar, "账户记录", true);
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new BalanceDetailAdapter(R.layout.item_balance_detail, datas);
        recycler.setAdapter(adapter);
        // The layout's own footer loading is turned off, so paging is driven only by the adapter's
        // load-more listener set below.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData(REFRESH);
            // Closes the pull indicator after a fixed 1500 ms, whether or not the request has
            // returned by then.
            refreshLayout.finishRefresh(1500);
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(LOAD_MORE);
        }, recycler);
        // The same loadService is handed to each request's observer, so that observer can switch
        // the page between loading, error and content states.
        loadService = LoadSir.getDefault().register(refresh, v -> loadData(REFRESH));
        loadData(REFRESH);

    }

    private void loadData(int flag) {
        Api.beforeSub(Api.service().getBusinessBalanceDetail(SPUtil.getUserId(), page + "", "10"))
                .subscribe(new MObserverResponse<ResponseBody<BalanceDetailBean>>(this,loadService) {
                    @Override
                    protected void onData(ResponseBody<BalanceDetailBean> responseBody) {
                        refreshData(responseBody.getData(), flag);
                    }
                });

    }

    private void refreshData(BalanceDetailBean data, int flag) {
        // Set on every response, so the empty-list layout is what the adapter shows while datas
        // has no rows.
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        if (data.getAccount_list() != null) {
            // Only a refresh drops the old rows. A load-more appends, so page 2 rows follow page 1
            // rows in the same list.
            if (Utlis.isRefresh(flag)) {
                datas.clear();
            }
            datas.addAll(data.getAccount_list());
            adapter.setNewData(datas);

            // When Utlis.notHasMore reports no further pages for this response's loadst, load-more
            // is closed. Otherwise a pending load-more is marked complete so the adapter can ask
            // for the next page.
            if (Utlis.notHasMore(data.getLoadst())) {
                adapter.loadMoreEnd();
            } else {
                if (Utlis.isLoadMore(flag))
                    adapter.loadMoreComplete();
            }
        } else {
            // A null account list is treated as the end of the data, and datas is left as it was.
            adapter.loadMoreEnd();
        }

    }

}
