/*
 * Shows the user's bargains as a pull-to-refresh list paged ten at a time, with the user id read
 * from SPUtil for each request. A refresh resets page to 1 and replaces the rows; the adapter's
 * load-more listener increments page and appends. Results pass through refreshData, which also
 * ends paging when the server reports there is no more.
 */
package com.lorvolia.jihao.modules.bargain.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.lorvolia.jihao.modules.bargain.adapter.MyBargainAdapter;
import com.lorvolia.jihao.modules.bargain.bean.MyBargainBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyBargainFragment extends BaseFragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    MyBargainAdapter adapter;
    int page = 1;
    List<MyBargainBean.DataBean> datas = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_fight_group, container, false);
        ButterKnife.bind(this, v);
        initView();
        // The load states are registered on the refresh layout, not the root, so they cover only
        // the list and the toolbar stays usable. The root view is still what is returned.
        loadService = LoadSir.getDefault().register(refresh, view -> loadData());
        return v;
    }

    @Override
    protected void loadData() {
        page = 1;
        loadData(REFRESH);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar,"我的砍价");
        toolbar.findViewById(R.id.back_iv).setOnClickListener((view)->{
            getActivity().finish();
        });
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new MyBargainAdapter(R.layout.item_my_fight, datas);
        recycler.setAdapter(adapter);
        // Paging at the bottom comes from the adapter's load-more listener, not the refresh
        // layout.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            loadData(REFRESH);
            refreshlayout.finishRefresh(1500);
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(LOAD_MORE);
        }, recycler);
    }

    private void loadData(final int flag) {
        Api.beforeSub(Api.service().getMyBargainData(SPUtil.getUserId(), page + "", "10"))
                .subscribe(new MObserverResponse<ResponseBody<MyBargainBean>>(getActivity(), loadService) {
                    @Override
                    protected void onData(ResponseBody<MyBargainBean> myBargainBeanResponseBody) {
                        refreshData(myBargainBeanResponseBody.getData(), flag);
                    }
                });
    }

    private void refreshData(MyBargainBean myBargainBean, final int flag) {
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        // When a list is present, a refresh clears the rows first. The page is then appended and
        // the same datas list is handed to the adapter.
        if (myBargainBean.getData() != null) {
            if (Utlis.isRefresh(flag)) {
                datas.clear();
            }
            datas.addAll(myBargainBean.getData());
            adapter.setNewData(datas);
            if (Utlis.notHasMore(myBargainBean.getLoadst())) {
                adapter.loadMoreEnd();
            } else if (Utlis.isLoadMore(flag)) {
                adapter.loadMoreComplete();
            }
        } else {
            // A null list stops paging but, unlike a non-null one, leaves the current rows
            // untouched even on a refresh.
            adapter.loadMoreEnd();
        }
    }
}
