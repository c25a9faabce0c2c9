/*
 * Shows the account page: a toolbar with a settings icon, the user's name and avatar, order and
 * activity counters, and a set of shortcuts. loadData fetches the user info only when logged in
 * and passes it to refreshData. refreshData stores the user info through SPUtil, fills in the
 * counters and sets the isShop and isPro flags. onViewClicked routes each shortcut to its screen
 * and uses those flags to gate the promotion center and the shop center. Pull-to-refresh runs
 * loadData again.
 */
package com.lorvolia.jihao.modules.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseFragment;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.bargain.BargainActivity;
import com.lorvolia.jihao.modules.business.BusinessCenterActivity;
import com.lorvolia.jihao.modules.fightgroup.FightGroupActivity;
import com.lorvolia.jihao.modules.main.CollectActivity;
import com.lorvolia.jihao.modules.main.CustomServiceActivity;
import com.lorvolia.jihao.modules.main.NowSaleActivity;
import com.lorvolia.jihao.modules.main.bean.PersonInfoBean;
import com.lorvolia.jihao.modules.msg.MessageActivity;
import com.lorvolia.jihao.modules.orders.OrderListActivity;
import com.lorvolia.jihao.modules.promotioncenter.LevelActivity;
import com.lorvolia.jihao.modules.promotioncenter.PromotionCenterActivity;
import com.lorvolia.jihao.modules.userinfo.CouponActivity;
import com.lorvolia.jihao.modules.userinfo.UserInfoActivity;
import com.lorvolia.jihao.utlis.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.wait_pay_ll)
    LinearLayout waitPayLl;
    @BindView(R.id.wait_send_ll)
    LinearLayout waitSendLl;
    @BindView(R.id.wait_con_ll)
    LinearLayout waitConLl;
    @BindView(R.id.refund_ll)
    LinearLayout refundLl;
    @BindView(R.id.promotion_center_ll)
    LinearLayout promotionCenterLl;
    @BindView(R.id.wait_pay_tv)
    TextView waitPayTv;
    @BindView(R.id.wait_send_tv)
    TextView waitSendTv;
    @BindView(R.id.wait_con_tv)
    TextView waitConTv;
    @BindView(R.id.refund_tv)
    TextView refundTv;
    @BindView(R.id.more_orders_rl)
    RelativeLayout moreOrdersRl;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.wait_consumed_tv)
    TextView waitConsumedTv;
    @BindView(R.id.fight_group_tv)
    TextView fightGroupTv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.activity_ll)
    LinearLayout activityLl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Last user info response, assigned in refreshData.
     */
    PersonInfoBean mData;
    @BindView(R.id.f_group_ll)
    LinearLayout fGroupLl;

    @BindView(R.id.bargain_ll)
    LinearLayout bargainLl;
    @BindView(R.id.shop_center_ll)
    LinearLayout shopCenterLl;
    @BindView(R.id.custom_service_ll)
    LinearLayout customServiceLl;
    @BindView(R.id.collect_ll)
    LinearLayout collectLl;

    /**
     * True only when the last response's shop value is "1". It stays false until data arrives, so
     * a tap on the shop center before then shows the message instead.
     */
    boolean isShop = false;
    /**
     * Same rule as isShop, applied to the promoter value. It gates the promotion center.
     */
    boolean isPro = false;
    @BindView(R.id.message_ll)
    LinearLayout messageLl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        initView();
        // The inflated view is returned directly, because this screen has no LoadSir wrapper.
        return view;
    }

    @Override
    protected void loadData() {
        // Nothing is requested when logged out, so the views keep whatever they last showed.
        if (SPUtil.isLogin()) {
            Api.beforeSub(Api.service().getUserInfo(SPUtil.getUserId()))
                    .subscribe(new MObserverResponse<ResponseBody<PersonInfoBean>>(getActivity()) {
                        @Override
                        protected void onData(ResponseBody<PersonInfoBean> info) {
                            refreshData(info.getData());
                        }
                    });
        }
    }

    private void refreshData(PersonInfoBean data) {
        mData = data;
        // Stores the user info through SPUtil on every successful load, before any view is
        // updated.
        SPUtil.saveUserInfo(data.getUser_info());
        // Putting the literal "1" first makes a null value read as false instead of throwing.
        isShop = "1".equals(data.getIs_shop());
        isPro = "1".equals(data.getIs_promoter());
        PersonInfoBean.UserInfoBean user_info = data.getUser_info();
        // Name and avatar are left unchanged when the response has no user info.
        if (user_info != null) {
            userNameTv.setText(user_info.getName());
            GlideApp.with(this).load(user_info.getAvatar())
                    .into(avatarIv);
        }
        PersonInfoBean.ListBean list = data.getList();
        // Counters are updated only when the response carries the list block. Otherwise the
        // previous texts stay.
        if (list != null) {
            waitPayTv.setText(list.getNot_pays());
            waitSendTv.setText(list.getNot_fahuo());
            waitConTv.setText(list.getNot_shouhuos());
            messageTv.setText(list.getMsg_list());

            collectTv.setText(list.getGoods_nums());
            waitConsumedTv.setText(list.getNot_use());
            fightGroupTv.setText(list.getPintuan());
            refundTv.setText(list.getShouhou());
            couponTv.setText(list.getBonus());
        }

    }

    @Override
    protected void initView() {
        initToolbar(toolbar, "我的");
        // right_iv sits inside the toolbar layout, so it is looked up on the toolbar instead of
        // bound by ButterKnife.
        ImageView mIvSetting = toolbar.findViewById(R.id.right_iv);
        mIvSetting.setImageResource(R.mipmap.ic_setting);
        mIvSetting.setOnClickListener(v -> {
            // Login is checked when the icon is tapped, not when it is set up.
            if (SPUtil.isLogin()) {
                startActivity(new Intent(getContext(), UserInfoActivity.class));
            } else {
                showMessage("请先登入");
            }
        });
        // Only pull-to-refresh is used, since this screen has no paging.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshlayout -> {
            loadData();
            // The indicator closes after 1000 ms. When logged out, loadData does nothing and only
            // the indicator runs.
            refreshlayout.finishRefresh(1000);
        });
    }

    /**
     * One handler serves every shortcut. wait_consumed_ll, fight_group_ll, coupon_ll and level_tv
     * are wired here by id and have no bound field.
     */
    @OnClick({R.id.wait_pay_ll, R.id.wait_send_ll, R.id.wait_con_ll, R.id.refund_ll, R.id
            .promotion_center_ll, R.id.more_orders_rl, R.id.collect_ll, R.id.wait_consumed_ll, R
            .id.fight_group_ll, R.id.message_ll, R.id.coupon_ll, R.id.activity_ll, R.id
            .custom_service_ll, R.id.f_group_ll, R.id.level_tv, R.id.bargain_ll, R.id.shop_center_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Order shortcuts all open the same list screen, each with a filter constant from
            // OrderListFragment and a title.
            case R.id.wait_pay_ll:
                OrderListActivity.start(getContext(), OrderListFragment.WAIT_PAY, "待付款");
                break;
            case R.id.wait_send_ll:
                OrderListActivity.start(getContext(), OrderListFragment.WAIT_SEND, "待发货");
                break;
            case R.id.wait_con_ll:
                OrderListActivity.start(getContext(), OrderListFragment.SHIPPED, "待收货");
                break;
            case R.id.refund_ll:
                OrderListActivity.start(getContext(), OrderListFragment.REFUND, "退款/售后");
                break;
            case R.id.promotion_center_ll:
                // Uses the flag from the last loaded data.
                if (isPro) {
                    startActivity(new Intent(getContext(), PromotionCenterActivity.class));
                } else {
                    showMessage("您还不是推广员");
                }
                break;
            case R.id.more_orders_rl:
                OrderListActivity.start(getContext(), OrderListFragment.ALL, "全部订单");
                break;
            case R.id.collect_ll:
                startActivity(new Intent(getContext(), CollectActivity.class));
                break;
            case R.id.wait_consumed_ll:
                OrderListActivity.start(getContext(), OrderListFragment.NOT_CONSUMED, "待消费");
                break;
            // fight_group_ll opens the order list filtered by FIGHT_GROUP, while f_group_ll below
            // opens FightGroupActivity itself.
            case R.id.fight_group_ll:
                OrderListActivity.start(getContext(), OrderListFragment.FIGHT_GROUP, "拼团");
                break;
            case R.id.message_ll:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.coupon_ll:
                startActivity(new Intent(getContext(), CouponActivity.class));
                break;
            case R.id.activity_ll:
                startActivity(new Intent(getContext(), NowSaleActivity.class));
                break;
            case R.id.f_group_ll:
                startActivity(new Intent(getContext(), FightGroupActivity.class));
                break;
            case R.id.custom_service_ll:
                startActivity(new Intent(getContext(), CustomServiceActivity.class));
                break;
            case R.id.level_tv:
                startActivity(new Intent(getContext(), LevelActivity.class));
                break;
            case R.id.bargain_ll:
                startActivity(new Intent(getContext(), BargainActivity.class));
                break;
            case R.id.shop_center_ll:
                // Gated by isShop, which comes from the last load.
                if (isShop) {
                    startActivity(new Intent(getContext(), BusinessCenterActivity.class));
                } else {
                    showMessage("您还不是商家");
                }
                break;
        }
    }
}
