/*
 * Drives ordering and WeChat payment for one activity. pay commits an order, stores the returned
 * id in orderId and then calls payWithOrderId. payWithOrderId fetches the signed payment
 * parameters and passes them to doWxPay, which opens the WeChat client. cancelOrder,
 * confirmationOfReceipt and deleteOrder each ask for confirmation in a dialog, then send one
 * request and report success through OnStatus. Every request uses the current user id from SPUtil
 * and reports through an MObserverResponse bound to the activity.
 */
package com.lorvolia.jihao.model;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.blankj.ALog;
import com.lorvolia.jihao.Constant;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.orders.bean.CommitOrderBean;
import com.lorvolia.jihao.modules.orders.bean.WXPayInfo;
import com.lorvolia.jihao.utlis.SPUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayModel {
    /**
     * Context for the dialogs and the WeChat API, and the target of every message and
     * MObserverResponse.
     */
    BaseActivity activity;
    /**
     * Null until a commit response arrives in pay; payWithOrderId reads its own argument and never
     * sets this field.
     */
    String orderId;
    public PayModel(BaseActivity activity){
        this.activity=activity;
    }

    public String getOrderId() {
        return orderId;
    }
    /**
     * Both branches commit the order and then fetch WeChat payment parameters for it. With normal,
     * consignee and mobile are sent as "". Without it, shipping is sent as "-1", and recType is
     * sent as "0" when voucher is true.
     */
    public void pay(boolean normal,String paymentId,String shippingId,String postscript,String recType,String consignee,String mobile,boolean voucher,String couponid){
        if(normal) {
            // An empty payment or shipping id shows a prompt, and no request is sent.
            if(TextUtils.isEmpty(paymentId)||TextUtils.isEmpty(shippingId)){
                activity.showMessage("请选择配送方式和支付方式！");
                return;
            }
            Api.beforeSub(Api.service().commitOrder(SPUtil.getUserId(), paymentId, shippingId, postscript, recType, "", "", couponid))
                    .subscribe(new MObserverResponse<ResponseBody<CommitOrderBean>>(activity) {
                        @Override
                        protected void onData(ResponseBody<CommitOrderBean> responseBody) {
                            // Stored here so getOrderId returns the committed order once this
                            // callback has run.
                            orderId=responseBody.getData().getOrder_id();
                            payWithOrderId(orderId);
                        }
                    });
        }else{
            // No input checks on this path; paymentId and recType are sent unchecked.
            Api.beforeSub(Api.service().commitOrder(SPUtil.getUserId(),paymentId, "-1", postscript, voucher?"0":recType ,consignee ,mobile, couponid))
                    .subscribe(new MObserverResponse<ResponseBody<CommitOrderBean>>(activity) {
                        @Override
                        protected void onData(ResponseBody<CommitOrderBean> responseBody) {
                            orderId=responseBody.getData().getOrder_id();
                            payWithOrderId(orderId);
                        }
                    });
        }
    }

    /**
     * Can also be called directly with an existing order id; it sends only the payment-info
     * request, not a new commit.
     */
    public void payWithOrderId(String orderId){
        Api.beforeSub(Api.service().getWxPayInfo(SPUtil.getUserId(),orderId))
        .subscribe(new MObserverResponse<ResponseBody<WXPayInfo>>(activity){
            @Override
            protected void onData(ResponseBody<WXPayInfo> responseBody) {
                doWxPay(responseBody.getData());
            }
        });
    }

    private void doWxPay(WXPayInfo wxPayInfo){
        ALog.e("doWxPay");
        // A new API object is created and registered with the app id on each payment, and the same
        // id is set on the request.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constant.WEXIN_API_ID, false);
        api.registerApp(Constant.WEXIN_API_ID);
        PayReq request = new PayReq();
        request.appId=Constant.WEXIN_API_ID;
        request.partnerId = wxPayInfo.getPartnerid();
        request.prepayId= wxPayInfo.getPrepayid();
        request.packageValue = wxPayInfo.getPackageX();
        request.nonceStr= wxPayInfo.getNoncestr();
        // The numeric timestamp becomes a string by concatenation, because PayReq holds it as
        // text.
        request.timeStamp= wxPayInfo.getTimestamp()+"";
        request.sign= wxPayInfo.getSign();
        api.sendReq(request);//调起微信客户端
    }

    public void cancelOrder(String orderId,OnStatus onStatus){
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        // The confirming action sits on the negative button, and the other button only dismisses;
        // only confirming sends the request.
        builder.setTitle("取消订单?")
                .setNegativeButton("确定", (dialog, which) -> {
                    Api.beforeSub(Api.service().cancelOrder(SPUtil.getUserId(),orderId))
                            .subscribe(new MObserverResponse<ResponseBody>(activity) {
                                @Override
                                protected void onData(ResponseBody responseBody) {
                                    activity.showMessage("订单取消成功");
                                    // OnStatus is only ever called with true, from onData; a
                                    // failed request never reaches it here.
                                    onStatus.onstatus(true);
                                }
                            });
                })
                .setNeutralButton("返回",((dialog, which) -> dialog.dismiss()));
        builder.create().show();
    }

    public void confirmationOfReceipt(String orderId,OnStatus onStatus){
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        // Same confirm-then-request flow as cancelOrder, but it calls confirmOfReceived.
        builder.setTitle("确认收货?")
                .setNegativeButton("确定", (dialog, which) -> {
                    Api.beforeSub(Api.service().confirmOfReceived(SPUtil.getUserId(),orderId))
                            .subscribe(new MObserverResponse<ResponseBody>(activity) {
                                @Override
                                protected void onData(ResponseBody responseBody) {
                                    activity.showMessage("确认收获成功");
                                    onStatus.onstatus(true);
                                }
                            });
                })
                .setNeutralButton("返回",((dialog, which) -> dialog.dismiss()));
        builder.create().show();
    }

    public void deleteOrder(String orderId,OnStatus onStatus){
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        builder.setTitle("删除订单?")
                .setNegativeButton("确定", (dialog, which) -> {
                    // Unlike the cancel and receipt calls, deleteOrder takes the order id first
                    // and the user id second.
                    Api.beforeSub(Api.service().deleteOrder(orderId,SPUtil.getUserId()))
                            .subscribe(new MObserverResponse<ResponseBody>(activity) {
                                @Override
                                protected void onData(ResponseBody responseBody) {
                                    activity.showMessage("删除订单成功");
                                    onStatus.onstatus(true);
                                }
                            });
                })
                .setNeutralButton("返回",((dialog, which) -> dialog.dismiss()));
        builder.create().show();
    }


   /**
    * Receives true after the server accepts a cancel, a receipt confirmation or a delete.
    */
   public interface OnStatus{
        void onstatus(boolean isSuccess);
   }

}
