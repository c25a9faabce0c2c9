/*
 * Loads the user's group info on start and on LoadSir retry, then shows one of two layouts. When
 * can_team is "0", it shows the spending threshold and the user's current order amount. Otherwise
 * it renders share_img as a 400x400 QR code, displays it, and keeps the bitmap so a long press can
 * share it. The shop button opens MainActivity and posts a FirstSelectMessage on EventBus.
 */
package com.lorvolia.jihao.modules.promotioncenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.MainActivity;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.model.ShareModel;
import com.lorvolia.jihao.modules.main.message.FirstSelectMessage;
import com.lorvolia.jihao.modules.promotioncenter.bean.MyGroupBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.kingja.loadsir.core.LoadSir;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.EventBus;

public class CreateGroupActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.num_1)
    TextView minMoneyTv;
    @BindView(R.id.num_2)
    TextView orderAmountTv;
    @BindView(R.id.cant_create_rl)
    RelativeLayout cantCreateRl;
    /**
     * Stays null until a QR code has been created; the long-press handler checks it before
     * sharing.
     */
    Bitmap bitmap;

    @Override
    protected void init() {
        initToolbar(toolbar, "创建团队", true);
        // The handler returns true even when bitmap is null, so a press before the data arrives is
        // consumed and nothing is shared.
        logoIv.setOnLongClickListener(v -> {
            if (bitmap != null)
                ShareModel.showShare(this, "加入我的团队吧!", "", bitmap);
            return true;
        });
        loadService = LoadSir.getDefault().register(layout, view -> {
            loadData();
        });
        loadData();
    }

    private void loadData() {
        Api.beforeSub(Api.service().myGroup(SPUtil.getUserId()))
                .subscribe(new MObserverResponse<ResponseBody<MyGroupBean>>(this, loadService) {
                    @Override
                    protected void onData(ResponseBody<MyGroupBean> result) {
                        refreshData(result.getData());
                    }
                });
    }

    private void refreshData(MyGroupBean data) {
        // Any other value, including null, takes the else branch and shows the team layout.
        if ("0".equals(data.getCan_team())) {
            layout.setVisibility(View.GONE);
            cantCreateRl.setVisibility(View.VISIBLE);
            minMoneyTv.setText("开通要求：在平台内消费金额满  " + data.getTeam_min_money() + "  元。");
            orderAmountTv.setText("当前您购物金额为  " + data.getOrder_amount());
        } else {
            layout.setVisibility(View.VISIBLE);
            cantCreateRl.setVisibility(View.GONE);
            // With a null or empty share_img the team layout is shown, but the image and the
            // stored bitmap keep whatever they held before.
            if (!TextUtils.isEmpty(data.getShare_img())) {
                bitmap = CodeUtils.createImage(data.getShare_img(), 400, 400, null);
                GlideApp.with(this).load(bitmap).into(logoIv);
            }
        }
    }

    @OnClick(R.id.go_shop_bt)
    public void onClick() {
        startActivity(new Intent(this, MainActivity.class));
        // Posted right after the start request, so the FirstSelectMessage reaches whichever
        // EventBus subscribers are registered at that moment.
        EventBus.getDefault().post(new FirstSelectMessage());
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_create_group;
    }
}
