/*
 * Shows the account balance and bank details fetched through info(), and submits a note through
 * apply() when the commit view is clicked. init() sets the toolbar and starts the first load, and
 * each load result goes through refreshData, which writes the amount and the four shop bank fields
 * into the text views. After a successful submit, loadData runs again so the shown values are
 * fetched afresh.
 */
package com.lorvolia.jihao.modules.business;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.business.bean.AccountReplay;
import com.lorvolia.jihao.utlis.SPUtil;

import io.reactivex.Observable;

public class WithdrawActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.bank_tv)
    TextView bankTv;
    @BindView(R.id.bank_name_tv)
    TextView bankNameTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.bank_card_tv)
    TextView bankCardTv;
    @BindView(R.id.message_et)
    EditText messageEt;
    @BindView(R.id.commit_tv)
    TextView commitTv;


    @Override
    protected int initContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void init() {
        initToolbar(toolbar, "我要提现", true);
        loadData();
    }

    /**
     * The request passes through Api.beforeSub before subscribing; the observer is given this
     * activity, and the body reaches refreshData only from onData.
     */
    private void loadData() {
        Api.beforeSub(info())
                .subscribe(new MObserverResponse<ResponseBody<AccountReplay>>(this) {

                    @Override
                    protected void onData(ResponseBody<AccountReplay> body) {
                        refreshData(body.getData());
                    }
                });

    }

    /**
     * Needs data and its shop info to be non-null, since a null shop info throws at the first
     * getter; each value is joined to a fixed label, so a null field shows as the text null.
     */
    private void refreshData(AccountReplay data) {
        moneyTv.setText("¥" + data.getSurplus_amount());
        AccountReplay.ShopInfoBean shopInfo = data.getShop_info();
        bankTv.setText("开户银行: " + shopInfo.getBank());
        bankNameTv.setText("开户支行: " + shopInfo.getBranch_bank());
        userNameTv.setText("开户人姓名: " + shopInfo.getBank_user());
        bankCardTv.setText("银行卡号: " + shopInfo.getBank_number());
    }


    /** The merchant's pair; PromotionWithdrawActivity gives the promoter's. */
    protected Observable<ResponseBody<AccountReplay>> info() {
        return Api.service().accountReplay(SPUtil.getUserId());
    }

    /**
     * Calls the two-argument accountReplay overload with the user id and the note; the body's
     * message is what onViewClicked then shows.
     */
    protected Observable<ResponseBody> apply(String note) {
        return Api.service().accountReplay(SPUtil.getUserId(), note);
    }

    @OnClick(R.id.commit_tv)
    public void onViewClicked() {
        // Sends the trimmed message text through apply(). On success
        // it shows the server's message and then reloads the balance.
        Api.beforeSub(apply(getStringTrim(messageEt)))
                .subscribe(new MObserverResponse<ResponseBody>(this) {
                    @Override
                    protected void onData(ResponseBody body) {
                        showMessage(body.getMessage());
                        loadData();
                    }
                });
    }
}
