/*
 * Shows the stored user's shipping addresses and lets the user add, edit or delete an address or
 * make one the default. After each delete or default change, the whole list is fetched again. init
 * reads the "type" extra into choose, registers with EventBus, wires the toolbar add button, the
 * adapter and pull-to-refresh, then calls loadData. loadData fetches the list by user id, and
 * refreshData rebuilds datas, the list the adapter was built with. In choose mode, making an
 * address default posts SelectAddressMessage with its id and closes the screen instead of
 * reloading. An AddressChangeMessage also triggers a reload until onDestroy unregisters the
 * screen.
 */
package com.lorvolia.jihao.modules.userinfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.model.CityModel;
import com.lorvolia.jihao.modules.userinfo.adapter.AddressAdapter;
import com.lorvolia.jihao.modules.userinfo.bean.AddressBean;
import com.lorvolia.jihao.modules.userinfo.entity.AddressEntity;
import com.lorvolia.jihao.modules.userinfo.messge.AddressChangeMessage;
import com.lorvolia.jihao.modules.userinfo.messge.SelectAddressMessage;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Passed to the adapter at construction and refilled in place by refreshData, which then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    List<AddressEntity> datas = new ArrayList<>();

    AddressAdapter adapter;

    /**
     * True when the screen was opened to pick an address; setting a default then also selects that
     * address and closes the screen.
     */
    boolean choose = false;

    /**
     * The boolean travels in the "type" extra that init reads into choose; passing true opens the
     * picking mode.
     */
    public static void startForChooseAddress(Context context, boolean type) {
        context.startActivity(new Intent(context, AddressActivity.class).putExtra("type", type));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_address;
    }

    @Override
    protected void init() {
        // A missing extra gives false, so a plain start opens the normal management mode.
        choose = getIntent().getBooleanExtra("type", false);
        // Lets onAddressChange receive messages; onDestroy removes this registration.
        EventBus.getDefault().register(this);
        initToolbar(toolbar, "收货地址", true);
        // The toolbar's right-hand image becomes an add button that opens EditAddressActivity with
        // no address.
        ImageView iv = toolbar.findViewById(R.id.right_iv);
        iv.setImageResource(R.mipmap.ic_add);
        toolbar.findViewById(R.id.right_iv).setOnClickListener(v -> EditAddressActivity.start(this));
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new AddressAdapter(R.layout.item_address, datas);
        recycler.setAdapter(adapter);

        CityModel.init(this);
        // Only pull-down is enabled. Each pull refetches, and the spinner is closed after a fixed
        // 1500 ms delay rather than when the request ends.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshlayout -> {
            loadData();
            refreshlayout.finishRefresh(1500);
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
        });


        // Child clicks are routed by view id, and position indexes datas, the list the adapter was
        // built with.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.default_ll:
                    final String addressId = datas.get(position).getAddress_id();
                    setDefaultAddress(addressId);
                    break;
                case R.id.delete_ll:
                    deleteAddress(datas.get(position).getAddress_id());
                    break;
                case R.id.edit_ll:
                    EditAddressActivity.start(this, datas.get(position));
                    break;
            }
        });

        // The retry callback of the load-state wrapper calls loadData again; loadService is set
        // here before the first loadData passes it to its observer.
        loadService = LoadSir.getDefault().register(refresh, v -> loadData());

        loadData();

    }

    /**
     * On success there are two outcomes: in choose mode the address id is posted and the screen
     * finishes, otherwise a message is shown and the list is reloaded.
     */
    private void setDefaultAddress(String address_id) {
        Api.beforeSub(Api.service().setDefaultAddress(SPUtil.getUserId(), address_id))
                .subscribe(new MObserverResponse<ResponseBody>(this) {
                    @Override
                    protected void onData(ResponseBody data) {
                        if (choose) {
                            EventBus.getDefault().post(new SelectAddressMessage(address_id));
                            finish();
                        } else {
                            showMessage("设置默认地址成功");
                            loadData();
                        }
                    }
                });
    }

    /**
     * Nothing is sent until the user confirms. The delete action sits on the negative button and
     * the neutral button only closes the dialog. On success the list is reloaded; on failure only
     * a message is shown.
     */
    private void deleteAddress(String addressId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除")
                .setMessage("删除后不可恢复，确定删除？")
                .setNegativeButton("删除", (dialog, which) -> {
                    dialog.dismiss();
                    Api.beforeSub(Api.service().deleteAddressList(SPUtil.getUserId(), addressId))
                            .subscribe(new ObserverResponse<ResponseBody>(this, null) {
                                @Override
                                protected void onData(ResponseBody data) {
                                    showMessage("删除成功");
                                    loadData();
                                }

                                @Override
                                protected void onFailed(Throwable e) {
                                    showMessage("删除失败");
                                }
                            });
                })
                .setNeutralButton("返回", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Requests every address of the stored user id and hands the body's list to refreshData.
     */
    private void loadData() {
        Api.beforeSub(Api.service().getAddressList(SPUtil.getUserId()))
                .subscribe(new MObserverResponse<ResponseBody<List<AddressBean>>>(this, loadService) {
                    @Override
                    protected void onData(ResponseBody<List<AddressBean>> response) {
                        refreshData(response.getData());
                    }
                });
    }

    private void refreshData(List<AddressBean> beanList) {
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        datas.clear();
        // A null list is treated like an empty one: datas stays cleared and the adapter is still
        // notified.
        if (beanList != null) {
            for (AddressBean bean : beanList) {
                // Each server bean is converted with AddressEntity.create before it reaches the
                // adapter.
                datas.add(AddressEntity.create(bean));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread because the reload ends in adapter and view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressChange(AddressChangeMessage message) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so that no further messages reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
