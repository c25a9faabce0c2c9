/*
 * Edits the user's name, phone or email, chosen by the "type" extra, starting from the UserInfoDto
 * passed in the "dto" extra. init sets the title and fills the field from the matching dto value.
 * For name or email, the commit click writes the new text back into the dto and sends email, phone
 * and name together. On success it posts ChangeUserInfoMessage and finishes. Phone mode instead
 * sends the user to BindPhoneActivity.
 */
package com.lorvolia.jihao.modules.userinfo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.userinfo.dto.UserInfoDto;
import com.lorvolia.jihao.modules.userinfo.messge.ChangeUserInfoMessage;
import com.lorvolia.jihao.utlis.SPUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangeUserInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.commit_bt)
    TextView commitBt;

    /**
     * Holds one of the TYPE_ constants below; other values match no case in either switch.
     */
    int type;
    UserInfoDto dto;

    public final static int TYPE_NAME = 1;
    public final static int TYPE_PHONE = 2;
    public final static int TYPE_EMAIL = 3;

    /**
     * The default title, kept for TYPE_NAME and for any type that neither branch below matches.
     */
    String title = "修改名字";

    /**
     * The dto is passed as a Serializable extra, which init reads back with getSerializableExtra
     * and a cast.
     */
    public static void start(Context context, UserInfoDto dto, int type) {
        context.startActivity(new Intent(context, ChangeUserInfoActivity.class)
                .putExtra("dto", dto)
                .putExtra("type", type));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_change_user_info;
    }

    @Override
    protected void init() {
        // A missing type defaults to TYPE_NAME. dto is dereferenced below for every known type.
        type = getIntent().getIntExtra("type", TYPE_NAME);
        dto = (UserInfoDto) getIntent().getSerializableExtra("dto");
        if (type == TYPE_EMAIL) {
            title = "修改邮箱";
        } else if (type == TYPE_PHONE) {
            title = "修改手机";
            // The phone cannot be typed here; it can be changed only through BindPhoneActivity.
            et.setEnabled(false);
            commitBt.setText("更改绑定");
        }
        initToolbar(toolbar, title, true);
        switch (type) {
            case TYPE_NAME:
                et.setText(dto.getName());
                break;
            case TYPE_PHONE:
                et.setText(dto.getPhone());
                break;
            case TYPE_EMAIL:
                et.setText(dto.getEmail());
                break;
        }
    }

    @OnClick(R.id.commit_bt)
    public void onViewClicked() {
        // The field is disabled for TYPE_PHONE, and the button rebinds the phone instead of
        // submitting.
        if (type == TYPE_PHONE) {
            startActivity(new Intent(this, BindPhoneActivity.class));
            finish();
            return;
        }
        String text = getStringTrim(et);
        if (TextUtils.isEmpty(text)) {
            showMessage("输入不能为空，请检查输入");
            return;
        }
        // Only the chosen field is replaced. In TYPE_EMAIL, for example, name and phone keep the
        // values the dto arrived with and are sent again.
        switch (type) {
            case TYPE_NAME:
                dto.setName(text);
                break;
            case TYPE_EMAIL:
                dto.setEmail(text);
                break;
        }
        // All three fields go out on every change, together with the fixed "1" argument.
        Api.beforeSub(Api.service().changeUserInfo(SPUtil.getUserId(),
                "1",
                dto.getEmail(),
                dto.getPhone(),
                dto.getName()))
                .subscribe(new MObserverResponse<ResponseBody>(this) {
                    @Override
                    protected void onData(ResponseBody data) {
                        showMessage("修改成功");
                        // The message holds no data; it only signals that the user info changed.
                        EventBus.getDefault().post(new ChangeUserInfoMessage());
                        finish();
                    }
                });
    }
}
