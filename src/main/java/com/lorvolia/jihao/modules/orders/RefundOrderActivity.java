/*
 * Lists the action history of one refund application and lets the user cancel it or open its
 * details. init reads the order id and rec id from the intent, attaches an adapter backed by the
 * shared datas list and calls loadData. The response's application id is stored in retId, which
 * both the cancel request and the detail button use. A cancel goes through a confirmation dialog
 * and then a network call. On success that call shows a message, posts a RefundChangeMessage to
 * the event bus and reloads this list. This activity posts the message but does not register for
 * it.
 */
package com.lorvolia.jihao.modules.orders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.orders.adapter.RefundOrderAdapter;
import com.lorvolia.jihao.modules.orders.bean.RefundOrderBean;
import com.lorvolia.jihao.modules.orders.message.RefundChangeMessage;
import com.lorvolia.jihao.utlis.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RefundOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cancel_bt)
    Button cancelBt;
    @BindView(R.id.refund_detail_bt)
    Button refundDetailBt;

    /**
     * The adapter holds this same list, so refreshData changes it in place and then notifies the
     * adapter instead of replacing the list.
     */
    List<RefundOrderBean.ActionListBean> datas = new ArrayList<>();
    RefundOrderAdapter adapter;

    String orderId;
    String recId;
    /**
     * Taken from the latest response and null until loadData finishes. The detail button and the
     * cancel request both depend on a completed load.
     */
    String retId;

    /**
     * Extras go under "oid" and "rid", the keys init reads.
     */
    public static void start(Context context, String oid, String rid) {
        context.startActivity(new Intent(context, RefundOrderActivity.class).putExtra("oid", oid).putExtra("rid", rid));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_refund_order;
    }

    @Override
    protected void init() {
        initToolbar(toolbar, "申请记录", true);
        orderId = getIntent().getStringExtra("oid");
        recId = getIntent().getStringExtra("rid");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RefundOrderAdapter(R.layout.item_refund_order, datas);
        recycler.setAdapter(adapter);

        cancelBt.setOnClickListener(view -> cancel());
        refundDetailBt.setOnClickListener(view -> RefundDetailActivity.start(this, retId));
        loadData();
    }

    private void cancel() {
        // The confirming action is on the negative button and plain dismissal on the neutral one.
        // Only the negative button leads to the network call.
        new AlertDialog.Builder(this)
                .setTitle("撤销")
                .setMessage("撤销后不可再次申请，确定撤销吗？")
                .setNegativeButton("确定", (di, i) -> {
                    di.dismiss();
                    cancelRefund();
                })
                .setNeutralButton("返回", (di, i) -> di.dismiss())
                .create().show();
    }

    private void cancelRefund() {
        Api.beforeSub(Api.service().cancelRefund(SPUtil.getUserId(), retId))
                .subscribe(new MObserverResponse<ResponseBody>(this) {
                    @Override
                    protected void onData(ResponseBody responseBody) {
                        showMessage("撤销成功");
                        // Posted once the server accepts the cancel. The detail screen reloads on
                        // it and the service picker finishes.
                        EventBus.getDefault().post(new RefundChangeMessage());
                        loadData();
                    }
                });
    }

    private void loadData() {
        Api.beforeSub(Api.service().getRefundOrder(SPUtil.getUserId(), orderId, recId))
                .subscribe(new MObserverResponse<ResponseBody<RefundOrderBean>>(this) {
                    @Override
                    protected void onData(ResponseBody<RefundOrderBean> responseBody) {
                        refreshData(responseBody.getData());
                    }
                });
    }

    private void refreshData(RefundOrderBean bean) {
        retId = bean.getOrder_return().getRet_id();
        // Clearing first means a response with no action list shows an empty list, not the
        // previous entries.
        datas.clear();
        if (bean.getAction_list() != null) {
            datas.addAll(bean.getAction_list());
        }

        // The cancel button appears only when the handel object is present and its is_cancel flag
        // is true. A reload after a successful cancel can therefore hide it.
        if (bean.getOrder_return().getHandel() != null && bean.getOrder_return().getHandel().isIs_cancel()) {
            cancelBt.setVisibility(View.VISIBLE);
        } else {
            cancelBt.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }
}
