/*
 * Binds each IHotKey to a hot keyword item, showing its keyword in key_tv and using its drawable
 * resource id as that view's background.
 */
package com.lorvolia.jihao.view.hothistorysearchview;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.view.hothistorysearchview.entity.IHotKey;

import java.util.List;

public class HotKeyAdapter extends BaseQuickAdapter<IHotKey, BaseViewHolder> {

    public HotKeyAdapter(int layoutResId, @Nullable List<IHotKey> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IHotKey item) {
        helper.setText(R.id.key_tv, item.getKeyword());
        // setBackgroundResource takes a resource id, and 0 removes the background.
        helper.getView(R.id.key_tv).setBackgroundResource(item.getBackGroundDrawable());
    }
}
