/*
 * Loads one product from the server by its id and builds the page from the response: price and
 * promotion countdown, shop block, banner pictures, two HTML description panels, rule lines and a
 * SKU picker. init reads the id, sets up the toolbar share icon and the banner, then calls
 * loadData. The loadData callback hands the body to refreshData, which stores mData and creates
 * skuUtil. The buy buttons, the shop link and the toolbar icon do nothing until mData is set.
 * Confirming a SKU calls commit, which adds the item to the cart and then opens order confirmation
 * with the normalGoods flag chosen in refreshData.
 */
package com.lorvolia.jihao.modules.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.ALog;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.loader.GlideImageLoader;
import com.lorvolia.jihao.model.CollectModel;
import com.lorvolia.jihao.model.ShareModel;
import com.lorvolia.jihao.model.TimerModel;
import com.lorvolia.jihao.modules.business.BusinessGoodsActivity;
import com.lorvolia.jihao.modules.gener.ShareActivity;
import com.lorvolia.jihao.modules.goods.bean.GoodsDetailBean;
import com.lorvolia.jihao.modules.goods.bean.ShareBean;
import com.lorvolia.jihao.modules.goods.entity.SkuEntity;
import com.lorvolia.jihao.modules.orders.ConfirmOrderActivity;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.SkuUtil;
import com.lorvolia.jihao.utlis.TimeUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.youth.banner.Banner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lost_time_tv)
    TextView lostTimeTv;
    @BindView(R.id.goods_title_tv)
    TextView goodsTitleTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.buy_bt)
    TextView buyBt;
    @BindView(R.id.promote_ll)
    LinearLayout promoteLl;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.go_shop_ll)
    LinearLayout goShopLl;
    @BindView(R.id.old_price_tv)
    TextView oldPriceTv;
    @BindView(R.id.detail_wv)
    WebView detailWv;
    @BindView(R.id.detail_ll)
    LinearLayout detailLl;
    @BindView(R.id.tese_wv)
    WebView teseWv;
    @BindView(R.id.tese_ll)
    LinearLayout teseLl;
    @BindView(R.id.collect_iv)
    ImageView collectIv;
    @BindView(R.id.right_iv)
    ImageView shareIv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.shop_ll)
    LinearLayout shopLl;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.promotion_award_tv)
    TextView promotionAwardTv;
    @BindView(R.id.promotion_award_ll)
    LinearLayout promotion_award_ll;
    @BindView(R.id.gui_ze_ll)
    LinearLayout gui_ze_ll;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.context_ll)
    LinearLayout contextLl;

    /**
     * Follows the server's "sc" value ("1" means collected) and changes afterwards only when a
     * collect request reports success.
     */
    boolean isCollect = false;

    String goodsId;

    /**
     * Banner image addresses. refreshData fills the list, and the banner click handler indexes it
     * by position.
     */
    List<String> photos = new ArrayList<>();
    GoodsDetailBean mData;
    /**
     * Base price handed to the SKU picker; it stays zero until refreshData parses the shop or
     * promotion price.
     */
    BigDecimal basePrice = new BigDecimal(0);

    /**
     * The goods id travels under the "goodsId" extra, which init reads.
     */
    public static void start(Context context, String goodsId) {

        context.startActivity(new Intent(context, GoodsDetailActivity.class)
                .putExtra("goodsId", goodsId));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void init() {
        goodsId = getIntent().getStringExtra("goodsId");
        initToolbar(toolbar, "商品详情", true);
        // Sizes the banner from its width before any images are set.
        Utlis.setViewHeightByWidth(banner);
        shareIv.setImageResource(R.mipmap.ic_share_white);
        // Shares the share_data title, text, link and image from the loaded detail directly. The
        // share_ll row works differently: it first asks the server for a poster.
        shareIv.setOnClickListener(v -> {
            if (mData != null)
                ShareModel.showShare(GoodsDetailActivity.this,
                        mData.getShare_data().getTitle(),
                        mData.getShare_data().getDesc(),
                        mData.getShare_data().getLink(),
                        mData.getShare_data().getImg());
        });

        // tapping a banner picture saves it to the gallery
        banner.setOnBannerListener(position -> {
            if (photos != null) {
                GlideApp.with(this).load(photos.get(position)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (Utlis.saveImageToGallery(GoodsDetailActivity.this, Utlis.drawableToBitmap(resource))) {
                            showMessage("图片已保存到相册");

                        } else {
                            showMessage("保存失败！");
                        }
                    }
                });
            }
        });


        loadData();
    }

    private void loadData() {
        // Sends the goods id together with the current user id; the response body goes straight to
        // refreshData.
        Api.beforeSub(Api.service().getGoodsDetail(goodsId, SPUtil.getUserId()))
                .subscribe(new MObserverResponse<ResponseBody<GoodsDetailBean>>(this) {
                    @Override
                    protected void onData(ResponseBody<GoodsDetailBean> response) {
                        refreshData(response.getData());
                    }
                });
    }

    /**
     * Adds the chosen SKU ids and quantity to the cart with the fixed arguments "1" and "0". The
     * confirmation screen opens only after the server accepts the request, and normalGoods sets
     * its type.
     */
    private void commit(String skuIds, String num) {
        Api.beforeSub(Api.service().addToCart(SPUtil.getUserId(), goodsId, skuIds, num, "1", "0"))
                .subscribe(new MObserverResponse<ResponseBody>(this) {
                    @Override
                    protected void onData(ResponseBody data) {
                        ConfirmOrderActivity.start(GoodsDetailActivity.this, normalGoods, ConfirmOrderActivity.TYPE_NORMAL);
                    }
                });
    }

    /**
     * Created once per activity; refreshData starts its countdown only when a promotion price is
     * present.
     */
    TimerModel timerModel = new TimerModel();
    SkuUtil skuUtil;
    /**
     * Set from the shop block in refreshData. It stays null when the detail has no shop and is
     * passed to callPhone as it is.
     */
    String shopPhone;

    boolean normalGoods = true;

    private void refreshData(GoodsDetailBean data) {
        mData = data;
        // Example: extension code "tuan" gives false, while null, an empty string or any other
        // code gives true.
        if (TextUtils.isEmpty(data.getExtension_code()) || !"tuan".equals(data.getExtension_code())) {

            normalGoods = true;

        } else {
            normalGoods = false;

        }

        if (!TextUtils.isEmpty(data.getPromote_price())) {
            lostTimeTv.setVisibility(View.VISIBLE);
            // Start and end dates arrive as numeric strings; Long.valueOf throws
            // NumberFormatException if either is missing or not a number.
            timerModel.setTimer(this,
                    Long.valueOf(data.getPromote_start_date()),
                    Long.valueOf(data.getPromote_end_date()),
                    lostTimeTv);
        } else {
            lostTimeTv.setVisibility(View.GONE);

        }
        // A promotion price takes priority over the shop price. The promotion string loses its
        // currency sign and spaces before parsing, so "￥12.50 " becomes 12.50. The shop price is
        // parsed unchanged and must already be a plain number.
        if (TextUtils.isEmpty(data.getPromote_price())) {
            basePrice = new BigDecimal(data.getShop_price());
            priceTv.setText(data.getShop_price());
        } else {
            priceTv.setText(data.getPromote_price());
            basePrice = new BigDecimal(data.getPromote_price().replace("￥", "").trim());
        }
        goodsTitleTv.setText(data.getGoods_name());
        // setFlags replaces the text paint's flags with strike-through alone, marking the market
        // price as the old price.
        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceTv.setText(data.getMarket_price());
        // Promoters get the promote row in place of the buy button.
        if ("1".equals(data.getIs_promoter())) {
            promoteLl.setVisibility(View.VISIBLE);

            buyBt.setVisibility(View.GONE);
        } else {
            promoteLl.setVisibility(View.GONE);
            buyBt.setVisibility(View.VISIBLE);
        }
        if ("1".equals(data.getSc())) {
            isCollect = true;
            collectIv.setImageResource(R.mipmap.ic_star_selected);
        } else {
            isCollect = false;
            collectIv.setImageResource(R.mipmap.ic_star);
        }

        if (data.getShop() != null) {
            shopLl.setVisibility(View.VISIBLE);
            shopNameTv.setText(data.getShop().getShop_name());
            addressTv.setText(data.getShop().getAddress());
            shopPhone = data.getShop().getTel();
            goShopLl.setVisibility(View.VISIBLE);
        } else {
            shopLl.setVisibility(View.GONE);
            goShopLl.setVisibility(View.GONE);
        }

        // The validity row shows only when use_time is present, and its text is built from the
        // formatted start and end dates.
        if (!TextUtils.isEmpty(data.getUse_time())) {
            timeTv.setText(data.getUse_time());
            timeTv.setText("有效期:" + TimeUtil.time2String(data.getUse_start_date()) + " 至 " + TimeUtil.time2String(data.getUse_end_date()));
        } else {
            timeLl.setVisibility(View.GONE);
        }

        GoodsDetailBean.PromotionRuleBean promotionRuleBean = data.getPromotion_rule();
        // Without a promotion rule, the whole award row is hidden.
        if (promotionRuleBean != null) {
            promotionAwardTv.setText("最高推广奖励: " + promotionRuleBean.getPromote_money_formated() + ",最高团长奖励:" + promotionRuleBean.getChief_money_formated());
        } else {
            promotion_award_ll.setVisibility(View.GONE);
        }
        List<GoodsDetailBean.PicturesBean> picBean = data.getPictures();
        // Every gallery picture goes into the banner. If the list is null or empty, the single
        // main image goods_img is used, so the banner always gets at least one address.
        if (picBean != null) {
            for (GoodsDetailBean.PicturesBean photo : picBean) {
                photos.add(photo.getImg_url());
            }
            if (picBean.size() == 0) {
                photos.add(data.getGoods_img());
            }
        } else {
            photos.add(data.getGoods_img());
        }

        banner.setImageLoader(new GlideImageLoader()).setImages(photos).start();

        // descriptions arrive Base64 encoded; images are stretched to the view width
        if (!TextUtils.isEmpty(data.getGoods_desc())) {
            // The decoded bytes become text in the platform default charset and are loaded with a
            // null base URL and no history URL.
            String html = new String(Base64.decode(data.getGoods_desc(), Base64.DEFAULT)).replaceAll("<img", "<img width='100%' ");
            ALog.e(html);
            teseWv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            teseWv.getSettings().setJavaScriptEnabled(true);
        }
        if (!TextUtils.isEmpty(data.getSeller_note())) {
            String html = new String(Base64.decode(data.getSeller_note(), Base64.DEFAULT)).replaceAll("<img", "<img width='100%' ");
            ALog.e(html);
            detailWv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            detailWv.getSettings().setJavaScriptEnabled(true);
        }

        // Appends one inflated row per rule string to gui_ze_ll.
        if (data.getGuize() != null) {
            for (String guize : data.getGuize()) {
                LinearLayout guiZeView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_gui_ze_tv, gui_ze_ll, false);
                TextView tv = guiZeView.findViewById(R.id.gui_ze_name_tv);
                tv.setText(guize);
                gui_ze_ll.addView(guiZeView);
            }
        }


        // The picker receives the thumbnail, name, stock and goods id, then the base price worked
        // out above. Its commit callback passes only the SKU ids and quantity on to commit.
        skuUtil = new SkuUtil(this, data.getGoods_thumb(), data.getGoods_name(), data.getGoods_number(), goodsId);
        skuUtil.setBasePrice(basePrice);

        skuUtil.setOnCommit((skuIds, num, isGroup) -> commit(skuIds, num));

        // Spec groups are flattened into one list: a header entity with the group name, followed
        // by that group's values, each carrying label, price, value id and the group's attr id.
        // Example: Color{Red, Blue} and Size{M} give [Color, Red, Blue, Size, M] and a sku size of
        // 2.
        if (data.getProperties() != null && data.getProperties().getSpe() != null) {
            skuUtil.setSkuSize(data.getProperties().getSpe().size());
            List<SkuEntity> allSku = new ArrayList<>();
            for (GoodsDetailBean.PropertiesBean.SpeBean bean : data.getProperties().getSpe()) {
                allSku.add(new SkuEntity(bean.getName()));
                if (bean.getValues() != null) {
                    for (GoodsDetailBean.PropertiesBean.SpeBean.ValuesBean valueBean : bean.getValues()) {
                        allSku.add(new SkuEntity(valueBean.getLabel(), valueBean.getPrice(), valueBean.getId(), bean.getAttr_id()));
                    }
                }
            }
            skuUtil.setSkuEntities(allSku);
        }

    }

    /**
     * The two buy buttons share identical handling.
     */
    @OnClick({R.id.buy_bt, R.id.buy_bt_2, R.id.go_shop_ll, R.id.share_ll, R.id.collect_ll, R.id.call_shop_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_bt:
                // mData becomes non-null only when refreshData runs, which is also where skuUtil
                // is created. Without a login, only a message is shown.
                if (mData != null) {
                    if (SPUtil.isLogin()) {
                        skuUtil.showAddPop(toolbar);
                    } else {
                        showMessage("请您先登入");
                    }
                }
                break;
            case R.id.buy_bt_2:
                if (mData != null) {
                    if (SPUtil.isLogin()) {
                        skuUtil.showAddPop(toolbar);
                    } else {
                        showMessage("请您先登入");
                    }
                }
                break;

            case R.id.go_shop_ll:
                if (mData != null && mData.getShop() != null) {
                    // Opens the shop's goods list, keyed by the shop's user id.
                    BusinessGoodsActivity.start(this, mData.getShop().getUser_id());
                }
                break;
            case R.id.share_ll:
                share();
                break;
            case R.id.collect_ll:
                if (SPUtil.isLogin()) {
                    collectGoods();
                } else {
                    showMessage("请您先登入");
                }
                break;
            case R.id.call_shop_ll:
                // shopPhone is null if the detail has not arrived or had no shop.
                Utlis.callPhone(this, shopPhone);
                break;
        }
    }

    /**
     * Requests a share poster for this user and goods, then opens ShareActivity with the returned
     * path.
     */
    private void share() {
        Api.beforeSub(Api.service().getSharePhoto(SPUtil.getUserId(), goodsId))
                .subscribe(new MObserverResponse<ResponseBody<ShareBean>>(this) {
                    @Override
                    protected void onData(ResponseBody<ShareBean> data) {
                        ShareActivity.start(GoodsDetailActivity.this, data.getData().getPath());
                    }
                });
    }

    /**
     * Both branches call CollectModel.addCollect for goodsId; the current isCollect picks which
     * state is applied when the callback flag is true. A collected item switches to uncollected
     * with the plain star, and an uncollected one switches to collected with the selected star. A
     * false flag leaves both the state and the icon unchanged.
     */
    private void collectGoods() {
        if (isCollect)
            CollectModel.addCollect(this, goodsId, flag -> {
                if (flag) {
                    isCollect = false;
                    collectIv.setImageResource(R.mipmap.ic_star);
                }
            });
        else
            CollectModel.addCollect(this, goodsId, flag -> {
                if (flag) {
                    isCollect = true;
                    collectIv.setImageResource(R.mipmap.ic_star_selected);
                }
            });
    }
}
