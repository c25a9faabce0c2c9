/*
 * Binds BargainGoodsEntity rows, writing its three strings into the num, name and price text
 * views.
 */
package com.lorvolia.jihao.modules.bargain.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.bargain.entity.BargainGoodsEntity;

import java.util.List;

public class BargainGoodsAdapter extends BaseQuickAdapter<BargainGoodsEntity, BaseViewHolder> {
    public BargainGoodsAdapter(int layoutResId, @Nullable List<BargainGoodsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainGoodsEntity item) {
        // What each column shows depends on which BargainGoodsEntity.create overload built the
        // item.
        helper.setText(R.id.num_tv, item.getNum())
                .setText(R.id.name_tv, item.getName())
                .setText(R.id.price_tv, item.getPrice());
    }
}
