/*
 * Shows a paged list of orders, filtered by a status code passed in the arguments, and lets the
 * user open, cancel, confirm, pay for or delete an order. initView reads the arguments and wires
 * the adapter. loadData then fetches a page of ten through Api, and refreshData either replaces or
 * appends to the shared entities list that the adapter displays. Each order action that succeeds,
 * and each PayStatusMessage or RefundChangeMessage from EventBus, reloads from page 1. The
 * EventBus registration in onCreate is balanced by the unregister in onDestroy.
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
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.base.BaseFragment;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.model.PayModel;
import com.lorvolia.jihao.modules.main.adapter.OrderAdapter;
import com.lorvolia.jihao.modules.main.bean.OrderBean;
import com.lorvolia.jihao.modules.main.entity.OrderEntity;
import com.lorvolia.jihao.modules.orders.OrderDetailActivity;
import com.lorvolia.jihao.modules.orders.message.PayStatusMessage;
import com.lorvolia.jihao.modules.orders.message.RefundChangeMessage;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment {

    /**
     * Status codes sent unchanged as the first argument of getOrderList; the values jump from "7"
     * to "10" at REFUND.
     */
    public static final String ALL = "0";
    public static final String WAIT_PAY = "1";
    public static final String WAIT_SEND = "2";
    public static final String SHIPPED = "3";
    public static final String RECEIVED = "4";
    public static final String NOT_CONSUMED = "5";
    public static final String CONSUMED = "6";
    public static final String FIGHT_GROUP = "7";
    public static final String REFUND = "10";

    /**
     * Only "status" is stored, so "in" reads back as false in initView and onCreateView does not
     * start a load itself.
     */
    public static OrderListFragment newInstance(String type) {
        OrderListFragment listFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", type);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * Passing true for in makes onCreateView fetch the first page as soon as the view is built.
     */
    public static OrderListFragment newInstance(String type, boolean in) {
        OrderListFragment listFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", type);
        bundle.putBoolean("in", in);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the two subscriber methods below receive
        // messages for the fragment's whole lifetime rather than only while its view exists.
        EventBus.getDefault().register(this);
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    OrderAdapter adapter;

    /**
     * Owned by this fragment and handed to the adapter in initView; refreshData changes it in
     * place, and the click handlers index into it by adapter position.
     */
    List<OrderEntity> entities = new ArrayList<>();

    /**
     * Page number starting at 1 and sent as a string; it is reset to 1 before each refresh and
     * incremented before each load-more.
     */
    int page = 1;
    String status;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, view);
        initView();
        // LoadSir wraps the inflated view, and its retry callback calls loadData. The wrapper from
        // getLoadLayout is therefore returned as the root in place of the raw view.
        loadService = LoadSir.getDefault().register(view, v -> loadData());
        // initView has to run first, because it sets inOrderListActivity, status and adapter,
        // which this check and loadData read.
        if(inOrderListActivity)
            loadData();
        return loadService.getLoadLayout();
    }

    @Override
    protected void loadData() {
        page = 1;
        loadData(REFRESH);
    }

    PayModel payModel;

    private void loadData(int flag) {
        // Requests the current page with a page size of "10" for the current user and status. The
        // flag is captured so the response knows whether to replace or append.
        Api.beforeSub(Api.service().getOrderList(status, SPUtil.getUserId(), "" + page, "10"))
                .subscribe(new MObserverResponse<ResponseBody<OrderBean>>(getActivity(), loadService) {
                    @Override
                    protected void onData(ResponseBody<OrderBean> body) {
                        refreshData(body.getData(), flag);
                    }
                });
    }

    private void refreshData(OrderBean orderBean, int flag) {
        // Set on each response, so the empty layout is attached only once a result has arrived.
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        if (orderBean.getData() != null) {
            // On refresh the old rows are dropped first; on load-more the new rows are appended,
            // e.g. page 2 adds up to ten rows after the first ten.
            if (Utlis.isRefresh(flag))
                entities.clear();
            for (OrderBean.DataBean data : orderBean.getData()) {
                entities.add(OrderEntity.create(data));
            }
            adapter.setNewData(entities);
            // loadst decides whether paging stops. When more may follow, loadMoreComplete is
            // called only for load-more responses, since a refresh has no pending load-more to
            // finish.
            if (Utlis.notHasMore(orderBean.getLoadst()))
                adapter.loadMoreEnd();
            else if (Utlis.isLoadMore(flag))
                adapter.loadMoreComplete();

        } else {
            // A null list on refresh empties the screen, while on load-more the existing rows
            // stay; in both cases further paging is switched off.
            if (Utlis.isRefresh(flag)) {
                entities.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.loadMoreEnd();
        }
    }


    boolean inOrderListActivity = false;

    @Override
    protected void initView() {
        payModel = new PayModel((BaseActivity) getActivity());
        status = getArguments().getString("status");
        inOrderListActivity = getArguments().getBoolean("in");
        // Pull-up loading on the refresh layout is off; paging goes through the adapter's
        // load-more listener set below.
        refresh.setEnableLoadMore(false);
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new OrderAdapter(R.layout.item_order, entities);
        recycler.setAdapter(adapter);
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData(REFRESH);
            // finishRefresh(1500) hides the pull indicator after a fixed delay, whenever the
            // request itself returns.
            refreshLayout.finishRefresh(1500);
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(LOAD_MORE);
        }, recycler);
        // Positions index straight into entities, the same list the adapter shows, so a tapped row
        // maps to its order.
        adapter.setOnItemClickListener((adapter, view, position) -> OrderDetailActivity.start(getContext(), entities.get(position).getOrder_id()));
        // Child clicks are routed by view id. Cancel and receipt confirmation reload page 1 on
        // success, while pay leaves the reload to onPayFinish.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cancel:
                    cancelOrder(entities.get(position).getOrder_id());
                    break;
                case R.id.con:
                    payModel.confirmationOfReceipt(entities.get(position).getOrder_id(), success -> loadData());
                    break;
                case R.id.pay:
                    payModel.payWithOrderId(entities.get(position).getOrder_id());
                    break;
            }
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
             payModel.deleteOrder(entities.get(position).getOrder_id(), success -> loadData());
            // Consumed, so releasing the long press does not also open the order.
            return true;
        });
    }

    private void cancelOrder(String orderId) {
        payModel.cancelOrder(orderId, success -> loadData());
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onPayFinish(PayStatusMessage message){
        // Only a successful payment reloads; a failed one leaves the list as it was.
        if(message.isSuccess()) {

            loadData();
        }
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onRefundChangeMessage(RefundChangeMessage message){
       loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Extends Serializable so an implementation can be placed in a Bundle or Intent extra.
     */
    public interface OnCreateView extends Serializable{
        void onCreateView();
    }
}
