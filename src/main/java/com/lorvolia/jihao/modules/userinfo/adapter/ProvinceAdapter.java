/*
 * Lists the City.ShengBean entries, one title per row.
 */
package com.lorvolia.jihao.modules.userinfo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.userinfo.City;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<City.ShengBean, BaseViewHolder> {
    public ProvinceAdapter(int layoutResId, @Nullable List<City.ShengBean> data) {
        super(layoutResId, data);
    }

    /**
     * Binds only the region name; the row layout id comes from the constructor.
     */
    @Override
    protected void convert(BaseViewHolder helper, City.ShengBean item) {
        helper.setText(R.id.title_tv, item.getRegion_name());
    }
}
