/*
 * Logs a user in with a phone number and an SMS code. The code button checks the number, disables
 * itself and requests a code. On success a 60-step countdown runs on the button text and
 * re-enables the button at the end, while a failure re-enables it at once. The commit button
 * checks both fields and calls the code-login API. When SPUtil.login accepts the returned user id,
 * it closes the other activities, opens MainActivity and finishes this one.
 */
package com.lorvolia.jihao.modules.main;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.App;
import com.lorvolia.jihao.MainActivity;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.exception.HttpLoaderException;
import com.lorvolia.jihao.modules.main.bean.WeChatLoginBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.ZTextUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PhoneLoginActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_bt)
    Button codeBt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.commit_bt)
    Button commitBt;
    /**
     * Holds the countdown subscription so the tick callback can dispose it when the count reaches
     * zero.
     */
    Disposable disposable;

    @Override
    protected void init() {
        initToolbar(toolbar, "手机登入", true);
    }


    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.code_bt, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_bt:
                sendCode();
                break;
            case R.id.commit_bt:
                commit();
                break;
        }
    }

    private void commit() {
        // The phone is checked before the code, so an invalid number is reported even when the
        // code is also empty.
        String phone = getStringTrim(phoneEt);
        if (!ZTextUtil.isPhone(phone)) {
            showMessage("请检查手机号码");
            return;
        }
        String code = getStringTrim(codeEt);
        if (TextUtils.isEmpty(code)) {
            showMessage("请输入短信验证码");
            return;
        }
        Api.beforeSub(Api.service().phoneCodeLogin(phone, code))
                .subscribe(new MObserverResponse<ResponseBody<WeChatLoginBean>>(this) {
                    @Override
                    protected void onData(ResponseBody<WeChatLoginBean> weChatLoginBeanResponseBody) {
                        // With null data, or when SPUtil.login returns false, nothing more happens
                        // here and the screen stays open.
                        if (weChatLoginBeanResponseBody.getData() != null) {
                            if (SPUtil.login(weChatLoginBeanResponseBody.getData().getUser_id())) {
                                dismissLoading();
                                showMessage("登入成功");
                                // Other activities are closed before MainActivity starts, so it is
                                // the only screen left once this one finishes.
                                App.getApp().finishAllNotMe(PhoneLoginActivity.this);
                                startActivity(new Intent(PhoneLoginActivity.this, MainActivity.class));
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * 发送短信
     */
    private void sendCode() {
        String phone = getStringTrim(phoneEt);
        if (!ZTextUtil.isPhone(phone)) {
            showMessage("请检查手机号码");
            return;
        }
        // Disabled before the request, so repeated taps cannot send a second code while one is
        // pending or counting down.
        codeBt.setEnabled(false);
        Api.beforeSub(Api.service().sendCode(phone, "tcsms", "login"))
                .subscribe(new ObserverResponse<ResponseBody>(this, null) {
                    @Override
                    protected void onData(ResponseBody responseBody) {
                        showMessage(responseBody.getMessage());
                        startTimer();
                    }

                    @Override
                    protected void onFailed(Throwable t) {
                        // The message of an HttpLoaderException is shown as it is; any other error
                        // gets a generic network message.
                        if (t instanceof HttpLoaderException) {
                            activity.showMessage(t.getMessage());
                        } else {
                            activity.showMessage("获取数据失败,请检查网络连接");
                        }
                        // Re-enabled on failure so the user can try again without waiting for a
                        // countdown.
                        codeBt.setEnabled(true);
                    }
                });
    }

    /**
     * The first tick arrives after one second with aLong 0 and shows 60s. At aLong 60, about 61
     * seconds in, num is 0, so the button is re-enabled, the subscription is disposed and the
     * label is reset.
     */
    private void startTimer() {
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long num = 60 - aLong;
                    if (num <= 0) {
                        //重新启用 短信按钮
                        codeBt.setEnabled(true);
                        // The field is already assigned when a tick runs, because the first tick
                        // comes a second after subscribing.
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        codeBt.setText("发送验证码");
                    } else {
                        codeBt.setText(num + "s");
                    }
                });
        // The same subscription is also registered through addDisposable.
        addDisposable(disposable);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_phone_login;
    }
}
