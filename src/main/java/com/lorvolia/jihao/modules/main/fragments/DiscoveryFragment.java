/*
 * Shows news items in a pull-to-refresh list with paging and opens a detail screen on tap. Pull to
 * refresh and the LoadSir retry both reset page to 1 and load with REFRESH, which replaces datas,
 * while the adapter's load-more callback increments page and loads with LOAD_MORE, which appends.
 * page is state shared by these paths and is read when each request is built. The refresh layout's
 * own load-more is turned off, so only the adapter drives paging.
 */
package com.lorvolia.jihao.modules.main.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseFragment;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.main.NewsDetailActivity;
import com.lorvolia.jihao.modules.main.adapter.NewsAdapter;
import com.lorvolia.jihao.modules.main.bean.NewsBean;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar              toolbar;
    @BindView(R.id.recycler)
    RecyclerView         recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout   refresh;
    /**
     * Backing list for NewsAdapter; refreshData clears it only on a refresh and passes it back
     * through setNewData.
     */
    List<NewsBean.DataBean> datas = new ArrayList<>();
    NewsAdapter          adapter;

    /**
     * Page to request; reset to 1 for a refresh and incremented before each load-more.
     */
    int                  page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery, container, false);
        ButterKnife.bind(this, view);
        initView();
        loadService = LoadSir.getDefault()
                             .register(refresh, v -> {
                                 loadData();
                             });
        return view;
    }

    @Override
    protected void loadData() {
        // Entry point for BaseFragment and the retry callback; it starts over from the first page.
        page = 1;
        loadData(REFRESH);
    }

    private void loadData(int flag) {
        // flag is captured by the observer, so the response is later handled as a refresh or an
        // append.
        Api.beforeSub(Api.service()
                         .getNews(page + "", "10"))
           .subscribe(new MObserverResponse<ResponseBody<NewsBean>>(getActivity(), loadService) {
               @Override
               protected void onData(ResponseBody<NewsBean> newsBeanResponseBody) {
                   refreshData(newsBeanResponseBody.getData(), flag);
               }
           });
    }

    private void refreshData(NewsBean data, int flag) {
        // Installs the empty-list placeholder before the items change.
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        if (data.getData() != null) {
            // A refresh drops the old items first; a load-more appends. Example: a first page of
            // ten items followed by a second page of ten leaves twenty in datas.
            if (Utlis.isRefresh(flag)) {
                datas.clear();
            }
            datas.addAll(data.getData());
            adapter.setNewData(datas);
            // When Utlis.notHasMore reports the response's loadst as finished, load-more is ended
            // even on a refresh; otherwise only a load-more calls loadMoreComplete to re-arm the
            // footer.
            if (Utlis.notHasMore(data.getLoadst())) {
                adapter.loadMoreEnd();
            } else if (Utlis.isLoadMore(flag)) {
                adapter.loadMoreComplete();
            }
        } else {
            // A null list is treated as the end of the data and leaves datas unchanged.
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void initView() {
        initToolbar(toolbar, "发现");
        recycler.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new NewsAdapter(R.layout.item_news, datas);
        recycler.setAdapter(adapter);

        // Paging comes from the adapter's load-more listener instead of the refresh layout.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            loadData(REFRESH);
            // The spinner closes after a fixed 1500 ms delay, however long the request takes.
            refreshlayout.finishRefresh(1500);
        });
        adapter.setOnLoadMoreListener(() -> {
            // page is advanced before the request is built, so the request reads the new value.
            page++;
            loadData(LOAD_MORE);
        }, recycler);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes datas, the adapter's list, giving the tapped item's short title and
            // id.
            NewsDetailActivity.start(getContext(), datas.get(position).getShort_title(), datas.get(position).getId());
        });
    }
}
