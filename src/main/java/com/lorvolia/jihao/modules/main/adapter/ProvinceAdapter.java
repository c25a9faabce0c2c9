/*
 * Lists provinces by region name and highlights the single row whose layout position equals
 * selectedPosition. setSelectedPosition stores the new position and rebinds every row, so the old
 * highlight is cleared and the new one is drawn in the same pass.
 */
package com.lorvolia.jihao.modules.main.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.userinfo.City;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<City.ShengBean, BaseViewHolder> {

    /**
     * Layout position of the highlighted province; it starts at 0, so the first row is highlighted
     * until setSelectedPosition is called.
     */
    int selectedPosition = 0;


    public ProvinceAdapter(int layoutResId, @Nullable List<City.ShengBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        // A full refresh repaints both the previously selected row and the newly selected one.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, City.ShengBean item) {
        TextView title = helper.getView(R.id.title_tv);
        title.setText(item.getRegion_name());

        // Example: after setSelectedPosition(2), the row at position 2 gets gray_4 and all others
        // get gray_3. The else branch is needed because a recycled view may still carry the
        // highlight color.
        if(selectedPosition == helper.getLayoutPosition()){
            title.setBackgroundColor(mContext.getResources().getColor(R.color.gray_4));

        }else
            title.setBackgroundColor(mContext.getResources().getColor(R.color.gray_3));

    }
}
