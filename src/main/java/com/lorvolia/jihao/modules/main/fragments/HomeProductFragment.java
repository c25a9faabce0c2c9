/*
 * Shows one category's goods as a vertical list with pull-to-refresh and page-by-page load-more.
 * newInstance stores the category id in the arguments, and initView reads it into cateId. Each
 * request then sends that id together with the page counter. refreshData handles each response: it
 * replaces entities on a full load and appends to it on load-more, and entities is the list the
 * adapter was built with. EventBus refresh messages and the LoadSir retry restart at page 1.
 */
package com.lorvolia.jihao.modules.main.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lorvolia.jihao.modules.main.bean.HomeProductBean;
import com.lorvolia.jihao.modules.main.entity.HomeProductEntity;
import com.lorvolia.jihao.modules.main.message.HomeDetailRefreshMsg;
import com.lorvolia.jihao.modules.main.message.HomePageRefreshMsg;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeProductFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    HomeProductAdapter adapter;
    /**
     * Next page to request, starting at 1. Load-more increments it before the call.
     */
    int page = 1;
    List<HomeProductEntity> entities;
    /**
     * Category id from the arguments, sent as the third request argument. It is set in initView.
     */
    String cateId;

    public static HomeProductFragment newInstance(String cate_id) {
        HomeProductFragment fragment = new HomeProductFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments, so it is still available if the system recreates the fragment.
        bundle.putString("cate_id", cate_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so refresh messages arrive from create to destroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_product, container, false);
        ButterKnife.bind(this, view);
        // entities must exist before initView builds the adapter around it.
        initStatus();
        initView();
        // Retry from the LoadSir state view reloads from page 1.
        loadService = LoadSir.getDefault().register(view, v -> loadData());
        return loadService.getLoadLayout();
    }

    private void initStatus() {
        page = 1;
        entities = new ArrayList<>();
    }

    @Override
    protected void loadData() {
        page = 1;
        loadData(NEW_LOAD);
    }

    /**
     * 加载数据
     */
    private void loadData(int flag) {
        String[] pc = SPUtil.getPC();
        // The category id is the only filter sent, with ten goods per page. pc[0] and pc[1] go as
        // the last two arguments.
        Api.beforeSub(Api.service().getHomeProduct("", SPUtil.getUserId(), cateId, "",
                "" + page, "10", pc[0], pc[1])
        ).subscribe(new MObserverResponse<ResponseBody<HomeProductBean>>(getActivity(), loadService,
                false) {
            @Override
            protected void onData(ResponseBody<HomeProductBean> info) {
                refreshData(info.getData(), flag);
            }
        });
    }

    /**
     * 刷新UI数据
     *
     * @param info
     */
    private void refreshData(HomeProductBean info, int flag) {
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        // A new load replaces the rows and load-more appends to them. A null goods list ends
        // load-more, or on a new load clears everything.
        if (info.getGoodslist() != null) {
            if (Utlis.isNewLoad(flag)) {
                entities.clear();
                for (HomeProductBean.GoodslistBean goodsBean : info.getGoodslist()) {
                    entities.add(HomeProductEntity.create(goodsBean));
                }
                adapter.setNewData(entities);
                // A short first page ends load-more right away, so the footer never asks for page
                // 2.
                if (Utlis.notHasMore(info.getLoadst())) {
                    adapter.loadMoreEnd();
                }
            } else if (Utlis.isLoadMore(flag)) {
                for (HomeProductBean.GoodslistBean goodsBean : info.getGoodslist()) {
                    entities.add(HomeProductEntity.create(goodsBean));
                }
                adapter.notifyDataSetChanged();
                if (Utlis.notHasMore(info.getLoadst())) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else if (Utlis.isLoadMore(flag)) {
            adapter.loadMoreEnd();
        } else {
            entities.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        refresh.setEnableLoadMore(false);
        // Read here, before any request is made, because loadData sends cateId.
        cateId = getArguments().getString("cate_id");
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeProductAdapter(entities);
        recycler.setAdapter(adapter);
        // The position indexes entities directly, since every row here is a goods row.
        adapter.setOnItemClickListener((adapter, view, position) ->
                GoodsDetailActivity.start(getActivity(), entities.get(position).getGoods_id()));
        refresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            loadData(NEW_LOAD);
            // The indicator closes after 1000 ms, whatever the state of the request.
            refreshlayout.finishRefresh(1000);
        });
        adapter.setOnLoadMoreListener(() -> {
            // For example, after page 1 this sends page 2 with LOAD_MORE, so refreshData appends
            // the result.
            page++;
            loadData(LOAD_MORE);
        }, recycler);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMsg(HomePageRefreshMsg msg) {
        // Either message type reloads the list from page 1.
        page = 1;
        loadData(NEW_LOAD);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMsg(HomeDetailRefreshMsg msg) {
        page = 1;
        loadData(NEW_LOAD);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
