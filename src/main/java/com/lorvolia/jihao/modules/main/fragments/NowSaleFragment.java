/*
 * Shows a paged list of sale goods from the hot-sale endpoint, choosing which list by the type
 * argument given to newInstance. Refresh (pull-down, the LoadSir retry, or BaseFragment's
 * loadData()) and load-more both go through loadData(flag), which requests the current page. The
 * reply lands in refreshData, which clears entities only on refresh and then hands the list to the
 * adapter. page, entities and type are shared by all these callbacks. initView must set type and
 * the adapter before any request is sent.
 */
package com.lorvolia.jihao.modules.main.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseFragment;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.goods.GoodsDetailActivity;
import com.lorvolia.jihao.modules.main.adapter.HomeProductAdapter;
import com.lorvolia.jihao.modules.main.bean.HotSale;
import com.lorvolia.jihao.modules.main.entity.HomeProductEntity;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of timed sales: type "1" lists sales about to start (showing their start time), "2"
 * sales running now (showing their end time). Paged ten at a time.
 */
public class NowSaleFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    HomeProductAdapter adapter;
    /**
     * This is the same list the adapter is built with and later given through setNewData. Item
     * clicks index into it, so it must match what is on screen.
     */
    List<HomeProductEntity> entities = new ArrayList<>();
    /**
     * A 1-based page number, sent as text. Pull-down and retry reset it to 1, and load-more
     * increments it before requesting.
     */
    int page = 1;
    String type;

    /**
     * Keeping type in the arguments Bundle lets it survive when the system recreates the fragment.
     * initView reads it back from there.
     */
    public static NowSaleFragment newInstance(String type) {
        NowSaleFragment fragment = new NowSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_product, container, false);
        ButterKnife.bind(this, view);
        initView();
        // The retry callback always restarts from page 1. loadService, a BaseFragment field, is
        // handed to each request's observer.
        loadService = LoadSir.getDefault().register(view, v -> {
            page = 1;
            loadData(REFRESH);
        });
        // The LoadSir layout is returned instead of view because register wraps view inside it.
        return loadService.getLoadLayout();
    }

    @Override
    protected void loadData() {
        loadData(REFRESH);
    }

    private void loadData(int flag) {
        // Page size is fixed at 10. Both page and size are sent as strings, and page is read when
        // the call is built, not when the reply arrives.
        Api.beforeSub(Api.service().getHotSale(SPUtil.getUserId(), type, "" + page, "10"))
                .subscribe(new MObserverResponse<ResponseBody<HotSale>>(getActivity(), loadService) {
                    @Override
                    protected void onData(ResponseBody<HotSale> body) {
                        // flag is captured per request, so a reply still knows whether it belongs
                        // to a refresh or a load-more.
                        refreshData(body.getData(), flag);
                    }
                });
    }

    private void refreshData(HotSale data, int flag) {
        // The empty view is set on every reply, so it can only appear once an answer has arrived.
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        // A null list ends load-more and leaves entities untouched.
        if (data.getData() != null) {
            if (Utlis.isRefresh(flag)) {
                // Only a refresh clears the list; load-more appends. For example, page 1 returns
                // 10 items, then page 2 returns 4, giving 14 entries.
                entities.clear();
            }
            for (HotSale.DataBean bean : data.getData()) {
                // Only type "1" passes true; "2" or any other value passes false.
                entities.add(new HomeProductEntity(bean, "1".equals(type)));
            }
            adapter.setNewData(entities);
            // The no-more check comes first, so the last page also ends loading when it arrives by
            // refresh.
            if (Utlis.notHasMore(data.getLoadst())) {
                adapter.loadMoreEnd();
            } else if (Utlis.isLoadMore(flag)) {
                adapter.loadMoreComplete();
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void initView() {
        type = getArguments().getString("type");
        // Pull-up loading is left to the adapter's load-more listener below, not the refresh
        // layout.
        refresh.setEnableLoadMore(false);
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new HomeProductAdapter(entities);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) ->
                GoodsDetailActivity.start(getActivity(), entities.get(position).getGoods_id()));
        refresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            loadData(REFRESH);
            // The refresh indicator closes after 1000 ms whether or not the request has finished.
            refreshlayout.finishRefresh(1000);
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(LOAD_MORE);
        }, recycler);
    }
}
