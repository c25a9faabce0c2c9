/*
 * Shows a two-level category browser: a vertical tab strip of top-level categories beside a
 * two-column grid of the selected category's sub categories. onCreateView binds the views and runs
 * initView, which builds the grid adapter and tab listener, then registers a LoadSir service on
 * the content layout whose retry callback runs loadData again. loadData fetches the category tree,
 * and refreshData fills the shared lists titles, datas and categorys and then installs the tab
 * adapter. The tab and grid listeners read those lists by position, so titles and datas must stay
 * index-aligned, and categorys is edited in place because the grid adapter holds that same list.
 */
package com.lorvolia.jihao.modules.main.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseFragment;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.main.ProductListActivity;
import com.lorvolia.jihao.modules.main.adapter.CategoryAdapter;
import com.lorvolia.jihao.modules.main.bean.MCategoryBean;
import com.lorvolia.jihao.modules.main.entity.CategoryEntity;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar                      toolbar;
    @BindView(R.id.tablayout)
    VerticalTabLayout            tablayout;
    @BindView(R.id.recycler)
    RecyclerView                 recycler;
    @BindView(R.id.layout)
    LinearLayout                 layout;

    /**
     * Tab labels, parallel to datas: entry i of each describes the same top-level category, which
     * is how a tab position finds its data.
     */
    List<String>                 titles  = new ArrayList<>();
    /**
     * Top-level categories as received; refreshData appends to it and onTabSelected indexes it by
     * tab position.
     */
    List<MCategoryBean.DataBean> datas   = new ArrayList<>();
    /**
     * Sub categories shown in the grid; initView hands this same instance to CategoryAdapter, so
     * it is cleared and refilled in place and then followed by notifyDataSetChanged.
     */
    List<CategoryEntity>         categorys = new ArrayList<>();

    TabAdapter     tabAdapter;
    CategoryAdapter adapter;
    int lastSelect = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Binding must come before initView, which uses the bound recycler and tablayout.
        ButterKnife.bind(this, view);
        initView();
        // Registered after initView; the retry callback reloads through loadData, and this
        // loadService is also passed to the response observer there.
        loadService = LoadSir.getDefault()
                             .register(layout, v -> {
                                 loadData();
                             });
        return view;
    }

    @Override
    protected void loadData() {
        // onData passes the response body's payload to refreshData.
        Api.beforeSub(Api.service()
                         .getCategory("dd"))
           .subscribe(new MObserverResponse<ResponseBody<MCategoryBean>>(getActivity(), loadService) {
               @Override
               protected void onData(ResponseBody<MCategoryBean> mCategoryBeanResponseBody) {
                   refreshData(mCategoryBeanResponseBody.getData());
               }
           });
    }

    private void refreshData(MCategoryBean data) {
        // Installs the empty-list placeholder on the grid before any items change.
        adapter.setEmptyView(R.layout.view_empty_list, recycler);
        // A null list skips everything here, including installing the tab adapter, so no tabs are
        // created.
        if (data.getData() != null) {
            // datas and titles are filled in the same loop order, which keeps index i of both on
            // the same category.
            datas.addAll(data.getData());
            for (MCategoryBean.DataBean dataBean : data.getData()) {
                titles.add(dataBean.getName());
            }
            // Prefills the grid with the first category's sub categories so the initially shown
            // tab has content. Unlike onTabSelected, a first category with a null or empty sub
            // list opens nothing. With no categories the grid keeps its current items.
            if (!data.getData().isEmpty()) {
                categorys.clear();
                // show the sub categories of the first tab
                if (data.getData().get(0).getCat_id() != null) {
                    for (MCategoryBean.DataBean.CatIdBean bean : data.getData().get(0).getCat_id()) {
                        categorys.add(CategoryEntity.create(bean));
                    }
                }
                adapter.notifyDataSetChanged();
            }
            // The tab count and labels are read from titles by position, with mainColor and gray_7
            // as the two text colours; no tab has a badge or an icon.
            tabAdapter = new TabAdapter() {

                @Override
                public int getCount() {
                    return titles.size();
                }

                @Override
                public ITabView.TabTitle getTitle(int position) {
                    return new ITabView.TabTitle.Builder()
                            .setContent(titles.get(position))
                            .setTextColor(getResources().getColor(R.color.mainColor), getResources().getColor(R.color.gray_7))
                            .build();
                }

                @Override
                public int getBackground(int position) {
                    return 0;
                }

                @Override
                public ITabView.TabBadge getBadge(int position) {
                    return null;
                }

                @Override
                public ITabView.TabIcon getIcon(int position) {
                    return null;
                }
            };
            // The tabs are built from the adapter here; before this call the strip shows no tabs.
            tablayout.setTabAdapter(tabAdapter);
        }
    }

    @Override
    protected void initView() {
        initToolbar(toolbar, "分类");
        adapter = new CategoryAdapter(R.layout.item_category, categorys);
        // Two columns of sub category cells.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycler.setAdapter(adapter);

        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // position indexes datas, which matches the tab only because the tabs were built
                // from titles in the same order. Example: a category with three sub entries fills
                // the grid with three cells.
                MCategoryBean.DataBean cur = datas.get(position);
                categorys.clear();
                // a category without sub categories opens its product list directly
                if (cur.getCat_id() != null) {
                    for (MCategoryBean.DataBean.CatIdBean bean : cur.getCat_id()) {
                        categorys.add(CategoryEntity.create(bean));
                    }
                    // The empty check runs after the loop, so an empty sub list both leaves the
                    // grid empty and launches the product list.
                    if (cur.getCat_id()
                           .isEmpty()) {
                        ProductListActivity.start(getContext(), cur.getName(), cur.getId());
                    }
                } else {
                    ProductListActivity.start(getContext(), cur.getName(), cur.getId());
                }
                // Runs in every branch, so when a product list is launched the grid still
                // refreshes to the cleared list.
                adapter.notifyDataSetChanged();
            }

            // Tapping the current tab again does nothing.
            @Override
            public void onTabReselected(TabView tab, int position) {
            }
        });

        // The cell position indexes categorys, the adapter's own data list, so the name and id
        // come from the tapped sub category.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ProductListActivity.start(getContext(), categorys.get(position)
                                                             .getName(), categorys.get(position)
                                                                                  .getId());
        });
    }
}
