/*
 * Binds each search history string to title_tv and registers title_tv and delete_iv as child click
 * targets. Taps then reach the owner's OnItemChildClickListener, which tells them apart by view
 * id.
 */
package com.lorvolia.jihao.view.hothistorysearchview;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;

import java.util.List;

public class ASearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ASearchHistoryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title_tv, item)
                .addOnClickListener(R.id.delete_iv)
                .addOnClickListener(R.id.title_tv);
    }
}
