/*
 * Shows the user's promotion summary and sends taps on its rows to other screens. It displays the
 * stored user name and avatar, and loads the balance, promoter count, total income and frozen
 * amount from the server. init fills the local profile fields, hooks pull-down refresh to loadData
 * and loads once. onData keeps the balance in userMoney so the balance row can pass the last
 * loaded value to MyWalletActivity.start.
 */
package com.lorvolia.jihao.modules.promotioncenter;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.lorvolia.jihao.modules.business.WithdrawalsRecordActivity;
import com.lorvolia.jihao.modules.msg.MessageActivity;
import com.lorvolia.jihao.modules.promotioncenter.bean.PromotionCenterBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PromotionCenterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.user_money_ll)
    LinearLayout userMoneyLl;
    @BindView(R.id.user_money_tv)
    TextView userMoneyTv;
    @BindView(R.id.promoter_num_ll)
    LinearLayout promoterNumLl;
    @BindView(R.id.promoter_num_tv)
    TextView promoterNumTv;
    @BindView(R.id.total_shouru_ll)
    LinearLayout totalShouruLl;
    @BindView(R.id.total_shouru_tv)
    TextView totalShouruTv;
    @BindView(R.id.frozen_money_tv)
    TextView frozen_moneyTv;
    @BindView(R.id.wallet_ll)
    LinearLayout walletLl;
    @BindView(R.id.note_ll)
    LinearLayout noteLl;
    @BindView(R.id.my_income_ll)
    LinearLayout myIncomeLl;
    @BindView(R.id.my_like_ll)
    LinearLayout myLikeLl;
    @BindView(R.id.my_message_ll)
    LinearLayout myMessageLl;
    @BindView(R.id.create_group_ll)
    LinearLayout createGroupLl;
    /**
     * Set only in onData, so it holds the most recently loaded balance and stays null until a
     * response arrives.
     */
    String userMoney;

    @Override
    protected int initContentView() {
        return R.layout.activity_promotion_center;
    }

    @Override
    protected void init() {
        initToolbar(toolbar, "推广中心", true);
        // The name and avatar come from local preferences, not from the request below, so
        // pull-down refresh does not update them.
        nameTv.setText(SPUtil.getUserName());
        GlideApp
                .with(this)
                .load(SPUtil.getUserAvatar())
                .into(avatarIv);
        refresh.setOnRefreshListener(refreshLayout -> {
            loadData();
            // The refresh spinner is stopped by this timed call rather than by onData.
            refreshLayout.finishRefresh(1000);
        });
        loadData();
    }

    private void loadData() {
        // Runs from init and on pull-down; unlike MyGroupActivity no loadService is passed to the
        // observer.
        Api.beforeSub(Api.service().getPromotionCenterData(SPUtil.getUserId())).subscribe(new MObserverResponse<ResponseBody<PromotionCenterBean>>(this) {
            @Override
            protected void onData(ResponseBody<PromotionCenterBean> body) {
                // All four values are set as the strings returned, with no formatting. userMoney
                // is the only one also kept for navigation.
                userMoney = body.getData().getUser_money();
                userMoneyTv.setText(userMoney);
                promoterNumTv.setText(body.getData().getPromoter_num());
                totalShouruTv.setText(body.getData().getTotal_shouru());
                frozen_moneyTv.setText(body.getData().getFrozen_money());
            }
        });
    }

    /**
     * Several rows lead to the same screen. my_income_ll and total_shouru_ll both open
     * AccountDetailActivity, and wallet_ll opens the withdrawal screen that MyWalletActivity's
     * withdraw row also opens.
     */
    @OnClick({R.id.create_group_ll, R.id.my_income_ll, R.id.my_like_ll, R.id.my_message_ll, R.id.note_ll, R.id.promoter_num_ll, R.id.total_shouru_ll, R.id.user_money_ll, R.id.wallet_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_group_ll:
                startActivity(new Intent(this, LevelActivity.class));
                break;
            case R.id.my_income_ll:
                startActivity(new Intent(this, AccountDetailActivity.class));
                break;
            case R.id.my_like_ll:
                startActivity(new Intent(this, PerformanceRankingActivity.class));
                break;
            case R.id.my_message_ll:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.note_ll:
                // Opens the same TYPE_PRO record list as MyWalletActivity's note row.
                WithdrawalsRecordActivity.start(this,WithdrawalsRecordActivity.TYPE_PRO);
                break;
            case R.id.promoter_num_ll:
                startActivity(new Intent(this, MyGroupActivity.class));
                break;
            case R.id.total_shouru_ll:
                startActivity(new Intent(this, AccountDetailActivity.class));
                break;
            case R.id.user_money_ll:
                // Passes the balance text from the last response, which MyWalletActivity then
                // shows after a currency sign.
                MyWalletActivity.start(this, userMoney);
                break;
            case R.id.wallet_ll:
                startActivity(new Intent(this, PromotionWithdrawActivity.class));
                break;
        }
    }
}
