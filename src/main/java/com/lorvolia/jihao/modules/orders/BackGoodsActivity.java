/*
 * Lets the user send the courier tracking number for a returned item. start packs the shop address
 * and return id into Intent extras, and init reads them back and shows the address. On commit, a
 * non-empty number is sent to the backGoods service together with the user id and return id. Only
 * a successful response shows a prompt, posts RefundChangeMessage over EventBus and closes the
 * screen.
 */
package com.lorvolia.jihao.modules.orders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.orders.message.RefundChangeMessage;
import com.lorvolia.jihao.utlis.SPUtil;

import org.greenrobot.eventbus.EventBus;

public class BackGoodsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shop_address_tv)
    TextView shopAddressTv;
    @BindView(R.id.shop_address_ll)
    LinearLayout shopAddressLl;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.code_et)
    EditText codeEt;
    String shopAddress;
    String retId;

    /**
     * The extra keys "a" and "rid" must match the keys init reads; if they differ, both fields
     * come back null.
     */
    public static void start(Context context, String address, String retId) {
        context.startActivity(new Intent(context, BackGoodsActivity.class)
        .putExtra("a", address)
        .putExtra("rid", retId));
    }

    @Override
    protected void init() {
        initToolbar(toolbar, "退回商品", true);
        shopAddress = getIntent().getStringExtra("a");
        // retId is kept in a field so the later commit can send it; it is null if the activity was
        // opened without these extras.
        retId = getIntent().getStringExtra("rid");
        shopAddressTv.setText(shopAddress);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_back_goods;
    }


    @OnClick(R.id.commit_tv)
    public void onViewClicked() {
        // The input is trimmed first, so a number made only of spaces counts as empty and is
        // rejected before any request is made.
        String code = getStringTrim(codeEt);
        if (TextUtils.isEmpty(code)) {
            showMessage("请输入退货快递单号");
            return;
        }
        // "19" is sent as back_other_shipping.
        Api.beforeSub(Api.service().backGoods(SPUtil.getUserId(), retId, code,"19"))
                .subscribe(new MObserverResponse<ResponseBody>(this) {
                    @Override
                    protected void onData(ResponseBody data) {
                        showMessage("提交成功，请等待商家收货处理");
                        // The message is posted before finish so that other EventBus subscribers
                        // learn the refund state changed while this screen closes.
                        EventBus.getDefault().post(new RefundChangeMessage());
                        finish();
                    }
                });
    }
}
