/*
 * Return and refund request screen with a choice of service. The service spinner maps its position
 * to a service id, and every selection reloads the refund quote; that reload refreshes the amount,
 * quantity, reason list and shop address and shows or hides the address rows. A
 * SelectAddressMessage arriving on the EventBus sets the address id and triggers a lookup of that
 * address for display. Submit checks the reason, the service and, for service "3", an address
 * before sending. Success posts RefundChangeMessage, opens the refund detail screen and finishes
 * this one.
 */
package com.lorvolia.jihao.modules.orders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.lorvolia.jihao.modules.userinfo.AddressActivity;
import com.lorvolia.jihao.modules.userinfo.bean.SingleAddressBean;
import com.lorvolia.jihao.modules.userinfo.messge.SelectAddressMessage;
import com.lorvolia.jihao.utlis.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundAndBackActivity extends BaseActivity {


  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.money_tv)
  TextView moneyTv;
  @BindView(R.id.num_tv)
  TextView numTv;
  @BindView(R.id.reason_sp)
  Spinner reasonSp;
  @BindView(R.id.refund_info_et)
  EditText refundInfoEt;
  @BindView(R.id.commit_tv)
  TextView commitTv;
  @BindView(R.id.name_phone_tv)
  TextView namePhoneTv;
  @BindView(R.id.address_tv)
  TextView addressTv;
  @BindView(R.id.user_address_ll)
  LinearLayout userAddressLl;
  @BindView(R.id.shop_address_ll)
  LinearLayout shopAddressLl;
  String orderId;
  String recId;
  RefundBean data;
  String serviceId;
  /**
   * Set only in onSelectAddress; commit requires it when serviceId is "3".
   */
  String addressId;
  /**
   * Parallel lists: reasons holds the spinner labels and reasonBeans holds the matching cause at
   * the same index, so one spinner position indexes both.
   */
  List<String> reasons = new ArrayList<>();
  List<RefundBean.CauseListBean> reasonBeans = new ArrayList<>();
  @BindView(R.id.service_sp)
  Spinner serviceSp;
  ArrayAdapter<String> reasonAdapter;
  String reasonsId;
  @BindView(R.id.shop_address_tv)
  TextView shopAddressTv;
  @BindView(R.id.back_info_et)
  EditText backInfoEt;

  public static void start(Context context, String orderId, String recId, String serviceId) {
    context.startActivity(
        new Intent(context, RefundAndBackActivity.class).putExtra("oid", orderId)
            .putExtra("rid", recId).putExtra("sid", serviceId));
  }

  @Override
  protected int initContentView() {
    return R.layout.activity_refund_and_back;
  }

  @Override
  protected void init() {
    // Registered here and unregistered in onDestroy; onSelectAddress receives messages only
    // between these two calls.
    EventBus.getDefault().register(this);
    initToolbar(toolbar, "申请退款", true);
    Intent intent = getIntent();
    orderId = intent.getStringExtra("oid");
    recId = intent.getStringExtra("rid");
    serviceId = intent.getStringExtra("sid");
    // The adapter wraps the reasons list itself, so refreshData edits that list in place and calls
    // notifyDataSetChanged instead of building a new adapter.
    reasonAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, reasons);
    reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    reasonSp.setAdapter(reasonAdapter);
    reasonSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Works only while reasonBeans keeps the same order as the labels in reasons.
        reasonsId = reasonBeans.get(position).getCause_id();
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
    serviceSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 gives "3" and any other position gives "1". The new id is then sent to
        // getRefund, so the quote matches the chosen service.
        if(position==0) serviceId="3" ;else serviceId="1";
        loadData();
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
    // Starts the spinner on the service passed in: "3" selects position 0 and any other id selects
    // position 1.
    serviceSp.setSelection(serviceId.equals("3")?0:1);
    commitTv.setOnClickListener(view -> commit());
    // The address used on submit is set only in onSelectAddress, not by anything this call returns
    // here.
    userAddressLl.setOnClickListener(view -> AddressActivity.startForChooseAddress(this,true));
  }

  private void commit() {
    // Both a reason and a service are required. reasonsId stays null until the reason spinner
    // reports a selection or a reload finds one shown.
    if(TextUtils.isEmpty(reasonsId)||TextUtils.isEmpty(serviceId)) {
      showMessage("请选择申请的服务和退货原因");
      return;
    }
    // Only service "3" sends an addressId; the other branch sends an empty string in that
    // position.
    if(serviceId.equals("3")){
      if(TextUtils.isEmpty(addressId)){
        showMessage("请选择收货地址");
        return;
      }
      // The quantity and amount are taken from the loaded quote in data, not from user input.
      Api.beforeSub(
          Api.service().commitRefundOrder(SPUtil.getUserId(), orderId, recId, serviceId,
              data.getGoods().getGoods_number()
              ,reasonsId,getStringTrim(refundInfoEt),addressId,
              data.getGoods_return_price())).subscribe(
          new MObserverResponse<ResponseBody<RefundOrderBean>>(this) {
            @Override protected void onData(ResponseBody<RefundOrderBean> body) {
              showMessage("提交成功");
              // Posted before finishing, so listening screens can refresh their refund state.
              EventBus.getDefault().post(new RefundChangeMessage());
              RefundDetailActivity.start(RefundAndBackActivity.this,body.getData().getOrder_return().getRet_id());
              finish();
            }
          });
    }else {
    Api.beforeSub(
        Api.service().commitRefundOrder(SPUtil.getUserId(), orderId, recId, serviceId,
            data.getGoods().getGoods_number()
            ,reasonsId,getStringTrim(refundInfoEt),"" ,
        data.getGoods_return_price())).subscribe(
        new MObserverResponse<ResponseBody<RefundOrderBean>>(this) {
          @Override protected void onData(ResponseBody<RefundOrderBean> body) {
            showMessage("提交成功");
            EventBus.getDefault().post(new RefundChangeMessage());
            RefundDetailActivity.start(RefundAndBackActivity .this,body.getData().getOrder_return().getRet_id());
            finish();
          }
        });
    }
  }

  private void loadData() {
    // Called on each service selection, so the request uses whatever serviceId holds at that
    // moment.
    Api.beforeSub(Api.service().getRefund(SPUtil.getUserId(), orderId, recId, serviceId)).subscribe(
        new MObserverResponse<ResponseBody<RefundBean>>(this) {
          @Override protected void onData(ResponseBody<RefundBean> body) {
            refreshData(body.getData());
          }
        });
  }

  private void loadAddressData() {
    Api.beforeSub(Api.service().getAddress(SPUtil.getUserId(), addressId)).subscribe(
        new MObserverResponse<ResponseBody<SingleAddressBean>>(this) {
          @Override protected void onData(ResponseBody<SingleAddressBean> body) {
            SingleAddressBean singleAddressBean = body.getData();
            // Name and mobile are separated by two spaces. The address parts are joined without
            // separators: country, province, city, district, then street.
            namePhoneTv.setText(singleAddressBean.getConsignee()+"  "+singleAddressBean.getMobile());
            addressTv.setText(singleAddressBean.getCountry_name()+
            singleAddressBean.getProvince_name()+singleAddressBean.getCity_name()+singleAddressBean.getDistrict_name()+singleAddressBean.getAddress());
          }
        });
  }

  private void refreshData(RefundBean data) {
    // Stored first, so commit uses the latest quote.
    this.data=data;
    // checkService decides from serviceId alone, not from the quote.
    checkService();
    moneyTv.setText(data.getGoods_return_price());
    numTv.setText(data.getGoods().getGoods_number());
    // keep the reason names and their beans index-aligned for the spinner
    reasons.clear();
    reasonBeans.clear();
    // A null cause list leaves both lists empty; the spinner then shows nothing and commit asks
    // for a reason.
    if (data.getCause_list()!=null) {
      for (RefundBean.CauseListBean cause : data.getCause_list()) {
        reasons.add(cause.getCause_name());
        reasonBeans.add(cause);
      }
    }
    reasonAdapter.notifyDataSetChanged();
    // The spinner reports no selection when its position stays, so the reason it shows now is read
    // here; a position past the new list is reported once the spinner lays out.
    int shown = reasonSp.getSelectedItemPosition();
    reasonsId = shown >= 0 && shown < reasonBeans.size() ? reasonBeans.get(shown).getCause_id() : null;
    shopAddressTv.setText(data.getBusiness_address());
  }

  private void checkService() {
    // Only "1" hides both address rows; any other id, including "3", shows them.
    if(serviceId.equals("1")) {
      shopAddressLl.setVisibility(View.GONE);
      userAddressLl.setVisibility(View.GONE);
    }else {
      shopAddressLl.setVisibility(View.VISIBLE);
      userAddressLl.setVisibility(View.VISIBLE);
    }
  }
  @Subscribe(threadMode = ThreadMode.MAIN )
  public void onSelectAddress(SelectAddressMessage msg) {
    // Storing the id is what lets commit pass the address check for service "3"; the lookup that
    // follows only fills the displayed name and address.
    addressId=msg.getAddressId();
    loadAddressData();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unregistering stops any further address messages from reaching a destroyed screen.
    EventBus.getDefault().unregister(this);
  }
}
