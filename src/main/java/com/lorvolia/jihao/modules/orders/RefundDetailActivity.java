/*
 * Shows one refund or return service record and lets the user open its application history or send
 * goods back. init registers with the event bus, reads the record id from the launching intent and
 * calls loadData. The network callback of loadData hands the result to refreshData, which fills
 * the views and stores the order id, rec id and business address. Those values and the record id
 * feed the two button handlers, so the buttons carry real values only after a load has finished.
 * Any RefundChangeMessage received while registered triggers a fresh load, and onDestroy
 * unregisters.
 */
package com.lorvolia.jihao.modules.orders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.orders.bean.RefundDetailBean;
import com.lorvolia.jihao.modules.orders.message.RefundChangeMessage;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.zyinux.specialstring.relase.SpecialStringBuilder;
import com.zyinux.specialstring.relase.SpecialStyle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.photo_lv)
    ImageView photoLv;
    @BindView(R.id.goods_name_tv_2)
    TextView goodsNameTv2;
    @BindView(R.id.quantity_tv)
    TextView quantityTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.service_name_tv)
    TextView serviceNameTv;
    @BindView(R.id.return_status_tv)
    TextView returnStatusTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.service_time_tv)
    TextView serviceTimeTv;
    @BindView(R.id.add_time_tv)
    TextView addTimeTv;
    @BindView(R.id.should_return_tv)
    TextView shouldReturnTv;
    @BindView(R.id.Refund_order_bt)
    Button RefundOrderBt;
    @BindView(R.id.back_bt)
    Button backBt;

    /**
     * Record id from the intent extra "id". It is sent with the user id to fetch the details and
     * is passed on to BackGoodsActivity.
     */
    String ret_id;

    /**
     * Set by refreshData from the response and null until the first load completes. The history
     * button uses it with rid.
     */
    String oid;
    String rid;
    /**
     * Business address from the response, passed to BackGoodsActivity together with ret_id.
     */
    String address;

    /**
     * Stores the record id under the key "id", the same key init reads back.
     */
    public static void start(Context context, String id){
        context.startActivity(new Intent(context,RefundDetailActivity.class).putExtra("id",id));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so onRefundChange runs only during this
        // activity's life.
        EventBus.getDefault().register(this);
        initToolbar(toolbar,"服务详情",true);
        ret_id = getIntent().getStringExtra("id");
        loadData();
    }

    private void loadData(){
        Api.beforeSub(Api.service().getRefundDetail(SPUtil.getUserId(),ret_id))
                .subscribe(new MObserverResponse<ResponseBody<RefundDetailBean>>(this){
                    @Override
                    protected void onData(ResponseBody<RefundDetailBean> responseBody) {
                        refreshData(responseBody.getData());
                    }
                });
    }

    private void refreshData(RefundDetailBean bean){
        oid = bean.getOrder().getOrder_id();
        rid = bean.getOrder().getRec_id();
        address = bean.getBusiness_address();

        // The send-back button is shown only when a handler object exists and send_out is true; a
        // missing handler hides it.
        if (bean.getOrder().getHandler()!=null&&bean.getOrder().getHandler().isSend_out()){
            backBt.setVisibility(View.VISIBLE);
        }else {
            backBt.setVisibility(View.GONE);
        }

        GlideApp.with(this).load(bean.getGoods().getGoods_thumb()).into(photoLv);
        goodsNameTv2.setText(bean.getGoods().getGoods_name());
        quantityTv.setText("x"+bean.getGoods().getGoods_number());
        priceTv.setText(bean.getGoods().getSubtotal());

        RefundDetailBean.OrderBean order = bean.getOrder();
        serviceNameTv.setText("退换货类型: "+order.getService_name());
        returnStatusTv.setText("退换货单状态: "+order.getReturn_status());
        statusTv.setText("退款状态: "+order.getRefund_status());
        serviceTimeTv.setText("服务单号: "+order.getService_sn());
        // Skips the line when the add time is null or empty. Otherwise the string must parse as a
        // long, which goes to the timestamp formatter.
        if (!TextUtils.isEmpty(order.getAdd_time())){
            addTimeTv.setText("下单时间: "+ Utlis.temp2timePhp(Long.valueOf(order.getAdd_time())));
        }

        SpecialStringBuilder builder = new SpecialStringBuilder();
        SpecialStyle style = new SpecialStyle();
        // Example: a back number of 2 and a should-return value of 10.00 give the text "退货数量: 2
        // 应退款:  ¥ 10.00", and the color is set on the style only before the amount part is
        // appended.
        builder.append("退货数量: "+bean.getGoods().getBack_num()+"  应退款: ",style);
        style.setColor(getResources().getColor(R.color.mainColor));
        builder.append(" ¥ "+order.getShould_return(),style);
        shouldReturnTv.setText(builder.getCharSequence());
    }

    @OnClick({R.id.Refund_order_bt, R.id.back_bt})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id. The values passed are the
        // ones the last refreshData stored.
        switch (view.getId()) {
            case R.id.Refund_order_bt:
                RefundOrderActivity.start(this,oid,rid);
                break;
            case R.id.back_bt:
                BackGoodsActivity.start(this,address,ret_id);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundChange(RefundChangeMessage message){
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
