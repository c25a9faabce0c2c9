/*
 * Refund request screen that reads order, item and service ids from the intent, fetches the refund
 * quote for them and shows the refundable amount. On submit it sends the quote's goods number and
 * amount together with the trimmed message. On success it posts RefundChangeMessage on the
 * EventBus, opens RefundDetailActivity for the returned return id and closes itself.
 */
package com.lorvolia.jihao.modules.orders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.orders.bean.RefundBean;
import com.lorvolia.jihao.modules.orders.bean.RefundOrderBean;
import com.lorvolia.jihao.modules.orders.message.RefundChangeMessage;
import com.lorvolia.jihao.utlis.SPUtil;

import org.greenrobot.eventbus.EventBus;

public class RefundActivity extends BaseActivity {


  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.money_tv)
  TextView moneyTv;
  @BindView(R.id.message_et)
  EditText messageEt;
  @BindView(R.id.commit_tv)
  TextView commitTv;
  /**
   * The three ids come from the intent extras "oid", "rid" and "sid", which start sets.
   */
  String orderId;
  String recId;
  /**
   * Refund quote from the last getRefund response. It stays null until that response arrives, and
   * commit does nothing while it is null.
   */
  RefundBean data;
  String serviceId;

  public static void start(Context context, String orderId, String recId, String serviceId) {
    context.startActivity(
        new Intent(context, RefundActivity.class).putExtra("oid", orderId).putExtra("rid", recId)
            .putExtra("sid", serviceId));
  }

  @Override
  protected int initContentView() {
    return R.layout.activity_refund;
  }

  @Override
  protected void init() {
    initToolbar(toolbar, "申请退款", true);
    Intent intent = getIntent();
    orderId = intent.getStringExtra("oid");
    recId = intent.getStringExtra("rid");
    serviceId = intent.getStringExtra("sid");
    commitTv.setOnClickListener(view -> commit());
    // commit reads data, which is only set once this request returns, and sends nothing before.
    loadData();
  }

  private void loadData() {
    Api.beforeSub(Api.service().getRefund(SPUtil.getUserId(), orderId, recId, serviceId)).subscribe(
        new MObserverResponse<ResponseBody<RefundBean>>(this) {
          @Override protected void onData(ResponseBody<RefundBean> body) {
            // Stored before the amount is shown, so the submit button works from the moment the
            // amount is visible.
            data = body.getData();
            moneyTv.setText(body.getData().getGoods_return_price());
          }
        });
  }

  private void commit() {
    // Taps made before the quote loads are ignored, with no message to the user.
    if (data == null) return;
    // The two empty strings fill the reason and address arguments that RefundAndBackActivity
    // supplies. The quantity and amount come from the loaded quote, not from user input.
    Api.beforeSub(
        Api.service().commitRefundOrder(SPUtil.getUserId(), orderId, recId, serviceId, data.getGoods().getGoods_number()
            ,"",getStringTrim(messageEt), "",data.getGoods_return_price())).subscribe(
        new MObserverResponse<ResponseBody<RefundOrderBean>>(this) {
          @Override protected void onData(ResponseBody<RefundOrderBean> body) {
            showMessage("提交成功");
            // Posted before this screen finishes, so screens listening for RefundChangeMessage can
            // reload their refund state.
            EventBus.getDefault().post(new RefundChangeMessage());
            RefundDetailActivity.start(RefundActivity .this,body.getData().getOrder_return().getRet_id());
            finish();

          }
        });
  }
}
