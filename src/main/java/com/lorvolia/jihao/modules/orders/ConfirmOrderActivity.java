/*
 * Shows the order confirmation screen and drives payment. init reads whether the order is normal
 * and its type, sets up selectable lists for payment, coupons and (for normal orders only)
 * shipping, then calls loadData. loadData fetches checkOrder and passes the result to refreshData,
 * which fills the views, selects the first entry of each list and stores its id, then calls
 * handlePrice to update the payable amount. Choosing another entry stores its id and calls
 * handlePrice again. Commit hands the chosen ids and form text to PayModel, and the
 * PayStatusMessage that EventBus delivers later either opens the order detail or closes the
 * screen.
 */
package com.lorvolia.jihao.modules.orders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.ALog;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.model.PayModel;
import com.lorvolia.jihao.modules.orders.adapter.PAdapter;
import com.lorvolia.jihao.modules.orders.bean.ConfirmOrderBean;
import com.lorvolia.jihao.modules.orders.bean.HandlePriceBean;
import com.lorvolia.jihao.modules.orders.entity.PEntity;
import com.lorvolia.jihao.modules.orders.message.PayStatusMessage;
import com.lorvolia.jihao.modules.userinfo.AddressActivity;
import com.lorvolia.jihao.utlis.SPUtil;
import com.kingja.loadsir.core.LoadSir;
import com.zyinux.specialstring.relase.SpecialStringBuilder;
import com.zyinux.specialstring.relase.SpecialStyle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.quantity_tv)
    TextView quantityTv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView goodsTotalTv;
    @BindView(R.id.tv_3)
    TextView payAmountTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.quan_ll)
    LinearLayout quanLl;
    @BindView(R.id.pay_recycler)
    RecyclerView payRecycler;
    @BindView(R.id.bound_recycler)
    RecyclerView boundRecycler;
    @BindView(R.id.send_recycler)
    RecyclerView sendRecycler;
    @BindView(R.id.message_et)
    EditText messageEt;
    @BindView(R.id.user_tv)
    TextView userTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.add_address_tv)
    TextView addAddressTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.ship_tv)
    TextView shipTv;
    @BindView(R.id.commit_bt)
    Button commitBt;

    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.bound_ll)
    LinearLayout boundLl;
    /**
     * Each adapter wraps one of the lists below, and refreshData clears and refills those lists in
     * place, so the adapter and its list must stay paired.
     */
    PAdapter payAdapter;
    PAdapter boundAdapter;
    PAdapter sendAdapter;
    List<PEntity> payEntity = new ArrayList<>();
    List<PEntity> sendEntity = new ArrayList<>();
    List<PEntity> boundEntity = new ArrayList<>();
    boolean normal = true;
    /**
     * Sent as the order type to checkOrder and handlePrice; when normal is true it must not be
     * null, because init calls equals on it.
     */
    String type = "";
    public static final String TYPE_CUT = "cut";
    public static final String TYPE_TUAN = "tuan";
    public static final String TYPE_NORMAL = "";
    /**
     * Created anew on every commit click; onPayFinish reads its order id, so it stays null until
     * the user has committed once.
     */
    PayModel payModel;
    /**
     * The three ids hold the current selection for payment, shipping and coupon; refreshData sets
     * them to the first entry, and list clicks replace them.
     */
    String payId;
    String shipId;
    String bounId;
    /**
     * Derived in init from type: "6" for tuan, "5" for cut, otherwise it stays "0"; it is passed
     * on to PayModel.pay.
     */
    String rec_type = "0";
    /**
     * Set when the address chooser opens, and consumed by onResume to reload the order once the
     * user comes back.
     */
    boolean setAddress = false;
    /**
     * True only on the group-buy path, where the coupon area is shown; passed on to PayModel.pay.
     */
    boolean quan = false;

    public static void start(Context context, boolean isNormal, String type) {
        context.startActivity(new Intent(context, ConfirmOrderActivity.class)
                .putExtra("normal", isNormal)
                .putExtra("type", type));
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so onPayFinish can receive
        // PayStatusMessage only while the screen exists.
        EventBus.getDefault().register(this);
        initToolbar(toolbar, "订单确认", true);
        normal = getIntent().getBooleanExtra("normal", true);
        type = getIntent().getStringExtra("type");

        payAdapter = new PAdapter(R.layout.item_p, payEntity);
        payRecycler.setLayoutManager(new LinearLayoutManager(this));
        payRecycler.setAdapter(payAdapter);
        // A click marks the row, stores its id and then asks the server for a new price, so the
        // payable amount follows each choice.
        payAdapter.setOnItemClickListener((adapter, view, position) -> {
            payAdapter.setSelectedPosition(position);
            payId = payEntity.get(position).getId();
            handlePrice();
        });

        boundAdapter = new PAdapter(R.layout.item_p, boundEntity);
        boundRecycler.setLayoutManager(new LinearLayoutManager(this));
        boundRecycler.setAdapter(boundAdapter);
        boundAdapter.setOnItemClickListener((adapter, view, position) -> {
            boundAdapter.setSelectedPosition(position);
            bounId = boundEntity.get(position).getId();
            handlePrice();
        });

        // sendAdapter exists only on this path; refreshData uses it only when normal is true,
        // which keeps the two in step.
        if (normal) {
            quanLl.setVisibility(View.GONE);
            addressRl.setVisibility(View.VISIBLE);
            shipTv.setVisibility(View.VISIBLE);
            sendAdapter = new PAdapter(R.layout.item_p, sendEntity);
            sendRecycler.setLayoutManager(new LinearLayoutManager(this));
            sendRecycler.setAdapter(sendAdapter);
            sendAdapter.setOnItemClickListener((adapter, view, position) -> {
                sendAdapter.setSelectedPosition(position);
                shipId = sendEntity.get(position).getId();
                handlePrice();
            });

        } else {//团购的话，不要地址和配送方式
            addressRl.setVisibility(View.GONE);
            shipTv.setVisibility(View.GONE);
            quanLl.setVisibility(View.VISIBLE);
            // Group-buy forces type to tuan whatever the extra held, so for example a non-normal
            // launch with type "cut" still ends with rec_type "6".
            type = TYPE_TUAN;
            quan = true;
        }
        if (type.equals(TYPE_TUAN)) {
            rec_type = "6";
        } else if (type.equals(TYPE_CUT)) {
            rec_type = "5";
        }
        // Opens the address chooser and sets the flag that makes onResume reload the order with
        // the new address.
        addressRl.setOnClickListener(view -> {
            setAddress = true;
            AddressActivity.startForChooseAddress(this, true);
        });
        // The retry callback re-runs loadData, and loadService is also given to the checkOrder
        // observer.
        loadService = LoadSir.getDefault().register(findViewById(R.id.scv), view -> loadData());
        loadData();
    }

    private void loadData() {
        Api.beforeSub(Api.service().checkOrder(SPUtil.getUserId(), type))
                .subscribe(new MObserverResponse<ResponseBody<ConfirmOrderBean>>(this,loadService) {
                    @Override
                    protected void onData(ResponseBody<ConfirmOrderBean> data) {
                        refreshData(data.getData());
                    }
                });
    }

    private void handlePrice() {
        // bounId and shipId may still be null if this runs before refreshData has set defaults.
        // Only payAmountTv is updated.
        Api.beforeSub(Api.service().handlePrice(SPUtil.getUserId(), type,bounId,shipId))
                .subscribe(new MObserverResponse<ResponseBody<HandlePriceBean>>(this) {
                    @Override
                    protected void onData(ResponseBody<HandlePriceBean> data) {

                        SpecialStyle style = new SpecialStyle();
                        SpecialStringBuilder builder = new SpecialStringBuilder();
                        builder.append("应付款金额:", style);
                        style.setColor(getResources().getColor(R.color.mainColor), false);
                        builder.append(data.getData().getAmount_formated(), style);
                        payAmountTv.setText(builder.getCharSequence());
                    }
                });
    }

    private void refreshData(ConfirmOrderBean data) {
        // With no consignee, the add-address hint is shown; user_info is read only inside this
        // branch and only for group-buy.
        if (data.getConsignee() != null) {
            ConfirmOrderBean.ConsigneeBean consignee = data.getConsignee();
            userTv.setText(consignee.getConsignee() + " " + consignee.getMobile());
            addressTv.setText(consignee.getAddress());
            if (!normal) {//如果是团购要自动填上联系人和电话
                nameEt.setText(data.getUser_info().getReal_name());
                phoneEt.setText(data.getUser_info().getMobile_phone());
            }
            addAddressTv.setVisibility(View.GONE);
        } else {
            addAddressTv.setVisibility(View.VISIBLE);
        }
        // Only the first goods entry is shown for thumbnail, price, quantity and subtotal.
        if (data.getGoods_list() != null && !data.getGoods_list().isEmpty()) {
            ConfirmOrderBean.GoodsListBean goods = data.getGoods_list().get(0);
            GlideApp.with(this).load(goods.getGoods_thumb()).into(logoIv);
            SpecialStyle style = new SpecialStyle();
            SpecialStringBuilder builder = new SpecialStringBuilder();
            builder.append("价格:  ", style);
            style.setColor(getResources().getColor(R.color.mainColor), false);
            builder.append(goods.getFormated_goods_price(), style);
            priceTv.setText(builder.getCharSequence());
            quantityTv.setText("数量:  x" + goods.getGoods_number());
            // The builder is cleared and reused for the next text, and the same style object is
            // carried over.
            builder.clear();
            //金额
            builder.append("商品总价:", style);
            style.setColor(getResources().getColor(R.color.mainColor), false);
            builder.append(goods.getFormated_subtotal(), style);
            goodsTotalTv.setText(builder.getCharSequence());
            builder.clear();
            builder.append("应付款金额:", style);
            style.setColor(getResources().getColor(R.color.mainColor), false);
            // payAmountTv shows the subtotal until the handlePrice call at the end replaces it.
            builder.append(goods.getFormated_subtotal(), style);
            payAmountTv.setText(builder.getCharSequence());
        }
        // On every reload the payment choice goes back to position 0; payId takes the first id, or
        // "" when the list is empty.
        if (data.getPayment_list() != null) {
            payEntity.clear();
            for (ConfirmOrderBean.PaymentListBean p : data.getPayment_list()) {
                payEntity.add(PEntity.create(p));
            }
            payAdapter.setSelectedPosition(0);
            if (!payEntity.isEmpty()) {
                payId = payEntity.get(0).getId();
            } else {
                payId = "";
            }
        }
        // The shipping list is read only for normal orders, matching the only path where
        // sendAdapter was created.
        if (normal && data.getShipping_list() != null) {
            sendEntity.clear();
            for (ConfirmOrderBean.ShippingListBean p : data.getShipping_list()) {
                sendEntity.add(PEntity.create(p));
            }
            sendAdapter.setSelectedPosition(0);
            if (!sendEntity.isEmpty()) {
                shipId = sendEntity.get(0).getId();
            } else {
                shipId = "";
            }
        }
        // A "no coupon" entry is put at position 0 and selected by default, so two coupons give
        // three rows. When no coupons come back the section is hidden and bounId keeps whatever
        // value it had before.
        if (data.getBonus_list() != null && !data.getBonus_list().isEmpty()) {//有优惠券
            boundLl.setVisibility(View.VISIBLE);
            boundEntity.clear();
            boundEntity.add(new PEntity("","不使用优惠券","","","0"));
            for (ConfirmOrderBean.BonusListBean b : data.getBonus_list()) {
                boundEntity.add(new PEntity(b.getBonus_id(), b.getType_name(), "", "", b.getMan_jian()));
            }
            boundAdapter.setSelectedPosition(0);
            // This always holds, because the default entry was just added.
            if (!boundEntity.isEmpty()) {
                bounId = boundEntity.get(0).getId();
            }
        } else {//无优惠券
            boundLl.setVisibility(View.GONE);
        }
        // Runs last, so the price request uses the ids that were just set.
        handlePrice();
    }

    @OnClick(R.id.commit_bt)
    public void onViewClicked() {
        // pay receives the order kind, the selected ids, the trimmed message, name and phone,
        // rec_type, the group-buy flag and the coupon id.
        payModel = new PayModel(this);
        payModel.pay(normal, payId, shipId, getStringTrim(messageEt), rec_type, getStringTrim(nameEt), getStringTrim(phoneEt), quan,bounId);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_confirm_order;
    }

    /**
     * On success, the order detail opens with payModel's order id; on success or failure alike,
     * this screen then finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFinish(PayStatusMessage message) {
        ALog.e("onPayFinish:orderId" + (payModel != null ? payModel.getOrderId() : null));
        if (message.isSuccess()) {
            if (payModel != null) {
                OrderDetailActivity.start(this, payModel.getOrderId());
            }
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after reloading, so later resumes without an address change do not
        // fetch the order again.
        if (setAddress) {
            loadData();
            setAddress = false;
        }
    }
}
