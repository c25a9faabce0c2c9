/*
 * Shows the signed-in user's group-buy entries as a paged list under a toolbar. Each request
 * carries the user id from SPUtil and a page number of 10 entries. Pull-to-refresh and LoadSir
 * retries reload page 1, and the adapter's load-more appends the next page. Row taps and the
 * view-detail button open the group-buy detail by pt id, and the view-order button opens the order
 * detail; all of them index into the datas list the adapter shows.
 */
package com.lorvolia.jihao.modules.fightgroup.fragment;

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
import com.lorvolia.jihao.modules.fightgroup.GroupDetailActivity;
import com.lorvolia.jihao.modules.fightgroup.adapter.MyFightGroupAdapter;
import com.lorvolia.jihao.modules.fightgroup.bean.MyFightGroupBean;
import com.lorvolia.jihao.modules.orders.OrderDetailActivity;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFightGroupFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    MyFightGroupAdapter adapter;
    /**
     * 1-based page index. It is set back to 1 before every refresh and incremented before each
     * load-more.
     */
    int page = 1;

    List<MyFightGroupBean.DataBean> datas = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_fight_group, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        // Only the refresh layout is registered, so load states cover the list area while the
        // toolbar stays outside them; the retry callback reloads page 1.
        loadService = LoadSir.getDefault().register(refresh, (v) -> loadData());
        return rootView;
    }

    @Override
    protected void loadData() {
        page = 1;
        loadData(REFRESH);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar, "我的拼团");

        toolbar.findViewById(R.id.back_iv).setOnClickListener((v) -> {
            getActivity().finish();
        });

        recycler.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new MyFightGroupAdapter(R.layout.item_my_fight_group, datas);
        recycler.setAdapter(adapter);

        // Paging uses the adapter's load-more listener, so the refresh layout only handles
        // pull-down refresh.
        refresh.setEnableLoadMore(false);

        refresh.setOnRefreshListener((refreshLayout) -> {
            page = 1;
            loadData(REFRESH);
            // Stops the refresh animation after 1500 ms, regardless of when the response arrives.
            refreshLayout.finishRefresh(1500);
        });

        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(LOAD_MORE);
        }, recycler);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转到拼团详情
            GroupDetailActivity.start(getContext(), datas.get(position).getPt_id());
        });
        // Clicks on view_order and view_detail arrive here because MyFightGroupAdapter registers
        // them with addOnClickListener. The position indexes datas, the list the adapter displays.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.view_order://查看订单详情
                    OrderDetailActivity.start(getContext(), datas.get(position).getOrder_id());
                    break;
                case R.id.view_detail://查看拼团详情
                    GroupDetailActivity.start(getContext(), datas.get(position).getPt_id());
                    break;
                default:
                    break;
            }
        });

    }

    private void loadData(int type) {
        Api.beforeSub(Api.service().getMyFightGroupData(SPUtil.getUserId(), page + "", "10"))
                .subscribe(new MObserverResponse<ResponseBody<MyFightGroupBean>>(getActivity(), loadService) {
                    @Override
                    protected void onData(ResponseBody<MyFightGroupBean> baseModel) {
                        refreshData(baseModel.getData(), type);
                    }
                });
    }

    private void refreshData(MyFightGroupBean data, int type) {
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        if (data.getData() != null) {

            // A refresh empties datas first, so page 1 replaces the list; load-more appends, so
            // three pages of 10 give 30 entries.
            if (Utlis.isRefresh(type)) {
                datas.clear();
            }
            datas.addAll(data.getData());
            adapter.setNewData(datas);

            // When loadst marks the end of the data, load-more stops even after a refresh;
            // otherwise a load-more must call loadMoreComplete so the next scroll can trigger
            // again.
            if (Utlis.notHasMore(data.getLoadst())) {
                adapter.loadMoreEnd();
            } else if (Utlis.isLoadMore(type)) {
                adapter.loadMoreComplete();
            }


        } else {
            // A null list ends load-more and keeps the rows already shown.
            adapter.loadMoreEnd();
        }
    }
}
