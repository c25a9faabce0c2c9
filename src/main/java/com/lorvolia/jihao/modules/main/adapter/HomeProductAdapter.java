/*
 * Renders a home list that mixes banner, product and menu rows. The constructor maps each type to
 * a layout, and convert picks the branch by view type. Product rows build a colored promotion
 * line, style the market price by whether a shop price exists, and show either a live countdown or
 * a fixed date for the promotion end. A countdown's Disposable is kept as a view tag so the next
 * bind of that row can remove it from the hosting BaseActivity's mCompositeDisposable. For that
 * reason mContext must be a BaseActivity, or the casts throw.
 */
package com.lorvolia.jihao.modules.main.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.loader.GlideImageLoader;
import com.lorvolia.jihao.model.TimerModel;
import com.lorvolia.jihao.modules.main.entity.HomeProductEntity;
import com.lorvolia.jihao.utlis.TimeUtil;
import com.youth.banner.Banner;
import com.zyinux.specialstring.relase.SpecialStringBuilder;
import com.zyinux.specialstring.relase.SpecialStyle;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeProductAdapter extends BaseMultiItemQuickAdapter<HomeProductEntity, BaseViewHolder> {


    public HomeProductAdapter(List<HomeProductEntity> data) {
        super(data);
        // Each entity's type constant chooses which of these three layouts its row inflates.
        addItemType(HomeProductEntity.TYPE_BANNER, R.layout.item_banner);
        addItemType(HomeProductEntity.TYPE_PRODUCT, R.layout.item_home_product);
        addItemType(HomeProductEntity.TYPE_MENU, R.layout.item_home_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductEntity item) {
        switch (helper.getItemViewType()) {
            case HomeProductEntity.TYPE_BANNER:
                List<String> imgs = new ArrayList<>();
                // With a null banner list the Banner view is neither fed images nor started.
                if (item.getBanners() != null) {
                    for (HomeProductEntity.BannerEntity entity : item.getBanners()) {
                        imgs.add(entity.getSrc());
                    }
                    ((Banner) helper.getView(R.id.banner)).setImageLoader(new GlideImageLoader()).setImages(imgs).start();
                }
                break;
            case HomeProductEntity.TYPE_PRODUCT:
                SpecialStringBuilder ssb = new SpecialStringBuilder();
                // A single SpecialStyle is reused, with its color switched before each append. The
                // result alternates gray label text with main-color amounts: label, promote money,
                // label, chief money.
                SpecialStyle style = new SpecialStyle();
                style.setColor(mContext.getResources().getColor(R.color.gray_7), false);
                ssb.append("推广赚", style);
                style.setColor(mContext.getResources().getColor(R.color.mainColor), false);
                ssb.append(item.getPromote_money_formated(), style);
                style.setColor(mContext.getResources().getColor(R.color.gray_7), false);
                ssb.append(" /团长", style);
                style.setColor(mContext.getResources().getColor(R.color.mainColor), false);
                ssb.append(item.getChief_money_formated(), style);

                TextView priceTv = helper.getView(R.id.market_price_tv);
                priceTv.setText(item.getMarket_price());
                // With no shop price, the market price stands alone in red with strike-through
                // cleared. Otherwise it is struck through in gray next to the shop price. Both
                // branches set the flag explicitly because a recycled view keeps the paint flags
                // from its last bind.
                if (TextUtils.isEmpty(item.getShop_price())) {
                    priceTv.setTextColor(Color.RED);
                    priceTv.getPaint().setFlags(priceTv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                } else {
                    // Strike-through is added to the paint's other flags, such as anti-aliasing.
                    priceTv.getPaint().setFlags(priceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    priceTv.setTextColor(mContext.getResources().getColor(R.color.gray_7));

                }

                // A reused row's countdown belongs to the product it showed before, so it is
                // stopped first.
                Disposable previous = (Disposable) helper.itemView.getTag(R.id.promote_end_date);
                if (previous != null) ((BaseActivity) mContext).mCompositeDisposable.remove(previous);
                if (!TextUtils.isEmpty(item.getPromote_end_date())) {
                    // The end date is parsed as a number of seconds, matching now, which divides
                    // milliseconds by 1000. A non-numeric value makes parseLong throw
                    // NumberFormatException.
                    long end = Long.parseLong(item.getPromote_end_date());
                    long now = System.currentTimeMillis() / 1000;
                    // A true result starts a live timer whose Disposable is stored as this row's
                    // tag. A false result writes a formatted date with one of two suffixes chosen
                    // by isStart.
                    if (TimeUtil.compareOneDay(end, now)) {
                        helper.itemView.setTag(R.id.promote_end_date, new TimerModel().setTimer2((BaseActivity) mContext, end, !item.isStart(), helper.getView(R.id.promote_end_date)));
                    } else
                        helper.setText(R.id.promote_end_date, TimeUtil.time2String(item.getPromote_end_date()) + (!item.isStart() ? " 结束" : " 开始"));
                } else {
                    // The text is cleared so a recycled row does not keep the previous product's
                    // date.
                    helper.setText(R.id.promote_end_date, "");

                }
                // price_tv shows the promotion line only for isPro items and is emptied otherwise.
                helper.setText(R.id.name_tv, item.getGoods_name())
                        .setText(R.id.price_tv, item.isPro() ? ssb.getCharSequence() : "")
                        .setText(R.id.price_tv2, item.getShop_price());


                GlideApp.with(mContext).load(item.getGoods_thumb())
                        .into((ImageView) helper.getView(R.id.logo_iv));

                break;
            case HomeProductEntity.TYPE_MENU:
                GlideApp.with(mContext).load(item.getPic())
                        .into((ImageView) helper.getView(R.id.icon_iv));
                helper.setText(R.id.title_tv, item.getName());
                break;
        }
    }


}
