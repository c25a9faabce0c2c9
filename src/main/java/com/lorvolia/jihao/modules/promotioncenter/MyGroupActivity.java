/*
 * Shows the signed-in user's team as a list fetched from the server. The list loads once on start,
 * on pull-down, and when the LoadSir status view asks for a retry. init wires the adapter to the
 * shared datas list, so refreshData only has to replace that list's contents and notify the
 * adapter. All three load paths go through loadData.
 */
package com.lorvolia.jihao.modules.promotioncenter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.promotioncenter.adapter.MyGroupAdapter;
import com.lorvolia.jihao.modules.promotioncenter.bean.MyGroupBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyGroupActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The adapter holds this same list. It is changed in place rather than replaced so that the
     * adapter keeps seeing the same instance.
     */
    List<MyGroupBean.TeamBean> datas =new ArrayList<>();

    MyGroupAdapter adapter;
    @Override
    protected int initContentView() {
        return R.layout.activity_my_group;
    }

    @Override
    protected void init() {
        initToolbar(toolbar,"我的团队",true);
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter=new MyGroupAdapter(R.layout.item_my_group,datas);
        recycler.setAdapter(adapter);

        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            loadData();
            // The refresh indicator is stopped by this timed call, not by the response handler.
            refreshLayout.finishRefresh(1000);
        });
        loadService= LoadSir.getDefault().register(refresh,view -> {
            loadData();
        });
        loadData();
    }

    private void loadData() {
        Api.beforeSub(Api.service().myGroup(SPUtil.getUserId())).subscribe(new MObserverResponse<ResponseBody<MyGroupBean>>(this,loadService) {
            @Override
            protected void onData(ResponseBody<MyGroupBean> body) {
                refreshData(body.getData());
            }
        });
    }

    private void refreshData(MyGroupBean bean) {
        // A null team list leaves the previous rows on screen, while a non-null empty list clears
        // them.
        if (bean.getTeam()!=null){
            datas.clear();
            datas.addAll(bean.getTeam());
            adapter.notifyDataSetChanged();
        }
    }
}
