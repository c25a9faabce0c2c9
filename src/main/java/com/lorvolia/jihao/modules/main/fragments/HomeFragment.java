/*
 * Hosts the home screen: a location label, search and message entries, and a tabbed ViewPager
 * whose first page is a fixed recommendation page, followed by one product page per category
 * fetched from the server. initView wires the pager to MainTabAdapter over the shared fragments
 * and titles lists, and loadData later refills those lists and notifies the adapter. The location
 * label comes from stored values through SPUtil when present, otherwise from a location lookup
 * whose result is saved there. A HomePageRefreshMsg on EventBus reads the stored value again.
 * EventBus registration in onCreate is paired with unregistration in onDestroy, where location
 * updates are also stopped.
 */
package com.lorvolia.jihao.modules.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseFragment;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.model.CityModelR;
import com.lorvolia.jihao.modules.main.CityActivity;
import com.lorvolia.jihao.modules.main.SearchActivity;
import com.lorvolia.jihao.modules.main.adapter.MainTabAdapter;
import com.lorvolia.jihao.modules.main.bean.HomeMenuBean;
import com.lorvolia.jihao.modules.main.message.HomePageRefreshMsg;
import com.lorvolia.jihao.modules.msg.MessageActivity;
import com.lorvolia.jihao.utlis.LocationHelper;
import com.lorvolia.jihao.utlis.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.location_tv)
    TextView     locationTv;
    @BindView(R.id.location_ll)
    LinearLayout locationLl;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.toolbar)
    Toolbar      toolbar;
    @BindView(R.id.tab_layout)
    TabLayout    tabLayout;
    @BindView(R.id.view_pager)
    ViewPager    viewPager;

    /**
     * Pager pages and tab titles, kept index-aligned; MainTabAdapter holds these same list
     * instances, so they are edited in place and then announced with notifyDataSetChanged.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String>   titles    = new ArrayList<>();
    MainTabAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault()
                .register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void loadData() {
        // The default load passes NEW_LOAD.
        loadData(NEW_LOAD);
    }

    public void loadData(int flag) {
        Api.beforeSub(Api.service()
                         .getHomeCategories("00"))
           .subscribe(new MObserverResponse<ResponseBody<List<HomeMenuBean>>>(getActivity(), flag != REFRESH) {
               @Override
               protected void onData(ResponseBody<List<HomeMenuBean>> menuList) {
                   initViewPager(menuList.getData(), flag);
               }


           });
    }

    private void initViewPager(List<HomeMenuBean> data, int flag) {
        // A null list leaves the existing pages untouched. Otherwise both lists are rebuilt: a
        // response with categories A and B gives three pages, the recommendation page at index 0,
        // then A at 1 and B at 2.
        if (data != null) {
            titles.clear();
            fragments.clear();
            titles.add("今日推荐");
            fragments.add(new HomeIndexFragment());
            for (HomeMenuBean bean : data) {
                titles.add(bean.getCat_name());
                fragments.add(HomeProductFragment.newInstance(bean.getCat_id()));
            }
            // The adapter already holds these lists, so notifying it is enough to show the new
            // pages.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {

        // A stored location fills the label from index 2 of the saved values, the slot filled from
        // pc[2] below.
        if (SPUtil.hasLocation()) {
            locationTv.setText(SPUtil.getPC()[2]);
        } else {
            // locate once, strip the city/province suffix and remember the result
            LocationHelper.getInstance()
                          .getLocation(location -> {
                              // Until both names are present (or the fragment is destroyed),
                              // the helper is not stopped, so a later fix can still fill the label.
                              if (!TextUtils.isEmpty(location.getCity()) && !TextUtils.isEmpty(location.getProvince())) {
                                  // Example: a city reported with the suffix 市 is shown without
                                  // it, and the province loses 省 the same way before
                                  // CityModelR.getPC resolves both.
                                  String city = location.getCity()
                                                        .replace("市", "");
                                  locationTv.setText(city);
                                  String[] pc = CityModelR.getPC(getContext(), location.getProvince()
                                                                                          .replace("省", ""), city);
                                  // onRefreshMsg and the stored-location branch above read these
                                  // three values back with getPC.
                                  SPUtil.savePC(pc[0], pc[1], pc[2]);
                                  LocationHelper.getInstance()
                                                .stopLocation();
                              }
                          });
        }

        // Clears the title and hands the toolbar to the host as its action bar; the cast requires
        // the host to be an AppCompatActivity.
        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        adapter = new MainTabAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so moving to a nearby tab
        // does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        // The tabs take their labels from the adapter's page titles, so they follow later
        // notifyDataSetChanged calls.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * One handler for three ids, wired through HomeFragment_ViewBinding. The message screen opens
     * only for a logged-in user; anyone else gets a prompt instead.
     */
    @OnClick({R.id.location_ll, R.id.search_ll, R.id.msg_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_ll:
                startActivity(new Intent(getContext(), CityActivity.class));
                break;
            case R.id.search_ll:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.msg_rl:
                if (SPUtil.isLogin()) {
                    startActivity(new Intent(getContext(), MessageActivity.class));
                } else {
                    showMessage("请您先登入");
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so the label is set directly; it reads the stored location,
     * not anything carried in the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMsg(HomePageRefreshMsg msg) {
        String[] localPC = SPUtil.getPC();
        locationTv.setText(localPC[2]);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from EventBus delivery.
        EventBus.getDefault()
                .unregister(this);
        // A fix still awaited for the label would otherwise reach this fragment after it is gone.
        LocationHelper.getInstance()
                      .stopLocation();
    }
}
