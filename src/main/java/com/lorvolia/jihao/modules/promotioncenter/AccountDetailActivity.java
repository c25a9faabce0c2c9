/*
 * Shows the user's account entries as a paged list. Pull-to-refresh resets to page 1 and reloads.
 * The adapter's load-more trigger advances the page and appends. LoadSir's retry reloads using
 * whatever page is current. Every response goes through refreshData, which clears the list only on
 * a refresh, appends the new page, and tells the adapter whether more pages remain.
 */
package com.lorvolia.jihao.modules.promotioncenter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.promotioncenter.adapter.AccountAdapter;
import com.lorvolia.jihao.modules.promotioncenter.bean.AccountBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    AccountAdapter adapter;
    List<AccountBean.DataBean> datas = new ArrayList<>();
    /**
     * Next page to request, starting at 1; each request asks for 10 entries.
     */
    int page = 1;

    @Override
    protected void init() {
        initToolbar(toolbar, "账户明细", true);
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new AccountAdapter(R.layout.item_account_detail, datas);
        recycler.setAdapter(adapter);

        // The refresh layout's own load-more is off because paging is driven by the adapter's
        // listener below.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData(REFRESH);
            // Ends the spinner 1500 ms later whether or not the request has returned.
            refreshLayout.finishRefresh(1500);
        });

        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(LOAD_MORE);
        }, recycler);

        loadService = LoadSir.getDefault().register(refresh, view -> {
            loadData(REFRESH);
        });
        loadData(REFRESH);
    }

    private void loadData(int flag) {
        Api.beforeSub(Api.service().getAccountList(SPUtil.getUserId(), page + "", "10"))
                .subscribe(new MObserverResponse<ResponseBody<AccountBean>>(this, loadService) {
                    @Override
                    protected void onData(ResponseBody<AccountBean> result) {
                        refreshData(result.getData(), flag);
                    }
                });
    }

    private void refreshData(AccountBean data, int flag) {
        // Set on every response, so the empty view appears whenever the list ends up with no
        // entries.
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        if (data.getData() != null) {
            if (Utlis.isRefresh(flag)) {
                datas.clear();
            }
            datas.addAll(data.getData());
            adapter.setNewData(datas);
            // When more pages remain, loadMoreComplete is only needed after a load-more; a refresh
            // never started one.
            if (Utlis.notHasMore(data.getLoadst())) {
                adapter.loadMoreEnd();
            } else {
                if (Utlis.isLoadMore(flag)) {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            // A null page list counts as the end of the data, so load-more stops.
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_account_detail;
    }
}
