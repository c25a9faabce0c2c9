/*
 * Pages a server list of group-buy activities for one status and shows it through
 * FightGroupAdapter. The status string comes from the fragment arguments and is sent as the
 * request filter; parsed as an int, it also picks the row label and is passed on when a goods
 * detail is opened. Refreshes reset to page 1 and replace the list, while the adapter's load-more
 * appends. Every response goes through refreshData, which changes the datas list that the adapter
 * displays.
 */
package com.lorvolia.jihao.modules.fightgroup.fragment;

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
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.base.BaseFragment;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.fightgroup.GoodsDetailActivity;
import com.lorvolia.jihao.modules.fightgroup.adapter.FightGroupAdapter;
import com.lorvolia.jihao.modules.fightgroup.bean.FightGroupBean;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FightGroupDetailFragment extends BaseFragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    FightGroupAdapter adapter;

    /**
     * Must stay a numeric string, because initView and the click handler parse it with
     * Integer.valueOf, which throws on anything else.
     */
    String status = "0";

    List<FightGroupBean.DataBean> datas = new ArrayList<>();

    /**
     * 1-based page index. It is reset to 1 on every refresh and incremented before each load-more
     * request.
     */
    int page = 1;

    public static FightGroupDetailFragment newInstance(String status) {
        FightGroupDetailFragment fightGroupDetailFragment = new FightGroupDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fightGroupDetailFragment.setArguments(bundle);
        return fightGroupDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_simple_list_no_title, container, false);
        ButterKnife.bind(this, rootView);
        status = getArguments().getString("status");
        initView();
        // The retry callback reloads from page 1. The wrapped load layout, not rootView, is
        // returned so that load states can replace the content.
        loadService = LoadSir.getDefault().register(rootView, (v) -> loadData());
        return loadService.getLoadLayout();
    }

    @Override
    protected void loadData() {
        page = 1;
        loadData(REFRESH);
    }

    @Override
    protected void initView() {
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new FightGroupAdapter(R.layout.item_fight_group, datas, Integer.valueOf(status),(BaseActivity)getActivity());
        recycler.setAdapter(adapter);

        // Paging is driven by the adapter's load-more listener below, so the refresh layout only
        // handles pull-down refresh.
        refresh.setEnableLoadMore(false);

        refresh.setOnRefreshListener((refreshLayout) -> {
            page = 1;
            loadData(REFRESH);
            // Ends the pull animation after 1500 ms, whether or not the request has returned.
            refreshLayout.finishRefresh(1500);
        });

        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(LOAD_MORE);
        }, recycler);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsDetailActivity.start(getContext(), datas.get(position).getAct_id(), Integer.valueOf(status));
        });

        loadData(REFRESH);

    }

    private void loadData(int type) {
        Api.beforeSub(Api.service().getFightGroupData(status, page + "", "10"))
                .subscribe(new MObserverResponse<ResponseBody<FightGroupBean>>(getActivity(), loadService) {
                    @Override
                    protected void onData(ResponseBody<FightGroupBean> baseModel) {
                        refreshData(baseModel.getData(), type);
                    }
                });
    }

    private void refreshData(FightGroupBean data, int type) {
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        if (data.getData() != null) {

            // A refresh clears the list before appending, so page 1 replaces it; load-more keeps
            // earlier pages, so two pages of 10 leave 20 rows.
            if (Utlis.isRefresh(type)) {
                datas.clear();
            }
            datas.addAll(data.getData());
            adapter.setNewData(datas);

            // When loadst reports no more data, load-more ends even on a refresh; otherwise only a
            // load-more needs loadMoreComplete to re-arm the trigger.
            if (Utlis.notHasMore(data.getLoadst())) {
                adapter.loadMoreEnd();
            } else if (Utlis.isLoadMore(type)) {
                adapter.loadMoreComplete();
            }

        } else {
            // A response without a list also ends load-more and keeps the rows already shown.
            adapter.loadMoreEnd();
        }

    }


}
