/*
 * Shows one status tab of bargain activities as a pull-to-refresh list that loads ten items per
 * page. The status string comes from the fragment arguments and is sent with every request. A
 * refresh resets page to 1 and replaces the rows, while the adapter's load-more callback
 * increments page and appends. Responses go through refreshData, which also decides when paging
 * ends.
 */
package com.lorvolia.jihao.modules.bargain.fragment;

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
import com.lorvolia.jihao.modules.bargain.BargainGoodsActivity;
import com.lorvolia.jihao.modules.bargain.adapter.BargainAdapter;
import com.lorvolia.jihao.modules.bargain.bean.BargainBean;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BargainDetailFragment extends BaseFragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    BargainAdapter adapter;
    List<BargainBean.DataBean> datas = new ArrayList<>();
    int page = 1;
    String status = "0";

    /**
     * The status travels in the arguments so it is still there when the system recreates the
     * fragment.
     */
    public static BargainDetailFragment newInstance(String status) {
        BargainDetailFragment fragment = new BargainDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_simple_list_no_title, container, false);
        ButterKnife.bind(this, v);
        // This must be read before initView, which parses the status as an int for the adapter.
        status = getArguments().getString("status");
        initView();
        loadService = LoadSir.getDefault().register(v, view -> loadData());
        return loadService.getLoadLayout();
    }

    @Override
    protected void loadData() {
        page = 1;
        loadData(REFRESH);
    }

    private void loadData(final int flag) {
        // The page number and a page size of 10 are sent as strings.
        Api.beforeSub(Api.service().getBargainData(status, page + "", "10"))
                .subscribe(new MObserverResponse<ResponseBody<BargainBean>>(getActivity(), loadService) {
                    @Override
                    protected void onData(ResponseBody<BargainBean> bargainBeanResponseBody) {
                        refreshData(bargainBeanResponseBody.getData(), flag);
                    }
                });
    }

    private void refreshData(BargainBean bargainBean, final int flag) {
        // Set on every response so that an empty list shows the placeholder layout.
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        // A null list stops further paging, and on a refresh empties the rows. An empty list is
        // only appended.
        if (bargainBean.getData() != null) {
            if (Utlis.isRefresh(flag)) {
                datas.clear();
            }
            datas.addAll(bargainBean.getData());
            // The same datas list is handed back, so the adapter keeps showing the list this
            // fragment edits.
            adapter.setNewData(datas);
            // Example: a load-more response for page 3 with more pages to come calls
            // loadMoreComplete, so the next scroll can fire again. Once loadst reports no more,
            // loadMoreEnd stops the listener.
            if (Utlis.notHasMore(bargainBean.getLoadst())) {
                adapter.loadMoreEnd();
            } else if (Utlis.isLoadMore(flag)) {
                adapter.loadMoreComplete();
            }
        } else {
            if (Utlis.isRefresh(flag)) {
                datas.clear();
            }
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void initView() {
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new BargainAdapter(R.layout.item_fight_group, datas, Integer.valueOf(status), (BaseActivity) getActivity());
        recycler.setAdapter(adapter);
        // Paging at the bottom is driven by the adapter's load-more listener rather than the
        // refresh layout.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            loadData(REFRESH);
            // The spinner closes 1500 ms after the pull, whether or not the request has returned.
            refreshlayout.finishRefresh(1500);
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(LOAD_MORE);
        }, recycler);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Finished activities ("2") cannot be opened
            if (!"2".equals(status)) {
                // datas is the adapter's own list, so position maps straight to the clicked item.
                BargainGoodsActivity.start(getContext(),datas.get(position).getAct_id());
            }
        });
        loadData(REFRESH);
    }
}
