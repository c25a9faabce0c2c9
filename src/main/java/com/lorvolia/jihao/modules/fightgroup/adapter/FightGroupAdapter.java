/*
 * Renders group-buy activity rows with the goods name, a thumbnail, a two-part price and a status
 * label. The label comes from the type fixed at construction, so every row of one adapter shows
 * the same text; FightGroupDetailFragment passes its tab status parsed as an int.
 */
package com.lorvolia.jihao.modules.fightgroup.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.fightgroup.bean.FightGroupBean;
import com.zyinux.specialstring.relase.SpecialStringBuilder;
import com.zyinux.specialstring.relase.SpecialStyle;

import java.util.List;

/**
 * 拼团
 */

public class FightGroupAdapter extends BaseQuickAdapter<FightGroupBean.DataBean, BaseViewHolder> {

    /**
     * Types 0, 1 and 2 pick the upcoming, ongoing and ended labels; any other value falls through
     * to the ended label.
     */
    public static final int BECOMMING = 0;
    public static final int NOW = 1;
    public static final int FINISH = 2;

    int type;
    BaseActivity activity;

    public FightGroupAdapter(int layoutResId, @Nullable List<FightGroupBean.DataBean> data, int type, BaseActivity activity) {
        super(layoutResId, data);
        this.type = type;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FightGroupBean.DataBean item) {

        String statusStr = type == BECOMMING ? "活动即将开始" :
                type == NOW ? "参与活动" : "已结束";

        SpecialStringBuilder builder = new SpecialStringBuilder();

        SpecialStyle specialStyle = new SpecialStyle();
        // The minimum price is appended with the style as first built; the same object then gets
        // gray colour and strikethrough before the shop price is added, so min 99 and shop 199
        // read "99起  " then a struck-through 199.
        builder.append(item.getMin_price() + "起  ", specialStyle);

        specialStyle.setColor(mContext.getResources().getColor(R.color.gray_7));
        specialStyle.setStrikethrough();
        builder.append(item.getShop_price(), specialStyle);

        helper.setText(R.id.name_tv, item.getGoods_name())
                .setText(R.id.price_tv, builder.getCharSequence())
                .setText(R.id.status_tv, statusStr);

        GlideApp.with(mContext).load(item.getGoods_thumb()).into((ImageView) helper.getView(R.id.logo_iv));
    }
}
