/*
 * Lists withdrawal log entries in a paged RecyclerView, fetching from one of two endpoints chosen
 * by the type extra given to start. Pull to refresh resets page to 1, the adapter's load-more
 * callback increments it, and the LoadSir retry view reloads. Each of these paths calls loadData
 * with a flag that refreshData uses to decide whether to clear the shared datas list before
 * appending to it, and refreshData also tells the adapter when paging has ended.
 */
package com.lorvolia.jihao.modules.business;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.business.adapter.WithdrawalsRecordAdapter;
import com.lorvolia.jihao.modules.business.bean.WithdrawalsRecordBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithdrawalsRecordActivity extends BaseActivity {

    /**
     * Values for the type extra; a missing extra falls back to TYPE_BUSINESS in init.
     */
    public static final int TYPE_BUSINESS = 1;
    public static final int TYPE_PRO = 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Backs the adapter: cleared on refresh and appended to on load more, so entries from all
     * fetched pages collect here.
     */
    List<WithdrawalsRecordBean.AccountLogBean> datas = new ArrayList<>();
    WithdrawalsRecordAdapter adapter;

    int page = 1;
    int type = TYPE_BUSINESS;
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, WithdrawalsRecordActivity.class)
                .putExtra("type", type));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    protected void init() {
        type = getIntent().getIntExtra("type", TYPE_BUSINESS);
        initToolbar(toolbar, "提现记录", true);
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new WithdrawalsRecordAdapter(R.layout.item_withdrawals_record, datas);
        recycler.setAdapter(adapter);
        // Paging is driven by the adapter's own load-more listener instead of by the refresh
        // layout.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener((refreshLayout) -> {
            page = 1;
            loadData(REFRESH);
            // The indicator closes after a 1500 ms delay whether or not the request has returned.
            refreshLayout.finishRefresh(1500);
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(LOAD_MORE);
        }, recycler);
        // The retry callback passes REFRESH without resetting page, so it requests whatever page
        // value is current.
        loadService = LoadSir.getDefault().register(refresh, (v) -> {
            loadData(REFRESH);
        });
        loadData(REFRESH);
    }

    private void loadData(int flag) {
        // A type other than the two constants matches no case, so nothing is requested.
        switch (type) {
            case TYPE_BUSINESS:
                // page is sent as a string, so page 2 goes out as "2", next to the fixed "10".
                Api.beforeSub(Api.service().getBusinessWithdrawalsRecord(SPUtil.getUserId(), page+"", "10"))
                        .subscribe(new MObserverResponse<ResponseBody<WithdrawalsRecordBean>>(this, loadService) {
                            @Override
                            protected void onData(ResponseBody<WithdrawalsRecordBean> body) {
                                refreshData(body.getData(), flag);
                            }
                        });
                break;
            case TYPE_PRO:
                Api.beforeSub(Api.service().getPromotionWithdrawalsRecord(SPUtil.getUserId(), page+"", "10"))
                        .subscribe(new MObserverResponse<ResponseBody<WithdrawalsRecordBean>>(this, loadService) {
                            @Override
                            protected void onData(ResponseBody<WithdrawalsRecordBean> body) {
                                refreshData(body.getData(), flag);
                            }
                        });
                break;
        }

    }

    private void refreshData(WithdrawalsRecordBean data, int flag) {
        // The empty view is set again on every response, so it shows whenever datas ends up empty.
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        // A null log list ends paging without touching datas; otherwise a refresh first clears
        // datas, the new entries are appended, and the adapter is handed that same list.
        if (data.getAccount_log() != null) {
            if (Utlis.isRefresh(flag)) {
                datas.clear();
            }
            datas.addAll(data.getAccount_log());
            adapter.setNewData(datas);
            // When Utlis.notHasMore judges loadst to mean no more pages, paging ends; otherwise a
            // load-more result is marked complete so the next page can be asked for, while a
            // refresh skips this call.
            if (Utlis.notHasMore(data.getLoadst())) {
                adapter.loadMoreEnd();
            } else {
                if (Utlis.isLoadMore(flag)) {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            adapter.loadMoreEnd();
        }
    }
}
