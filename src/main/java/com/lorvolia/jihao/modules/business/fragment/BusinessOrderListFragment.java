/*
 * Shows one paged list of merchant orders filtered by a status given at creation. Pull-to-refresh
 * and the LoadSir retry view reset page to 1 and request a refresh, while the adapter's load-more
 * listener advances page and requests an append; both paths go through loadData(int), whose
 * response lands in refreshData. refreshData replaces or extends datas, the list shared with the
 * adapter, then tells the adapter whether more pages remain.
 */
package com.lorvolia.jihao.modules.business.fragment;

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
import com.lorvolia.jihao.modules.business.adapter.BusinessOrderAdapter;
import com.lorvolia.jihao.modules.business.bean.OrderListBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BusinessOrderListFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    List<OrderListBean.DataBean> datas = new ArrayList<>();
    BusinessOrderAdapter adapter;
    String type;
    int page = 1;

    /**
     * The status string travels under the key status and is read back into type in initView, so it
     * comes from the arguments bundle even after the fragment is re-created.
     */
    public static BusinessOrderListFragment newInstance(String type) {
        BusinessOrderListFragment fragment = new BusinessOrderListFragment();
        Bundle args = new Bundle();
        args.putString("status", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.simple_list, container, false);
        ButterKnife.bind(this, root);
        initView();
        // The retry view calls loadData(), which reloads from page 1 as a refresh.
        loadService = LoadSir.getDefault().register(refresh, view -> loadData());
        return root;
    }

    @Override
    protected void loadData() {
        // Always a refresh, so from page 1, whatever page load-more reached.
        page = 1;
        loadData(REFRESH);
    }

    private void loadData(int where) {
        // Page and page size are sent as strings. page holds whatever loadData() or the listeners
        // last set.
        Api.beforeSub(Api.service().getBusinessOrder(SPUtil.getUserId(), page + "", "10", type))
                .subscribe(new MObserverResponse<ResponseBody<OrderListBean>>(getActivity(), loadService) {
                    @Override
                    protected void onData(ResponseBody<OrderListBean> responseBody) {
                        refreshData(responseBody.getData(), where);
                    }
                });
    }

    private void refreshData(OrderListBean listBean, int where) {
        // Set on every response so the empty layout can show whenever the list ends up with no
        // rows.
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        if (listBean.getData() != null) {
            if (Utlis.isRefresh(where)) {
                datas.clear();
                datas.addAll(listBean.getData());
                adapter.setNewData(datas);
            } else {
                datas.addAll(listBean.getData());
                adapter.notifyDataSetChanged();
            }
            // loadMoreEnd stops further load-more calls once loadst marks the last page; otherwise
            // only a load-more needs loadMoreComplete to re-arm the listener, since a refresh
            // started none.
            if (Utlis.notHasMore(listBean.getLoadst()))
                adapter.loadMoreEnd();
            else {
                if (Utlis.isLoadMore(where))
                    adapter.loadMoreComplete();
            }
        } else {
            // A null page list ends paging; on a refresh it also empties the rows so earlier
            // orders disappear.
            if (Utlis.isRefresh(where)) {
                datas.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void initView() {
        type = getArguments().getString("status");
        adapter = new BusinessOrderAdapter(R.layout.item_business_order, datas);
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        // SmartRefreshLayout's own load-more is turned off because paging is driven by the
        // adapter's load-more listener below.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            loadData();
            // The header closes after a fixed one-second delay, not when the request returns.
            refresh.finishRefresh(1000);
        });
        adapter.setOnLoadMoreListener(() -> {
            // page is raised before loadData(LOAD_MORE) reads it, so the request asks for the next
            // page, e.g. page 2 right after the first load.
            page++;
            loadData(LOAD_MORE);
        }, recycler);
    }
}
