/*
 * Shows one order fetched from the server by the id passed in the launching intent, and offers
 * actions that depend on its status: cancel, pay, confirm receipt and after-sales requests. init
 * reads the id, registers a LoadSir retry and an EventBus subscription, then calls loadData. On
 * success, refreshData fills the views and initBt picks the visible buttons. Actions go through
 * PayModel, and their callbacks plus incoming pay and refund messages call loadData again, so the
 * screen is always rebuilt from a fresh server response. The EventBus registration in init is
 * paired with the unregister in onDestroy.
 */
package com.lorvolia.jihao.modules.orders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.model.PayModel;
import com.lorvolia.jihao.modules.orders.bean.OrderDetailBean;
import com.lorvolia.jihao.modules.orders.message.PayStatusMessage;
import com.lorvolia.jihao.modules.orders.message.RefundChangeMessage;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.TimeUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.kingja.loadsir.core.LoadSir;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.text.ParseException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity {

    /**
     * The id travels under the "id" extra that init reads back; a null id is passed on to the
     * request unchanged.
     */
    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("id", id));
    }

    String orderId;
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.photo_lv)
    ImageView photoLv;
    @BindView(R.id.goods_name_tv_2)
    TextView goodsNameTv2;
    @BindView(R.id.quantity_tv)
    TextView quantityTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.order_sn_tv)
    TextView orderSnTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.refund_tv)
    TextView refundTv;
    @BindView(R.id.refunded_ll)
    LinearLayout refundedLl;
    @BindView(R.id.apply_detail_tv)
    TextView applyDetailTv;
    @BindView(R.id.apply_record_tv)
    TextView applyRecordTv;
    @BindView(R.id.quan_code_tv)
    TextView quanCodeTv;
    @BindView(R.id.quan_code_iv)
    ImageView quanCodeIv;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.con)
    TextView con;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.quan_ll)
    LinearLayout quanLl;
    @BindView(R.id.use_time_tv)
    TextView useTimeTv;
    @BindView(R.id.ship_price_tv)
    TextView shipPriceTv;
    @BindView(R.id.ship_type_tv)
    TextView shipTypeTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.quan_status_tv)
    TextView quanStatusTv;
    @BindView(R.id.price_tv_2)
    TextView priceTv2;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.pay_type_ll)
    LinearLayout pay_type_ll;
    @BindView(R.id.how_oos_name_tv)
    TextView howOosNameTv;
    @BindView(R.id.how_oos_name_ll)
    LinearLayout how_oos_name_ll;
    @BindView(R.id.ship_type_ll)
    LinearLayout ship_type_ll;

    /**
     * Both come from the first goods item; they stay null until the first load succeeds, so taps
     * before that pass null to the next screens.
     */
    String recId;
    String retId;//退款退货的ID

    PayModel payModel;

    @Override
    protected int initContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init() {
        // Without this registration neither @Subscribe method below would ever be called.
        EventBus.getDefault().register(this);
        initToolbar(toolbar, "订单详情", true);
        orderId = getIntent().getStringExtra("id");
        payModel = new PayModel(this);
        // The retry callback reloads the order; loadService is handed to the observer in loadData.
        loadService = LoadSir.getDefault().register(this, view -> loadData());
        loadData();
    }


    private void loadData() {
        // Only the success path is handled here; onData gets the whole response and passes on just
        // its data.
        Api.beforeSub(Api.service().getOrderDetail(SPUtil.getUserId(), orderId)).subscribe(new MObserverResponse<ResponseBody<OrderDetailBean>>(this, loadService) {
            @Override
            protected void onData(ResponseBody<OrderDetailBean> result) {
                refreshData(result.getData());
            }
        });
    }

    private void refreshData(OrderDetailBean data) {
        // With no order object, the status, address and price views and the buttons keep whatever
        // they showed before.
        if (data.getOrder() != null) {
            initBt(data.getOrder().getOrder_status_code());
            OrderDetailBean.OrderBean orderBean = data.getOrder();
            orderStatusTv.setText(data.getOrder().getOrder_status_t());
            userNameTv.setText(orderBean.getConsignee());
            phoneTv.setText(orderBean.getMobile());
            addressTv.setText(orderBean.getAddress());
            shopNameTv.setText(orderBean.getShipping_name());
            shipPriceTv.setText("¥" + orderBean.getShipping_fee());
            // TextUtils.isEmpty is true for both null and "", so either hides the pay method row.
            if (TextUtils.isEmpty(orderBean.getPay_name())) {
                pay_type_ll.setVisibility(View.GONE);
            } else {
                pay_type_ll.setVisibility(View.VISIBLE);
                payTypeTv.setText(orderBean.getPay_name());
            }
            if (TextUtils.isEmpty(orderBean.getHow_oos_name())) {
                how_oos_name_ll.setVisibility(View.GONE);
            } else {
                howOosNameTv.setText(orderBean.getHow_oos_name());
            }
            if (TextUtils.isEmpty(orderBean.getShipping_name())) {
                ship_type_ll.setVisibility(View.GONE);
            } else {
                shipTypeTv.setText(orderBean.getShipping_name());
            }
            orderSnTv.setText("订单编号:" + orderBean.getOrder_sn());
            timeTv.setText("下单时间:" + orderBean.getFormated_add_time());
            priceTv.setText(orderBean.getFormated_goods_amount());
            priceTv2.setText(orderBean.getFormated_goods_amount());
            totalPriceTv.setText(orderBean.getFormated_total_fee());
        }
        List<OrderDetailBean.GoodsListBean> goodsList = data.getGoods_list();
        // Only the first goods item is shown, and its ids drive the after-sales buttons.
        if (goodsList != null && goodsList.size() >= 1) {
            OrderDetailBean.GoodsListBean goodsListBean = goodsList.get(0);
            recId = goodsListBean.getRec_id();
            retId = goodsListBean.getRet_id();//退款退货的id
            // The flags are compared as strings. Aftermarket "1" shows the detail and record links
            // and hides the refund button. Otherwise service_apply "1" shows only the refund
            // button, and any other value hides both.
            if (goodsListBean.getAftermarket().equals("1")) {//售后了
                refundedLl.setVisibility(View.VISIBLE);
                refundTv.setVisibility(View.GONE);
            } else {//未售后
                if (goodsListBean.getService_apply().equals("1")) {//可以申请售后
                    refundTv.setVisibility(View.VISIBLE);
                    refundedLl.setVisibility(View.GONE);
                } else {//不能申请售后
                    refundTv.setVisibility(View.GONE);
                    refundedLl.setVisibility(View.GONE);
                }
            }
            // This overwrites the shipping name set on shopNameTv above whenever a goods item
            // exists.
            shopNameTv.setText(goodsListBean.getShop_name());
            GlideApp.with(this).load(goodsListBean.getGoods_thumb()).into(photoLv);
            goodsNameTv2.setText(goodsListBean.getGoods_name());
            quantityTv.setText("x" + goodsListBean.getGoods_number());
        }
        // A null or empty coupon list hides the section; otherwise only the first coupon is shown.
        if (data.getQuans() == null || data.getQuans().isEmpty()) {
            quanLl.setVisibility(View.GONE);
        } else {
            quanLl.setVisibility(View.VISIBLE);
            OrderDetailBean.QuansBean quansBean = data.getQuans().get(0);
            String code = quansBean.getQuan_code();
            quanCodeTv.setText(code);
            useTimeTv.setText(quansBean.getUse_time());
            // Renders the coupon code as a 400 by 400 pixel QR image with no logo, then loads it
            // through Glide.
            Bitmap bitmap = CodeUtils.createImage(code, 400, 400, null);
            GlideApp.with(this).load(bitmap).into(quanCodeIv);
            // Appending a time of day turns the end date into that date at 23:59:00, so the
            // comparison counts the final day.
            String expiry = quansBean.getEnd_date() + " 23:59:00";
            // The current time is turned into a string because the comparison below works on two
            // strings.
            String now = Utlis.temp2timeJava(System.currentTimeMillis());
            try {
                boolean expired = TimeUtil.compare(expiry, now);
                if (expired) {
                    quanStatusTv.setText("已过期");
                } else {
                    quanStatusTv.setText("可使用");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the status code to the buttons: "1" shows cancel and pay, "3" and "7" show confirm, and
     * "0", "2", "4", "5", "6" or any other code shows none. A null code shows an error message and
     * leaves all three hidden.
     */
    private void initBt(String codeStr) {
        // Hiding everything first stops buttons from an earlier status from staying visible after
        // a reload.
        resetBt();
        if (codeStr != null)
            switch (codeStr) {
                case "0":
                    break;
                case "1":
                    cancel.setVisibility(View.VISIBLE);
                    pay.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    break;
                case "3":
                    con.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    break;
                case "5":
                    break;
                case "6":
                    break;
                case "7":
                    con.setVisibility(View.VISIBLE);
                    break;
            }
        else {
            showMessage("订单状态不正确");
        }
    }


    private void resetBt() {
        cancel.setVisibility(View.GONE);
        pay.setVisibility(View.GONE);
        con.setVisibility(View.GONE);
    }


    @OnClick({R.id.apply_detail_tv, R.id.apply_record_tv, R.id.refund_tv, R.id.pay, R.id.cancel, R.id.con})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_detail_tv://申请详情
                RefundDetailActivity.start(this, retId);
                break;
            case R.id.apply_record_tv://申请记录
                RefundOrderActivity.start(this, orderId, recId);
                break;
            case R.id.cancel://取消订单
                // Reloads and then posts a successful PayStatusMessage. Because this activity is
                // itself subscribed, onPayFinish reloads once more, so the order is fetched twice.
                payModel.cancelOrder(orderId, s -> {
                    loadData();
                    EventBus.getDefault().post(new PayStatusMessage(true));
                });
                break;
            case R.id.refund_tv://申请退款
                RefundServiceActivity.start(this, orderId, recId);
                break;
            case R.id.pay://去付款
                // Nothing reloads here; the screen changes only when a successful PayStatusMessage
                // arrives or another reload runs.
                payModel.payWithOrderId(orderId);
                break;
            case R.id.con://确认收货
                // A successful confirmation reloads the order so the new status and buttons are
                // shown.
                payModel.confirmationOfReceipt(orderId, s -> loadData());
                break;
        }
    }

    /**
     * MAIN delivery lets the views be updated on the UI thread whatever thread posted; failed
     * payments are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFinish(PayStatusMessage message) {
        if (message.isSuccess()) {
            loadData();
        }
    }

    /**
     * Any refund change reloads this order, whichever order the message concerns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundChangeMessage(RefundChangeMessage message) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity and keeping
        // it referenced.
        EventBus.getDefault().unregister(this);
    }
}
