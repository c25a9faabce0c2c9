/*
 * Binds a phone number to the current user using an SMS code. sendCode checks the number, disables
 * the code button and asks the server for a code. On success startTimer counts the button down
 * before enabling it again; on failure the button is enabled at once. commit checks the number and
 * the code and calls bindPhone with the stored user id. It then opens ChangeUserInfoActivity in
 * phone mode, posts ChangeUserInfoMessage and finishes.
 */
package com.lorvolia.jihao.modules.userinfo;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.exception.HttpLoaderException;
import com.lorvolia.jihao.modules.userinfo.dto.UserInfoDto;
import com.lorvolia.jihao.modules.userinfo.messge.ChangeUserInfoMessage;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.ZTextUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {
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
     * Holds the countdown subscription so that its own callback can dispose it when the count
     * reaches zero.
     */
    Disposable disposable;

    @Override
    protected int initContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init() {
        initToolbar(toolbar, "绑定手机号", true);
    }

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
        String phone = getStringTrim(phoneEt);
        // The number is checked before the code, so a bad number never reaches the server; the
        // code only has to be non-empty.
        if (!ZTextUtil.isPhone(phone)) {
            showMessage("请检查手机号码");
            return;
        }
        String code = getStringTrim(codeEt);
        if (TextUtils.isEmpty(code)) {
            showMessage("请输入短信验证码");
            return;
        }
        Api.beforeSub(Api.service().bindPhone(phone, "tcsms", code, SPUtil.getUserId()))
                .subscribe(new MObserverResponse<ResponseBody>(this) {
                    @Override
                    protected void onData(ResponseBody data) {
                        showMessage("绑定成功");
                        // The dto carries only the phone just typed, which the phone-mode screen
                        // then shows.
                        UserInfoDto dto = new UserInfoDto(phone);
                        ChangeUserInfoActivity.start(BindPhoneActivity.this, dto, ChangeUserInfoActivity.TYPE_PHONE);
                        EventBus.getDefault().post(new ChangeUserInfoMessage());
                        finish();
                    }
                });
    }

    private void sendCode() {
        String phone = getStringTrim(phoneEt);
        if (!ZTextUtil.isPhone(phone)) {
            showMessage("请检查手机号码");
            return;
        }
        // Disabled before the request so repeated taps send no extra codes. It is enabled again
        // either in onFailed or when the countdown ends.
        codeBt.setEnabled(false);
        Api.beforeSub(Api.service().sendCode(phone, "tcsms", "bind_mobile"))
                .subscribe(new ObserverResponse<ResponseBody>(this, null) {
                    @Override
                    protected void onData(ResponseBody data) {
                        showMessage(data.getMessage());
                        startTimer();
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        // Exceptions of type HttpLoaderException show their own message, and any
                        // other failure shows a generic network message.
                        if (e instanceof HttpLoaderException) {
                            activity.showMessage(e.getMessage());
                        } else {
                            activity.showMessage("获取数据失败,请检查网络连接");
                        }
                        codeBt.setEnabled(true);
                    }
                });
    }

    private void startTimer() {
        // interval emits 0, 1, 2, ... once a second after an initial one-second wait. So num shows
        // 60s first and 1s last, and at emission 60 it reaches 0 and resets the button.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long num = 60 - aLong;
                    if (num <= 0) {
                        codeBt.setEnabled(true);
                        // disposable is assigned only after subscribe returns, and this check
                        // covers a callback running before that assignment.
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        codeBt.setText("发送验证码");
                    } else {
                        codeBt.setText(num + "s");
                    }
                });
        // Also hands the subscription to addDisposable from the base activity.
        addDisposable(disposable);
    }
}
