/*
 * Shows one category of the user's coupons in a list and reacts to taps according to that
 * category. The category flag travels from getInstance through the fragment arguments into
 * initView, which hands it to the adapter and the click handler. loadData later sends the same
 * flag to the server as a string. Fetched coupons replace the contents of datas, the one list the
 * adapter was built on, so refreshData only has to notify the adapter.
 */
package com.lorvolia.jihao.modules.userinfo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvolia.jihao.MainActivity;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseFragment;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.main.message.FirstSelectMessage;
import com.lorvolia.jihao.modules.userinfo.adapter.CouponAdapter;
import com.lorvolia.jihao.modules.userinfo.bean.CouponBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponFragment extends BaseFragment {
    CouponAdapter adapter;
    /**
     * Shared with the adapter by reference; it is refilled in place and never reassigned.
     */
    List<CouponBean> datas = new ArrayList<>();

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Holds one of the TYPE_ values below, read from the arguments in initView.
     */
    int flag;
    public static final int TYPE_NOT_USE = 1;
    public static final int TYPE_GO_TIME = 2;
    public static final int TYPE_USE = 3;

    /**
     * Stores flag under the "flag" key that initView reads back. Use this rather than the bare
     * constructor, since initView reads the arguments without a null check.
     */
    public static CouponFragment getInstance(int flag) {
        CouponFragment couponFragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_coupon, container, false);
        // Binding must come before initView, which uses recycler.
        ButterKnife.bind(this, root);
        initView();
        // Wrapping root lets the loading layout stand in for it on screen, which is why that
        // layout, not root, is returned. A reload tap runs loadData again.
        loadService = LoadSir.getDefault().register(root, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData();
            }
        });
        return loadService.getLoadLayout();
    }

    @Override
    protected void loadData() {
        // Sends the stored user id and the flag as text, so unused coupons are requested with "1".
        Api.beforeSub(Api.service().getCouponData(SPUtil.getUserId(), "" + flag)).subscribe(new MObserverResponse<ResponseBody<List<CouponBean>>>(getActivity(), loadService) {
            @Override
            protected void onData(ResponseBody<List<CouponBean>> data) {
                refreshData(data.getData());
            }
        });
    }

    /**
     * coupons must not be null, because addAll would throw.
     */
    private void refreshData(List<CouponBean> coupons) {
        datas.clear();
        datas.addAll(coupons);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        flag = arguments.getInt("flag");
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new CouponAdapter(R.layout.item_coupon, datas, flag);
        recycler.setAdapter(adapter);
        // Unused coupons open MainActivity and post FirstSelectMessage. Used coupons, and every
        // other flag value including expired, only show a message.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (flag == TYPE_NOT_USE) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new FirstSelectMessage());
            } else if (flag == TYPE_USE) {
                showMessage("优惠券已经使用过了！");
            } else {
                showMessage("优惠券已经过期了哦！");
            }
        });
        adapter.setEmptyView(R.layout.view_empty_list,recycler);
    }
}
