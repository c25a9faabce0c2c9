/*
 * Shows SKU choices as one list that mixes attribute title rows (type 1, item_sku_title) with
 * option rows (type 2, item_sku), and highlights the options whose positions are recorded in a
 * per-attribute selection map. Callers record a choice with setSelectedPosition, which redraws the
 * whole list.
 */
package com.lorvolia.jihao.modules.goods.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.goods.entity.SkuEntity;

import java.util.HashMap;
import java.util.List;

public class SkuAdapter extends BaseMultiItemQuickAdapter<SkuEntity, BaseViewHolder> {
  public SkuAdapter(List<SkuEntity> data) {
    super(data);
    addItemType(2, R.layout.item_sku);
    addItemType(1, R.layout.item_sku_title);
  }

  /**
   * Maps an attribute id to the layout position of its chosen option; there is one entry per
   * attribute, so choosing again under the same id replaces the old position.
   */
  HashMap<String, Integer> select = new HashMap<>();

  public void setSelectedPosition(String attrId, int position) {
    select.put(attrId, position);
    notifyDataSetChanged();
  }

  @Override
  protected void convert(BaseViewHolder helper, SkuEntity item) {
    switch (helper.getItemViewType()) {
      case 2:
        TextView skuTv = helper.getView(R.id.sku_tv);
        LinearLayout skuLl = helper.getView(R.id.sku_ll);
        // A row is highlighted when any attribute's chosen position equals its own layout
        // position; for example, with {"a"=2, "b"=5}, rows 2 and 5 are drawn with the main-colour
        // border and text.
        if (select.values().contains(helper.getLayoutPosition())) {
          skuLl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_border_main_color));
          skuTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
        } else {
          skuLl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_cancel_bt));
          skuTv.setTextColor(mContext.getResources().getColor(R.color.gray_7));
        }
        helper.setText(R.id.sku_tv, item.getLabel());
        break;
      case 1:
        helper.setText(R.id.title_tv, item.getName());
        break;
    }
  }
}
