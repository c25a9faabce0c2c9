/*
 * Binds a list of PEntity rows. Each row shows the item's name followed by its formatted fee in
 * brackets, plus an icon. One row index is marked with the selected icon and every other row gets
 * the default one.
 */
package com.lorvolia.jihao.modules.orders.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.orders.entity.PEntity;

import java.util.List;

public class PAdapter extends BaseQuickAdapter<PEntity, BaseViewHolder> {
    int selectedPosition = 0;

    public PAdapter(int layoutResId, @Nullable List<PEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Redraws the whole list, not only the two changed rows, so the old row loses its mark and the
     * new row gains it. The index is not range-checked, so a value past the end leaves every row
     * unmarked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, PEntity item) {
        holder.setText(R.id.content_tv, item.getName() + " [" + item.getFormat_fee() + "]");
        // Compared with the layout position, so selectedPosition is a row index. Row 0 shows as
        // selected until setSelectedPosition is called.
        if (selectedPosition == holder.getLayoutPosition()) {
            GlideApp.with(mContext).load(R.mipmap.ic_selected).into((ImageView) holder.getView(R.id.select_iv));
        } else {
            GlideApp.with(mContext).load(R.mipmap.ic_select_default).into((ImageView) holder.getView(R.id.select_iv));
        }
    }
}
