/*
 * Merchant centre screen. It loads the current user's summary figures (balance, income, goods
 * count, order count) into text views, and opens the matching detail screen when a summary row is
 * tapped. A redemption code reaches the server in one of two ways: typed into codeEt and sent with
 * the confirm icon, or scanned with CaptureActivity under request code 10 and confirmed in a
 * dialog. Both paths end in handleCode(String), which posts the code with the user id to checkCode
 * and shows the server's message.
 */
package com.lorvolia.jihao.modules.business;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.ALog;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.business.bean.BusinessCenterBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

/**
 * 商户中心页
 */
public class BusinessCenterActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scanner_iv)
    ImageView scannerIv;
    @BindView(R.id.confirm_iv)
    ImageView confirmIv;
    @BindView(R.id.yue_tv)
    TextView yueTv;
    @BindView(R.id.yue_ll)
    LinearLayout yueLl;
    @BindView(R.id.shouru_tv)
    TextView shouruTv;
    @BindView(R.id.shouru_ll)
    LinearLayout shouruLl;
    @BindView(R.id.goods_sum_tv)
    TextView goodsSumTv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.goods_sum_ll)
    LinearLayout goodsSumLl;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_num_ll)
    LinearLayout orderNumLl;
    @BindView(R.id.withdrawals_record_ll)
    LinearLayout withdrawalsRecordLl;

    @Override
    protected int initContentView() {
        return R.layout.activity_business_center;
    }

    @Override
    protected void init() {
        initToolbar(toolbar, "商家中心", true);
        loadData();
    }

    private void loadData() {
        Api.beforeSub(Api.service().getBusinessInfo(SPUtil.getUserId()))
                .subscribe(new MObserverResponse<ResponseBody<BusinessCenterBean>>(this) {
                    @Override
                    protected void onData(ResponseBody<BusinessCenterBean> responseBody) {
                        refreshData(responseBody.getData());
                    }
                });

    }

    /**
     * A null body changes nothing, so the text views keep whatever they showed before.
     */
    private void refreshData(BusinessCenterBean data) {
        if (data != null) {
            yueTv.setText(data.getYue() + "");
            goodsSumTv.setText(data.getGoods_sum() + "");
            orderNumTv.setText(data.getOrder_num() + "");
            shouruTv.setText(data.getShouru() + "");
        }

    }

    @OnClick({R.id.scanner_iv, R.id.confirm_iv,R.id.yue_ll, R.id.shouru_ll, R.id.goods_sum_ll, R.id.order_num_ll, R.id.withdrawals_record_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yue_ll:
                startActivity(new Intent(this, WithdrawActivity.class));
                break;
            case R.id.shouru_ll:
                startActivity(new Intent(this, BalanceDetailsActivity.class));
                break;
            case R.id.goods_sum_ll:
                // The goods list is opened for the current user's own id, passed as the "id" extra
                // that BusinessGoodsActivity reads.
                BusinessGoodsActivity.start(this, SPUtil.getUserId());
                break;
            case R.id.order_num_ll:
                startActivity(new Intent(this, BusinessOrderActivity.class));
                break;
            case R.id.withdrawals_record_ll:
                startActivity(new Intent(this, WithdrawalsRecordActivity.class));
                break;

            case R.id.scanner_iv:
                // Request code 10 must stay equal to the code checked in onActivityResult, or scan
                // results are ignored.
                startActivityForResult(new Intent(this, CaptureActivity.class), 10);
                break;
            case R.id.confirm_iv:
                handleCode();
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or with no intent, skip the scan handling and go
        // straight to the super call.
        if (requestCode == 10 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null){
                // This early return skips the super call below for a request-10 result with no
                // extras.
                return;
            }
            // result_type: 1 = scan succeeded, 2 = scan failed
            if (bundle.getInt("result_type") == 1) {
                // The scanned text is read from the "result_string" extra and logged before
                // anything is sent.
                String result = bundle.getString("result_string");
                ALog.e("qrcodeScannerResult:" + result);

                new AlertDialog.Builder(this)
                        .setTitle("请确认核销码")
                        .setMessage("code:" + result)
                        .setNegativeButton("核销", (dialog, which) -> {
                            handleCode(result);
                            dialog.dismiss();
                        })
                        .setNeutralButton("返回", (dialog, which) -> dialog.dismiss())
                        .create().show();
            } else if (bundle.getInt("result_type") == 2) {
                showMessage("扫码失败");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the typed path. The trimmed text must be non-empty, otherwise a prompt is shown and
     * no request is made.
     */
    private void handleCode() {
        String code = getStringTrim(codeEt);
        if (TextUtils.isEmpty(code)) {
            showMessage("请输入核销码！");
            return;
        }
        handleCode(code);

    }

    /**
     * Shared by the typed and scanned paths. It shows the server's message text as returned and
     * updates no other state on the screen.
     */
    private void handleCode(String code) {
        Api.beforeSub(Api.service().checkCode(SPUtil.getUserId(), code))
                .subscribe(new MObserverResponse<ResponseBody>(this) {
                    @Override
                    protected void onData(ResponseBody responseBody) {
                        showMessage(responseBody.getMessage());
                    }
                });

    }
}
