/*
 * Changes the user's password. The commit click reads the old, new and confirmation fields, stops
 * on any empty field or on a confirmation that differs from the new password, then sends all three
 * values with the stored user id. On success it shows a message and finishes.
 */
package com.lorvolia.jihao.modules.userinfo;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.utlis.SPUtil;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.old_pass_et)
    EditText oldPassEt;
    @BindView(R.id.pass_et)
    EditText passEt;
    @BindView(R.id.con_pass_et)
    EditText conPassEt;

    @Override
    protected int initContentView() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void init() {
        initToolbar(toolbar, "修改密码", true);
    }

    @OnClick(R.id.commit)
    public void onViewClicked() {
        String oldPass = getStringTrim(oldPassEt);
        String pass = getStringTrim(passEt);
        String conPass = getStringTrim(conPassEt);
        // Any empty field stops the request with a single shared message.
        if (TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(pass) || TextUtils.isEmpty(conPass)) {
            showMessage("输入不能为空，请检查您的输入");
            return;
        }
        // Only the new password and its confirmation are compared here; the old password is only
        // required to be non-empty.
        if (!conPass.equals(pass)) {
            showMessage("两次密码输入不一致，请检查");
            return;
        }
        Api.beforeSub(Api.service().changePassword(SPUtil.getUserId(), oldPass, pass, conPass))
                .subscribe(new MObserverResponse<ResponseBody>(this) {
                    @Override
                    protected void onData(ResponseBody data) {
                        showMessage("密码修改成功");
                        finish();
                    }
                });
    }
}
