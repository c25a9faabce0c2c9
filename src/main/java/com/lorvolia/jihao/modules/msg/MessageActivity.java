/*
 * Lists the user's messages ten per page, with pull-to-refresh and load-more, and opens
 * MsgDetailActivity for a tapped message. init wires the views and issues the first refresh.
 * loadData fetches a page, and refreshData replaces or appends to datas, the list shared with
 * MsgAdapter. page is reset to 1 on every refresh and advanced by one before each load-more.
 */
package com.lorvolia.jihao.modules.msg;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.msg.adapter.MsgAdapter;
import com.lorvolia.jihao.modules.msg.bean.MsgBean;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    MsgAdapter adapter;
    @Override
    protected void init() {
        initToolbar(toolbar, "消息中心", true);
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new MsgAdapter(R.layout.item_msg, datas);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> MsgDetailActivity.start(this, datas.get(position).getMsg_id()));
        // LoadSir wraps the refresh layout; its retry callback reloads as a refresh from page 1.
        loadService = LoadSir.getDefault().register(refresh, view -> { page = 1; loadData(REFRESH); });
        // loadService has to be assigned just above, because the observer built in loadData takes
        // it.
        loadData(REFRESH);
        // The layout's own pull-up loading is off, leaving paging to the adapter listener below.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData(REFRESH);
            // finishRefresh(1000) hides the indicator after one second, regardless of when the
            // request returns.
            refresh.finishRefresh(1000);
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(LOAD_MORE);
        }, recycler);
    }

    List<MsgBean.DataBean> datas = new ArrayList<>();


    int page = 1;

    private void loadData(int flag) {
        Api.beforeSub(Api.service().getMsgData(SPUtil.getUserId(),"" + page, "10"))
                .subscribe(new MObserverResponse<ResponseBody<MsgBean>>(this, loadService) {
                    @Override
                    protected void onData(ResponseBody<MsgBean> body) {
                        refreshData(body.getData(), flag);

                    }
                });
    }

    private void refreshData(MsgBean bean, int flag) {
        // Attached on each response, so the empty layout shows only once data has been checked.
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        if (bean.getData() != null) {
            if (Utlis.isRefresh(flag))
                datas.clear();
            // Rows are appended as returned; a refresh has already emptied datas, so page 1
            // replaces the list and later pages extend it.
            datas.addAll(bean.getData());
            adapter.setNewData(datas);
            if (Utlis.notHasMore(bean.getLoadst()))
                adapter.loadMoreEnd();
            else if (Utlis.isLoadMore(flag))
                adapter.loadMoreComplete();
        } else {
            // Null data on a refresh leaves an empty list, while a load-more keeps the current
            // rows; paging ends either way.
            if (Utlis.isRefresh(flag)) {
                datas.clear();
                adapter.setNewData(datas);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_message;
    }
}
