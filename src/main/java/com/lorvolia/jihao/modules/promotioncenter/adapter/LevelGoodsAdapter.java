/*
 * Fills each goods row with a thumbnail, the goods name and a price line. The price line holds the
 * shop price in the default style, followed by the market price in grey and struck through.
 */
package com.lorvolia.jihao.modules.promotioncenter.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.promotioncenter.bean.LevelBean;
import com.zyinux.specialstring.relase.SpecialStringBuilder;
import com.zyinux.specialstring.relase.SpecialStyle;

import java.util.List;

public class LevelGoodsAdapter extends BaseQuickAdapter<LevelBean.GoodsListBean,BaseViewHolder> {


    public LevelGoodsAdapter(int layoutResId, @Nullable List<LevelBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean.GoodsListBean item) {
        // Glide loads the thumbnail asynchronously into the row's image view, tied to the
        // adapter's context.
        GlideApp.with(mContext)
                .load(item.getGoods_thumb())
                .into((ImageView) helper.getView(R.id.iv));
        SpecialStyle style = new SpecialStyle();
        SpecialStringBuilder builder = new SpecialStringBuilder();
        // Two spaces separate the two prices. The grey colour and strikethrough are set on the
        // shared style only after the shop price has been appended.
        builder.append(item.getShop_price()+"  ",style);
        style.setColor(mContext.getResources().getColor(R.color.gray_7));
        style.setStrikethrough();
        builder.append(item.getMarket_price(),style);
        helper.setText(R.id.name_tv,item.getGoods_name())
                .setText(R.id.price_tv,builder.getCharSequence());
    }
}
