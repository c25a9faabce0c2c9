/*
 * Customer-service form where the user picks one of five topics, types a subject and a body, and
 * submits them to the server. Clicks on the five topic views and on the submit button all reach
 * onViewClicked. A topic click restyles the topic views and records the choice in session, and a
 * submit click calls commit. commit checks both fields, then sends the user id, the topic number
 * and the text, and closes the page once the reply arrives as data.
 */
package com.lorvolia.jihao.modules.main;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.utlis.SPUtil;

/**
 * 客服页面
 */
public class CustomServiceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.session_0_tv)
    TextView session0Tv;
    @BindView(R.id.session_1_tv)
    TextView session1Tv;
    @BindView(R.id.session_2_tv)
    TextView session2Tv;
    @BindView(R.id.session_3_tv)
    TextView session3Tv;
    @BindView(R.id.session_4_tv)
    TextView session4Tv;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.commit_bt)
    Button commitBt;

    /**
     * Index of the chosen topic, 0 to 4, matching session_0_tv to session_4_tv; it starts at 0 and
     * is sent as text when the form is submitted.
     */
    int session = 0;

    @Override
    protected void init() {
        initToolbar(toolbar, "客户服务", true);
    }


    @OnClick({R.id.session_0_tv, R.id.session_1_tv, R.id.session_2_tv, R.id.session_3_tv, R.id.session_4_tv, R.id.commit_bt})
    public void onViewClicked(View view) {
        // Each topic case calls resetSession first, so only the newly picked view is highlighted;
        // without that call, earlier picks would keep the main-colour border.
        switch (view.getId()) {
            case R.id.session_0_tv:
                resetSession();
                session = 0;
                session0Tv.setTextColor(getResources().getColor(R.color.mainColor));
                session0Tv.setBackground(getResources().getDrawable(R.drawable.bg_white_border_main_color));
                break;
            case R.id.session_1_tv:
                resetSession();
                session = 1;
                session1Tv.setTextColor(getResources().getColor(R.color.mainColor));
                session1Tv.setBackground(getResources().getDrawable(R.drawable.bg_white_border_main_color));
                break;
            case R.id.session_2_tv:
                resetSession();
                session = 2;
                session2Tv.setTextColor(getResources().getColor(R.color.mainColor));
                session2Tv.setBackground(getResources().getDrawable(R.drawable.bg_white_border_main_color));
                break;
            case R.id.session_3_tv:
                resetSession();
                session = 3;
                session3Tv.setTextColor(getResources().getColor(R.color.mainColor));
                session3Tv.setBackground(getResources().getDrawable(R.drawable.bg_white_border_main_color));
                break;
            case R.id.session_4_tv:
                resetSession();
                session = 4;
                session4Tv.setTextColor(getResources().getColor(R.color.mainColor));
                session4Tv.setBackground(getResources().getDrawable(R.drawable.bg_white_border_main_color));
                break;
            case R.id.commit_bt:
                commit();
                break;
        }
    }

    private void commit() {
        String title = getStringTrim(titleEt);
        String content = getStringTrim(contentEt);
        // The checks run in order, so an empty subject is reported before an empty body, and no
        // request is sent until both have text.
        if (TextUtils.isEmpty(title)) {
            showMessage("请输入主题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showMessage("请输入内容");
            return;
        }

        // session + "" turns the index into a string, so topic 3 is sent as "3". A successful
        // reply shows a message and finishes the activity, and no other reply handling is added at
        // this call.
        Api.beforeSub(Api.service().commitCustomService(SPUtil.getUserId(), session + "", title, content)).subscribe(new MObserverResponse<ResponseBody>(this) {
            @Override
            protected void onData(ResponseBody responseBody) {
                CustomServiceActivity.this.showMessage("提交成功");
                CustomServiceActivity.this.finish();
            }
        });
    }

    /**
     * Puts all five topic views back to gray text on the bg_cancel_bt background, the unselected
     * look, before the caller highlights the chosen one.
     */
    private void resetSession() {
        session0Tv.setTextColor(getResources().getColor(R.color.gray_7));
        session1Tv.setTextColor(getResources().getColor(R.color.gray_7));
        session2Tv.setTextColor(getResources().getColor(R.color.gray_7));
        session3Tv.setTextColor(getResources().getColor(R.color.gray_7));
        session4Tv.setTextColor(getResources().getColor(R.color.gray_7));

        session0Tv.setBackground(getResources().getDrawable(R.drawable.bg_cancel_bt));
        session1Tv.setBackground(getResources().getDrawable(R.drawable.bg_cancel_bt));
        session2Tv.setBackground(getResources().getDrawable(R.drawable.bg_cancel_bt));
        session3Tv.setBackground(getResources().getDrawable(R.drawable.bg_cancel_bt));
        session4Tv.setBackground(getResources().getDrawable(R.drawable.bg_cancel_bt));

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_custom_service;
    }
}
