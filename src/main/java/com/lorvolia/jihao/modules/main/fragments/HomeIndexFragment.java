/*
 * Builds the home feed: a banner entry, a run of menu entries and pages of recommended goods in
 * one four-column grid, with pull-to-refresh and load-more. A full load runs three requests in
 * sequence, banner then menu then goods. Each one is started only from the previous one's onData,
 * so the goods step can put the banner and menus it already has ahead of page one. Load-more skips
 * that chain and fetches only the next goods page, which it appends to the entities list that
 * backs the adapter. The page counter, entities, menus and banner are shared by the loaders,
 * refreshData and the click handlers, and EventBus refresh messages and the LoadSir retry restart
 * the chain at page 1.
 */
package com.lorvolia.jihao.modules.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.ALog;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseFragment;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.bargain.BargainActivity;
import com.lorvolia.jihao.modules.fightgroup.FightGroupActivity;
import com.lorvolia.jihao.modules.goods.GoodsDetailActivity;
import com.lorvolia.jihao.modules.main.NowSaleActivity;
import com.lorvolia.jihao.modules.main.ProductListActivity;
import com.lorvolia.jihao.modules.main.adapter.HomeProductAdapter;
import com.lorvolia.jihao.modules.main.bean.BannerBean;
import com.lorvolia.jihao.modules.main.bean.HomeProductBean;
import com.lorvolia.jihao.modules.main.bean.MenuBean;
import com.lorvolia.jihao.modules.main.entity.HomeProductEntity;
import com.lorvolia.jihao.modules.main.message.HomeDetailRefreshMsg;
import com.lorvolia.jihao.modules.main.message.HomePageRefreshMsg;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeIndexFragment extends BaseFragment {

    public static final String TAG = "HomeIndexFragment";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    HomeProductAdapter adapter;
    /**
     * One-based goods page sent to the server. It is reset to 1 before each full load and
     * incremented before each load-more request.
     */
    int page = 1;
    /**
     * Rows shown by the adapter. The click handlers index it by adapter position, so its order
     * must match the displayed order.
     */
    List<HomeProductEntity> entities;
    /**
     * Menu rows from the last menu response. Each full load copies them into entities right after
     * the banner.
     */
    List<HomeProductEntity> menus;
    /**
     * Banner row from the last banner response. It is null when that response had no data.
     */
    HomeProductEntity banner;
    /**
     * Latest 21-second guard timer, started with each load-more request.
     */
    Disposable loadMoreTimeout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the @Subscribe refresh handlers receive messages
        // from create to destroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_index, container, false);
        ALog.e(TAG, "onCreateView");
        // Binding must come before initView, which configures recycler and refresh.
        ButterKnife.bind(this, view);
        // initStatus creates the lists before initView hands entities to the adapter. In the other
        // order the adapter would get a null list.
        initStatus();
        initView();
        // Retry refreshes the parent HomeFragment as well when nested in one, then reloads this
        // list.
        loadService = LoadSir.getDefault().register(view, v -> {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof HomeFragment) {
                ((HomeFragment) parentFragment).loadData(REFRESH);
            }
            loadData();
        });
        // The LoadSir wrapper is returned instead of the inflated view, so loading, error and
        // retry states are shown around the content.
        return loadService.getLoadLayout();
    }

    private void initStatus() {
        page = 1;
        entities = new ArrayList<>();
        menus = new ArrayList<>();
    }

    @Override
    protected void loadData() {
        // Full reload, starting again from the first goods page.
        page = 1;
        loadData(NEW_LOAD);
    }

    /**
     * 加载数据
     */
    private void loadData(int flag) {
        // Only the first request starts here. The banner response starts the menu request, and the
        // menu response starts the goods request.
        loadBannerData(flag);
    }

    /**
     * 加载推荐商品
     */
    private void loadGoodsData(int flag) {
        // pc[0] and pc[1] are sent as the last two request arguments, so getPC must return at
        // least two elements.
        String[] pc = SPUtil.getPC();
        // Requests the current page with ten goods per page. For load-more, the listener has
        // already incremented page.
        Api.beforeSub(Api.service().getHomeProduct("best", SPUtil.getUserId(), "", "",
                "" + page, "10", pc[0], pc[1])
        ).subscribe(new MObserverResponse<ResponseBody<HomeProductBean>>(getActivity(), loadService,
                false) {
            @Override
            protected void onData(ResponseBody<HomeProductBean> info) {
                refreshData(info.getData(), flag);
            }
        });
    }

    private void loadMenuData(int flag) {
        Api.beforeSub(Api.service().getMenu("test"))
                .subscribe(new MObserverResponse<ResponseBody<List<MenuBean>>>(getActivity(),
                        loadService, false) {
                    @Override
                    protected void onData(ResponseBody<List<MenuBean>> info) {
                        // Cleared before refilling, so a repeated full load does not duplicate
                        // menu rows. A null list leaves menus empty.
                        menus.clear();
                        if (info.getData() != null) {
                            for (MenuBean bean : info.getData()) {
                                menus.add(new HomeProductEntity(bean));
                            }
                        }
                        // The goods request starts only after menus are rebuilt, so refreshData
                        // copies the current menus.
                        loadGoodsData(flag);
                    }
                });
    }

    private void loadBannerData(int flag) {
        Api.beforeSub(Api.service().getBanner("00"))
                .subscribe(new MObserverResponse<ResponseBody<List<BannerBean>>>(getActivity(),
                        loadService, false) {
                    @Override
                    protected void onData(ResponseBody<List<BannerBean>> info) {
                        // Reset first so that a response without data leaves no banner from an
                        // earlier load.
                        banner = null;
                        if (info.getData() != null) {
                            List<HomeProductEntity.BannerEntity> bannerEntities = new ArrayList<>();
                            for (BannerBean bean : info.getData()) {
                                bannerEntities.add(HomeProductEntity.BannerEntity.create(bean));
                            }
                            banner = new HomeProductEntity(bannerEntities);
                        }
                        // The menu request starts even when the banner data is null.
                        loadMenuData(flag);
                    }
                });
    }

    /**
     * 刷新UI数据
     *
     * @param info
     */
    private void refreshData(HomeProductBean info, int flag) {
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        if (info.getGoodslist() != null) {
            // A full load rebuilds entities as banner, menus, then page-one goods. For example,
            // one banner, 8 menus and 10 goods give 19 rows, with goods starting at index 9.
            if (Utlis.isNewLoad(flag)) {
                entities.clear();
                entities.add(banner);
                entities.addAll(menus);
                for (HomeProductBean.GoodslistBean goodsBean : info.getGoodslist()) {
                    entities.add(HomeProductEntity.create(goodsBean));
                }
                adapter.setNewData(entities);
                // When the server reports no further pages, load-more is ended at once so the
                // footer stops asking.
                if (Utlis.notHasMore(info.getLoadst())) {
                    adapter.loadMoreEnd();
                }
            } else if (Utlis.isLoadMore(flag)) {
                // Load-more appends only goods and keeps the banner and menu rows from the last
                // full load. A page of 10 added to 19 rows makes 29.
                for (HomeProductBean.GoodslistBean goodsBean : info.getGoodslist()) {
                    entities.add(HomeProductEntity.create(goodsBean));
                }
                adapter.notifyDataSetChanged();
                if (Utlis.notHasMore(info.getLoadst())) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else if (Utlis.isLoadMore(flag)) {
            // A later page without goods only ends paging; the rows already shown stay.
            adapter.loadMoreEnd();
        } else {
            // A full load whose goods list is null empties every row, banner and menus included.
            entities.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        // Paging is driven by the adapter's load-more, not by the refresh layout's footer.
        refresh.setEnableLoadMore(false);
        adapter = new HomeProductAdapter(entities);
        // Each row has four spans, and the lookup below sets how many each item takes. Eight
        // one-span menu items therefore fill two rows.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // item types 1 and 2 take the whole row, the others one of four columns
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            int spanSize = 1;
            switch (adapter.getItemViewType(position)) {
                case HomeProductEntity.TYPE_BANNER:
                case HomeProductEntity.TYPE_PRODUCT:
                    spanSize = 4;
                    break;
            }
            return spanSize;
        });
        recycler.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field. The position indexes entities
        // directly.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            switch (adapter.getItemViewType(position)) {
                case HomeProductEntity.TYPE_PRODUCT:
                    GoodsDetailActivity.start(getActivity(), entities.get(position).getGoods_id());
                    break;
                case HomeProductEntity.TYPE_MENU:
                    handleMenuClick(position);
                    break;
            }
        });
        refresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            loadData(NEW_LOAD);
            // The refresh indicator closes after 1000 ms, whether or not the chained requests have
            // finished.
            refreshlayout.finishRefresh(1000);
        });
        adapter.setOnLoadMoreListener(() -> {
            // Advanced before the request, so loadGoodsData sends the next number: after page 1 it
            // sends 2.
            page++;
            loadGoodsData(LOAD_MORE);
            // If the adapter is still loading 21 seconds later, load-more is ended so the footer
            // does not spin on. The check runs on the main thread, where the adapter is used.
            loadMoreTimeout = Observable.timer(21, TimeUnit.SECONDS).observeOn(AndroidSchedulers
                    .mainThread()).subscribe(aLong -> {
                if (adapter.isLoading()) {
                    adapter.loadMoreEnd();
                }
            });
            // Passed to addDisposable so the timer is tracked with the fragment's other
            // subscriptions.
            addDisposable(loadMoreTimeout);
        }, recycler);
    }

    private void handleMenuClick(int position) {
        // Ids "9", "6" and "4" open fixed screens. Any other menu entry goes to a product list
        // whose id is parsed from its url.
        HomeProductEntity entity = entities.get(position);
        if (entity.getId().equals("9")) {
            startActivity(new Intent(getContext(), FightGroupActivity.class));
        } else if (entity.getId().equals("6")) {
            startActivity(new Intent(getContext(), BargainActivity.class));
        } else if (entity.getId().equals("4")) {
            startActivity(new Intent(getContext(), NowSaleActivity.class));
        } else {
            String url = entity.getUrl();
            // The id is everything after "id=". For "list?id=12", indexOf gives 5 and
            // substring(8) yields "12". Urls without "id" do nothing.
            if (url.contains("id")) {
                int i = url.indexOf("id");
                String id = url.substring(i + 3);
                ALog.e("MenuId:" + id);
                // The menu's name is passed on together with the parsed id.
                ProductListActivity.start(getContext(), entity.getName(), id);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMsg(HomePageRefreshMsg msg) {
        // Both message types trigger the same full reload from page 1, delivered on the main
        // thread.
        page = 1;
        loadData(NEW_LOAD);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMsg(HomeDetailRefreshMsg msg) {
        page = 1;
        loadData(NEW_LOAD);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
