/*
 * Fills a goods list row from one goods entry: name, price, a sales line built by prefixing the
 * sales count, and a thumbnail loaded by URL through Glide. BaseQuickAdapter calls convert for
 * each row with the item at that position.
 */
package com.lorvolia.jihao.modules.business.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.business.bean.BusinessGoodsBean;

import java.util.List;

public class BusinessGoodsAdapter extends BaseQuickAdapter<BusinessGoodsBean.DataBean,BaseViewHolder> {

    public BusinessGoodsAdapter(int layoutResId, @Nullable List<BusinessGoodsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessGoodsBean.DataBean item) {
        helper.setText(R.id.goods_name_tv,item.getGoods_name())
                .setText(R.id.sale_tv,"销量:"+item.getSales_count())
                .setText(R.id.price_tv,item.getGoods_price());
        // Glide is tied to the adapter's context and loads into the row's reused ImageView, so a
        // later bind of the same view replaces the earlier image request.
        GlideApp.with(mContext).load(item.getGoods_thumb()).into((ImageView) helper.getView(R.id.goods_iv));
    }
}
