/*
 * Renders a collected-goods row with the goods name, a thumbnail and a combined price line, and
 * exposes the delete area as a clickable child view. The price line joins the shop price and the
 * market price in one styled text.
 */
package com.lorvolia.jihao.modules.main.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.main.bean.CollectBean;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectBean.DataBean, BaseViewHolder> {


    public CollectAdapter(int layoutResId, @Nullable List<CollectBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataBean item) {
        // Worked example: shop price "¥9" (length 2) and market price "¥12" give "¥9 ¥12". Color
        // and size cover [0, 2), the space sits at index 2, and strike-through covers [3, 6).
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Both lengths are taken before appending; shopPriceLength marks where the shop price
        // ends, and the single space at that index separates it from the market price.
        int shopPriceLength = item.getShop_price().length();
        int marketPriceLength = item.getMarket_price().length();
        sb.append(item.getShop_price() + " ");
        sb.append(item.getMarket_price());
        sb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mainColor)), 0, shopPriceLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan with one argument takes its size in pixels, so 70 is not scaled for
        // screen density.
        sb.setSpan(new AbsoluteSizeSpan(70), 0, shopPriceLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(new StrikethroughSpan(), shopPriceLength + 1, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Registering delete_ll sends its clicks to the adapter's item-child click listener rather
        // than the row click.
        helper.setText(R.id.goods_name_tv, item.getGoods_name())
                .setText(R.id.price_tv, sb)
                .addOnClickListener(R.id.delete_ll);
        GlideApp.with(mContext).load(item.getGoods_thumb())
                .into((ImageView) helper.getView(R.id.logo_iv));
    }
}
