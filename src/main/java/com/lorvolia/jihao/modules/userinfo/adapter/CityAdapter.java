/*
 * Lists the city entries of City.ShengBean.ShiBean, one title per row.
 */
package com.lorvolia.jihao.modules.userinfo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.userinfo.City;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<City.ShengBean.ShiBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, @Nullable List<City.ShengBean.ShiBean> data) {
        super(layoutResId, data);
    }

    /**
     * Each row shows only the region name; selection handling is left to the adapter's owner.
     */
    @Override
    protected void convert(BaseViewHolder helper, City.ShengBean.ShiBean item) {
        helper.setText(R.id.title_tv, item.getRegion_name());
    }
}
