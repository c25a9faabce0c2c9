/*
 * Lets the user pick a location either from the device's current position or from a two-level
 * province and city list read through CityModelR. Picking a province replaces the contents of the
 * city list. Picking a city, or tapping the located-city label once a location has arrived, stores
 * a province id, city id and city name with SPUtil.savePC, posts a HomePageRefreshMsg on EventBus
 * and closes the screen. provinceId, cityId and the two list fields are shared state that the
 * click handlers read and write.
 */
package com.lorvolia.jihao.modules.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.model.CityModelR;
import com.lorvolia.jihao.modules.main.adapter.ProvinceAdapter;
import com.lorvolia.jihao.modules.main.message.HomePageRefreshMsg;
import com.lorvolia.jihao.modules.userinfo.City;
import com.lorvolia.jihao.modules.userinfo.adapter.CityAdapter;
import com.lorvolia.jihao.utlis.LocationHelper;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.province_rc)
  RecyclerView provinceRc;
  @BindView(R.id.city_rc)
  RecyclerView cityRc;

  City city;
  ProvinceAdapter provinceAdapter;
  CityAdapter cityAdapter;
  List<City.ShengBean> provinces = new ArrayList<>();

  @BindView(R.id.location_tv)
  TextView locationTv;
  /**
   * Filled only by the location callback; until both names are non-empty, taps on locationTv do
   * nothing.
   */
  String provinceName, cityName;
  @Override
  protected int initContentView() {
    return R.layout.activity_city;
  }

  /**
   * The same list object handed to cityAdapter; it is cleared and refilled in place, and then the
   * adapter is told to redraw.
   */
  List<City.ShengBean.ShiBean> citys = new ArrayList<>();

  /**
   * provinceId is set on load and on each province tap, while cityId is set only on a city tap,
   * just before it is saved.
   */
  String provinceId, cityId;

  @Override
  protected void init() {
    initToolbar(toolbar, "选择位置", true);
    // The callback stops location updates as soon as it has handled a result.
    LocationHelper.getInstance().getLocation(bdLocation -> {
      provinceName = bdLocation.getProvince();
      cityName = bdLocation.getCity();
      locationTv.setText("当前定位: " + cityName);
      LocationHelper.getInstance().stopLocation();
    });
    locationTv.setOnClickListener(v -> {
      if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
        // The located names are mapped to ids. pc[0] is stored as the province and pc[1] as the
        // city.
        String[] pc = CityModelR.getPC(CityActivity.this, provinceName, cityName);
        SPUtil.savePC(pc[0], pc[1], cityName);
        EventBus.getDefault().post(new HomePageRefreshMsg());
        finish();
      }
    });
    city = CityModelR.getCity(this);
    provinceAdapter = new ProvinceAdapter(R.layout.item_single_tv, provinces);
    provinceRc.setLayoutManager(new LinearLayoutManager(this));
    provinceRc.setAdapter(provinceAdapter);
    provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
      provinceId = provinces.get(position).getRegion_id();
      citys.clear();
      // Tapping a province replaces the city list with that province's getShi() entries; for
      // example, tapping row 2 leaves only the third province's cities shown.
      citys.addAll(provinces.get(position).getShi());
      provinceAdapter.setSelectedPosition(position);
      cityAdapter.notifyDataSetChanged();
    });
    cityRc.setLayoutManager(new WrapContentLinearLayoutManager(this));
    cityAdapter = new CityAdapter(R.layout.item_single_tv, citys);
    cityRc.setAdapter(cityAdapter);
    cityAdapter.setOnItemClickListener((adapter, view, position) -> {
          cityId = citys.get(position).getRegion_id();
          selectCityFinish(citys.get(position).getRegion_name());
        }
    );
    // When CityModelR returns no data, both lists stay empty; otherwise the code needs at least
    // one province, since it reads element 0.
    if (city != null) {
      provinces.addAll(city.getSheng());
      citys.addAll(provinces.get(0).getShi());
      // the first province's cities are shown, so it counts as selected
      provinceId = provinces.get(0).getRegion_id();
      provinceAdapter.notifyDataSetChanged();
      cityAdapter.notifyDataSetChanged();
    }
  }

  private void selectCityFinish(String name) {
    // provinceId comes from the last tapped province or from the first one, so the saved pair
    // belongs to the province whose cities are currently shown.
    SPUtil.savePC(provinceId, cityId, name);
    EventBus.getDefault().post(new HomePageRefreshMsg());
    finish();
  }

}
