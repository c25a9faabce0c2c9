/*
 * Fills each category row from a CategoryEntity by writing its name into name_tv and loading its
 * image URL into logo_iv.
 */
package com.lorvolia.jihao.modules.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.main.entity.CategoryEntity;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {


    public CategoryAdapter(int layoutResId, @Nullable List<CategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper.setText(R.id.name_tv, item.getName());
        // The image load is asynchronous and tied to mContext, the adapter's context from
        // BaseQuickAdapter.
        GlideApp.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.logo_iv));
    }
}
