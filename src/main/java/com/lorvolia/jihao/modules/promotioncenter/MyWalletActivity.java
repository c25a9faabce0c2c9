/*
 * Displays a wallet balance passed in by the caller and routes taps on its rows to detail, record
 * and withdrawal screens. Callers go through start, which puts the balance string under the
 * "price" extra. init reads that extra back and shows it after a currency sign; nothing here
 * fetches the balance itself.
 */
package com.lorvolia.jihao.modules.promotioncenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.modules.business.WithdrawalsRecordActivity;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.recharge_ll)
    LinearLayout rechargeLl;
    @BindView(R.id.withdraw_ll)
    LinearLayout withdrawLl;
    @BindView(R.id.account_detail_rl)
    RelativeLayout accountDetailRl;
    @BindView(R.id.note_rl)
    RelativeLayout noteRl;

    String price;
    /**
     * The price travels as text and is shown unchanged, so "12.50" appears as ¥12.50.
     */
    public static void start(Context context, String price){
        context.startActivity(new Intent(context,MyWalletActivity.class).putExtra("price",price));
    }
    @Override
    protected int initContentView() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void init() {
        initToolbar(toolbar,"我的钱包",true);
        price= getIntent().getStringExtra("price");
        priceTv.setText("¥"+price);
    }

    /**
     * These four ids match the click handlers wired in the binding class. An id added to the
     * layout but not to this list never reaches the switch.
     */
    @OnClick({R.id.account_detail_rl, R.id.note_rl, R.id.recharge_ll, R.id.withdraw_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_detail_rl:
                startActivity(new Intent(this,AccountDetailActivity.class));
                break;
            case R.id.note_rl:
                WithdrawalsRecordActivity.start(this,WithdrawalsRecordActivity.TYPE_PRO);
                break;
            case R.id.recharge_ll:
                // recharging has no action
                break;
            case R.id.withdraw_ll:
                startActivity(new Intent(this,PromotionWithdrawActivity.class));
                break;
        }
    }
}
