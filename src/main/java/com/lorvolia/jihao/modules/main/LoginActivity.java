/*
 * Login page that offers WeChat sign-in through ShareSDK or a switch to the phone login page.
 * Tapping the WeChat entry shows a loading state and starts a fresh WeChat authorisation, with
 * this activity as the listener. ShareSDK then calls onComplete, onError or onCancel. onComplete
 * copies the returned user fields into map and login posts them to the server, which on success
 * stores the user id and opens the main page.
 */
package com.lorvolia.jihao.modules.main;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.ALog;
import com.lorvolia.App;
import com.lorvolia.jihao.MainActivity;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.main.bean.WeChatLoginBean;
import com.lorvolia.jihao.utlis.SPUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wechat_login_ll)
    LinearLayout wechatLoginLl;
    @BindView(R.id.phone_login_ll)
    LinearLayout phoneLoginLl;


    @Override
    protected void init() {
        initToolbar(toolbar, "登入", true);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }


    @OnClick({R.id.wechat_login_ll, R.id.phone_login_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_login_ll:
                // This loading state is dismissed in onError, in onCancel, or in login() once the
                // server replies without an error.
                showLoading();
                wechatLogin();
                break;
            case R.id.phone_login_ll:
                startActivity(new Intent(LoginActivity.this, PhoneLoginActivity.class));
                break;
        }
    }

    /**
     * Any saved WeChat authorisation is removed first, so each tap asks the user again instead of
     * reusing earlier credentials; showUser then requests the user's own profile, whose fields
     * arrive in onComplete.
     */
    private void wechatLogin() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (wechat.isAuthValid()) {
            wechat.removeAccount(true);
        }
        wechat.SSOSetting(false);
        wechat.setPlatformActionListener(this);
        wechat.showUser(null);
    }

    /**
     * Holds the profile fields sent to loginWeChat and lives as long as the activity, so a later
     * attempt overwrites matching keys while keys found only in an earlier reply stay.
     */
    Map<String, Object> map = new HashMap<>();

    //登陆成功  回调方法
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The result is copied entry by entry, without filtering, before login sends map.
        for (String key : hashMap.keySet()) {
            map.put(key, hashMap.get(key));
        }
        login();
    }

    String openid;

    private void login() {
        Api.beforeSub(Api.service().loginWeChat(map)).subscribe(new MObserverResponse<ResponseBody<WeChatLoginBean>>(this, false) {
            @Override
            protected void onData(ResponseBody<WeChatLoginBean> weChatLoginBeanResponseBody) {
                // Navigation happens only when data is present and SPUtil.login accepts the user
                // id; otherwise the page stays open and says the login failed.
                if (weChatLoginBeanResponseBody.getData() != null && SPUtil.login(weChatLoginBeanResponseBody.getData().getUser_id())) {
                    LoginActivity.this.dismissLoading();
                    LoginActivity.this.showMessage("登入成功");
                    App.getApp().finishAllNotMe(LoginActivity.this);
                    LoginActivity.this.startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    LoginActivity.this.finish();
                } else {
                    LoginActivity.this.dismissLoading();
                    LoginActivity.this.showMessage("登入失败");
                }
            }
        });
    }

    /**
     * An authorisation error only dismisses the loading state, shows a failure message and logs
     * the throwable; nothing is sent to the server.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        dismissLoading();
        showMessage("登入失败");
        ALog.e(throwable);
    }

    /**
     * Cancelling in WeChat ends the flow the same way, but with a cancel message.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        dismissLoading();
        showMessage("您已取消登入");
    }
}
