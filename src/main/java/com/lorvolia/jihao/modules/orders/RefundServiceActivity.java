/*
 * Lets the user choose which kind of refund service to request for one order line. init registers
 * with the event bus, reads the order id and rec id from the intent, attaches an adapter over the
 * shared datas list and loads the available service types. Tapping an entry opens the matching
 * request screen with those ids and the entry's service id. When a RefundChangeMessage arrives the
 * activity finishes, and onDestroy unregisters it.
 */
package com.lorvolia.jihao.modules.orders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.orders.adapter.RefundServiceAdapter;
import com.lorvolia.jihao.modules.orders.bean.RefundServiceBean;
import com.lorvolia.jihao.modules.orders.message.RefundChangeMessage;
import com.lorvolia.jihao.utlis.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundServiceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    List<RefundServiceBean.ServiceTypeBean> datas = new ArrayList<>();
    RefundServiceAdapter adapter;

    String orderId;
    String recId;

    /**
     * Extras go under "orderId" and "recId", matching what init reads.
     */
    public static void start(Context context,String orderId,String recId){
        context.startActivity(new Intent(context,RefundServiceActivity.class).putExtra("orderId",orderId).putExtra("recId",recId));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_refund_service;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        initToolbar(toolbar,"选择退款服务",true);
        orderId = getIntent().getStringExtra("orderId");
        recId = getIntent().getStringExtra("recId");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RefundServiceAdapter(R.layout.item_refund_service,datas);
        recycler.setAdapter(adapter);
        // The service id string decides the target. "1" and "3" open RefundAndBackActivity, "2"
        // opens RefundActivity, and any other id does nothing. Example: tapping an entry whose id
        // is "3" starts RefundAndBackActivity with orderId, recId and "3".
        adapter.setOnItemClickListener((adapter,v,position)->{
            switch (datas.get(position).getService_id()){
                case "1":
                    RefundAndBackActivity.start(this,orderId,recId,"1");
                    break;
                case "2":
                    RefundActivity.start(this,orderId,recId,"2");
                    break;
                case "3":
                    RefundAndBackActivity.start(this,orderId,recId,"3");
                    break;
            }
        });
        loadData();
    }

    private void loadData(){
        Api.beforeSub(Api.service().getRefundService(SPUtil.getUserId(),orderId,recId))
                .subscribe(new MObserverResponse<ResponseBody<RefundServiceBean>>(this){
                    @Override
                    protected void onData(ResponseBody<RefundServiceBean> responseBody) {
                        refreshData(responseBody.getData());
                    }
                });
    }

    private void refreshData(RefundServiceBean bean){
        // With a null service type list the list stays empty, and the adapter is still notified so
        // stale entries disappear.
        datas.clear();
        if (bean.getService_type()!=null)
            datas.addAll(bean.getService_type());
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundChangeMessage(RefundChangeMessage message){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
