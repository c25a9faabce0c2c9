/*
 * Shows the signed-in user's profile and routes taps on its rows to the screens that edit it.
 * init() registers this screen with EventBus, sets the toolbar and version label, draws the stored
 * avatar and requests the user record. When the record arrives, refreshData() copies it into dto
 * and fills the labels; the name, email and phone rows pass that dto to the edit screen. Each
 * ChangeUserInfoMessage triggers a fresh request, so edits made elsewhere show up here. The
 * EventBus registration made in init() is undone in onDestroy().
 */
package com.lorvolia.jihao.modules.userinfo;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.lorvolia.App;
import com.lorvolia.jihao.MainActivity;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.userinfo.bean.UserInfo;
import com.lorvolia.jihao.modules.userinfo.dto.UserInfoDto;
import com.lorvolia.jihao.modules.userinfo.messge.ChangeUserInfoMessage;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_tv_2)
    TextView accountNameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.email_tv)
    TextView emailTv;
    @BindView(R.id.name_tv_3)
    TextView avatarNameTv;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.pass_rl)
    RelativeLayout passRl;
    @BindView(R.id.author_rl)
    RelativeLayout authorRl;
    @BindView(R.id.logout_bt)
    Button logoutBt;
    @BindView(R.id.version_tv)
    TextView versionTv;
    /**
     * Stays null until the first response arrives, and each refresh replaces it with a new object.
     * The name, email and phone taps check for null, so a tap before loading finishes does
     * nothing.
     */
    UserInfoDto dto;

    @Override
    protected int initContentView() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void init() {
        // Must be matched by the unregister in onDestroy(); otherwise EventBus keeps a reference
        // to the finished activity and keeps delivering messages to it.
        EventBus.getDefault().register(this);
        initToolbar(toolbar, "个人资料", true);
        // Any exception from the version lookup is only printed, so the rest of the screen still
        // loads and the label keeps its layout text.
        try {
            versionTv.setText("当前版本 " + Utlis.getVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The avatar comes from local storage, not from the server record; refreshData() never
        // touches avatarIv, so this is the only place it is set.
        GlideApp.with(this).load(SPUtil.getUserAvatar()).into(avatarIv);
        loadData();
    }

    private void loadData() {
        // The request uses the stored user id. The observer is given this activity, and onData()
        // unwraps the body with getData() before handing the record on. The same call runs again
        // for each ChangeUserInfoMessage.
        Api.beforeSub(Api.service().getUserInfo(SPUtil.getUserId(), "0"))
                .subscribe(new MObserverResponse<ResponseBody<UserInfo>>(this) {
                    @Override
                    protected void onData(ResponseBody<UserInfo> t) {
                        refreshData(t.getData());
                    }
                });
    }

    /**
     * Only the real name, email and mobile number are kept. The one name string fills three
     * separate labels on the screen.
     */
    private void refreshData(UserInfo data) {
        dto = new UserInfoDto();
        dto.setName(data.getReal_name());
        dto.setEmail(data.getEmail());
        dto.setPhone(data.getMobile_phone());
        nameTv.setText(dto.getName());
        accountNameTv.setText(dto.getName());
        avatarNameTv.setText(dto.getName());
        phoneTv.setText(dto.getPhone());
        emailTv.setText(dto.getEmail());
    }

    /**
     * One handler serves all seven bound ids by switching on the clicked view's id. Only the
     * phone, email and name rows need dto; the address and password rows open their screens
     * without data.
     */
    @OnClick({R.id.logout_bt, R.id.address_rl, R.id.pass_rl, R.id.author_rl, R.id.phone_rl, R.id.email_rl, R.id.name_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With an empty or null phone number, the bind screen opens instead of the edit screen
            // in phone mode.
            case R.id.phone_rl:
                if (dto != null) {
                    if (!TextUtils.isEmpty(dto.getPhone())) {
                        ChangeUserInfoActivity.start(this, dto, ChangeUserInfoActivity.TYPE_PHONE);
                    } else {
                        startActivity(new Intent(this, BindPhoneActivity.class));
                    }
                }
                break;
            case R.id.email_rl:
                if (dto != null) {
                    ChangeUserInfoActivity.start(this, dto, ChangeUserInfoActivity.TYPE_EMAIL);
                }
                break;
            case R.id.name_rl:
                if (dto != null) {
                    ChangeUserInfoActivity.start(this, dto, ChangeUserInfoActivity.TYPE_NAME);
                }
                break;
            case R.id.logout_bt:
                logout();
                break;
            case R.id.address_rl:
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.pass_rl:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.author_rl:
                break;
        }
    }

    /**
     * Nothing happens unless SPUtil.logout() returns true; otherwise the user stays on this
     * screen. On success, any valid WeChat authorization is removed, every other activity is
     * finished, and the home screen is started before this one closes.
     */
    private void logout() {
        if (SPUtil.logout()) {
            Platform wx = ShareSDK.getPlatform(Wechat.NAME);
            if (wx.isAuthValid()) {
                wx.removeAccount(true);
            }
            // This activity is excluded so that it can still start MainActivity before it finishes
            // itself.
            App.getApp().finishAllNotMe(this);
            startActivity(new Intent(this, MainActivity.class));
            finish(); // 退出登录杀死自身并跳转到首页
        }
    }

    /**
     * MAIN thread mode delivers the message on the UI thread, whichever thread posted it, so the
     * reload and its later label updates start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeUserInfo(ChangeUserInfoMessage message) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
