/*
 * Shows a group-buy activity's goods detail and lets the user buy directly or start a group. init
 * reads the activity id and status from the intent and requests the detail once; refreshData then
 * fills the banner, price line, HTML description, countdown, option popup and the list of groups
 * already opened. Buying goes through SkuUtil's popup, whose commit callback calls commit;
 * starting a group first goes through CreateGroupUtil's size picker, which records the size and
 * then opens the same popup in group mode. commit posts either a group order or a cart add, then
 * opens order confirmation.
 */
package com.lorvolia.jihao.modules.fightgroup;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.loader.GlideImageLoader;
import com.lorvolia.jihao.model.ShareModel;
import com.lorvolia.jihao.modules.fightgroup.adapter.NewPintuanAdapter;
import com.lorvolia.jihao.modules.fightgroup.bean.GoodsDetailBean;
import com.lorvolia.jihao.modules.goods.adapter.SkuAdapter;
import com.lorvolia.jihao.modules.goods.entity.SkuEntity;
import com.lorvolia.jihao.modules.orders.ConfirmOrderActivity;
import com.lorvolia.jihao.utlis.CreateGroupUtil;
import com.lorvolia.jihao.utlis.DateDistance;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.SkuUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.youth.banner.Banner;
import com.zyinux.specialstring.relase.SpecialStringBuilder;
import com.zyinux.specialstring.relase.SpecialStyle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.detail_tv)
    TextView detailTv;
    @BindView(R.id.detail_wv)
    WebView detailWv;
    @BindView(R.id.create_group_buy)
    LinearLayout createGroupBuy;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.buy_rl)
    RelativeLayout buyRl;
    @BindView(R.id.menu_ll)
    LinearLayout menuLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.new_pintuan_ll)
    LinearLayout newPintuanLl;
    @BindView(R.id.status_tv)
    TextView statusTv;
    BigDecimal goodsPrice = new BigDecimal(0);
    /**
     * Shop price parsed in refreshData, shown struck through in the price line and handed to
     * skuUtil.
     */
    BigDecimal basePrice = new BigDecimal(0);
    List<SkuEntity> skuEntities = new ArrayList<>();
    /**
     * True unless the goods' extension code is exactly tuan; forwarded to order confirmation on
     * both buy paths.
     */
    boolean normalGoods = true;
    String amount = "";
    String actId;
    SkuUtil skuUtil;
    SkuAdapter skuAdapter;
    List<GoodsDetailBean.NewPinTuan> pinTuans = new ArrayList<>();
    NewPintuanAdapter adapter;
    GoodsDetailBean mData;
    int status = 0;

    public static void start(Context context, String actId, int status) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", actId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initToolbar(toolbar, "商品详情", true);
        actId = getIntent().getStringExtra("id");
        // A missing status extra reads as 0, the not-yet-started case.
        status = getIntent().getIntExtra("status", 0);
        // Created here, before refreshData, which assigns its click callback.
        createGroupUtil = new CreateGroupUtil(this);
        Utlis.setViewHeightByWidth(banner);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewPintuanAdapter(R.layout.item_has_open_group, pinTuans);
        recycler.setAdapter(adapter);
        // The position indexes pinTuans, the list the adapter holds, so pinTuans must only be
        // changed in place.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            GroupDetailActivity.start(GoodsDetailActivity.this, pinTuans.get(i).getPt_id());
        });
        loadData();
    }

    private void loadData() {
        Api.beforeSub(Api.service().getFightGroupGoodsDetail(SPUtil.getUserId(), actId))
                .subscribe(new MObserverResponse<ResponseBody<GoodsDetailBean>>(this) {
                    @Override
                    protected void onData(ResponseBody<GoodsDetailBean> goodsDetailBeanResponseBody) {
                        refreshData(goodsDetailBeanResponseBody.getData());
                    }
                });
    }

    /**
     * Runs once per successful detail response and expects getGoods and getPintuan to be non-null;
     * each call builds a new SkuUtil and starts another countdown.
     */
    private void refreshData(GoodsDetailBean detailBean) {
        mData = detailBean;
        if (TextUtils.isEmpty(detailBean.getGoods().getExtension_code()) || !"tuan".equals(detailBean.getGoods().getExtension_code())) {
            normalGoods = true;
        } else normalGoods = false;
        // Banner images come from each picture's img_url in order; with no pictures the banner is
        // left as it was.
        if (detailBean.getPictures() != null) {
            List<String> pics = new ArrayList<>();
            for (GoodsDetailBean.PicturesBean picturesBean : detailBean.getPictures()) {
                pics.add(picturesBean.getImg_url());
            }
            banner.setImageLoader(new GlideImageLoader()).setImages(pics).start();
        }
        // shop_price must be a decimal string, or new BigDecimal throws NumberFormatException.
        basePrice = new BigDecimal(detailBean.getGoods().getShop_price());
        if (detailBean.getPintuan().getPrice_ladder() != null && !detailBean.getPintuan().getPrice_ladder().isEmpty()) {
            // The last ladder entry supplies the from-price, e.g. a ladder ending in formatted
            // price 59.00 with shop_price 99.00 shows 59.00 起 followed by 99.00 in gray with
            // strikethrough.
            String price = detailBean.getPintuan().getPrice_ladder().get(detailBean.getPintuan().getPrice_ladder().size() - 1).getFormated_price();
            SpecialStringBuilder builder = new SpecialStringBuilder();
            SpecialStyle style = new SpecialStyle();
            builder.append(price + " 起 ", style);
            // The same style object is changed after the first append and reused for the base
            // price.
            style.setColor(getResources().getColor(R.color.gray_7)).setStrikethrough();
            builder.append(basePrice + "", style);
            priceTv.setText(builder.getCharSequence());
        }
        nameTv.setText(detailBean.getGoods().getGoods_name());
        // An empty activity description hides its text view instead of rendering blank HTML.
        if (TextUtils.isEmpty(detailBean.getPintuan().getAct_desc())) {
            detailTv.setVisibility(View.GONE);
        } else detailTv.setText(Html.fromHtml(detailBean.getPintuan().getAct_desc()));
        if (!TextUtils.isEmpty(detailBean.getGoods().getGoods_desc())) {
            // goods_desc arrives Base64-encoded; the decoded bytes become a String in the platform
            // default charset.
            String data = new String(Base64.decode(detailBean.getGoods().getGoods_desc(), Base64.DEFAULT));
            // Every img tag gets width='100%' so pictures scale to the WebView's width.
            data = data.replaceAll("<img", "<img width='100%' ");
            detailWv.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            detailWv.getSettings().setJavaScriptEnabled(true);
        }
        // Only status 1 shows the buy menu and counts down to end_time; 0 counts down to
        // start_time with the menu hidden; any other value hides both menu and timer.
        if (status == 1) {
            statusTv.setVisibility(View.GONE);
            menuLl.setVisibility(View.VISIBLE);
            setTimer(true, detailBean.getPintuan().getEnd_time());
        } else if (status == 0) {
            statusTv.setText("活动即将开始");
            statusTv.setVisibility(View.VISIBLE);
            menuLl.setVisibility(View.GONE);
            setTimer(false, detailBean.getPintuan().getStart_time());
        } else {
            statusTv.setText("活动已经结束");
            statusTv.setVisibility(View.VISIBLE);
            menuLl.setVisibility(View.GONE);
            timeTv.setVisibility(View.GONE);
        }
        skuUtil = new SkuUtil(this, detailBean.getGoods().getGoods_thumb(), detailBean.getGoods().getGoods_name(),
                detailBean.getGoods().getGoods_number(), detailBean.getGoods().getGoods_id());
        skuUtil.setActId(detailBean.getPintuan().getAct_id());
        skuUtil.setBasePrice(basePrice);
        // Commits from the option popup return through this callback into commit, with isGroup
        // telling the two buy paths apart.
        skuUtil.setOnCommit((skuIds, num, isGroup) -> commit(skuIds, num, isGroup));
        // Choosing a group size stores it in amount for commitGroup, passes it to skuUtil, closes
        // the picker and opens the option popup in group mode.
        createGroupUtil.setOnClick((people, decimal) -> {
            amount = people;
            skuUtil.setPeople(people);
            createGroupUtil.dismiss();
            skuUtil.showAddPop(toolbar, true);
        });
        // Spec groups are flattened into one list: a name-only entry per group followed by one
        // entry per value with its price, id and the group's attr_id, e.g. Color[red, blue] and
        // Size[M] give five entries and a sku size of 2.
        if (detailBean.getProperties() != null && detailBean.getProperties().getSpe() != null) {
            skuUtil.setSkuSize(detailBean.getProperties().getSpe().size());
            List<SkuEntity> lists = new ArrayList<>();
            for (GoodsDetailBean.PropertiesBean.SpeBean speBeans : detailBean.getProperties().getSpe()) {
                lists.add(new SkuEntity(speBeans.getName()));
                if (speBeans.getValues() != null) {
                    for (GoodsDetailBean.PropertiesBean.SpeBean.ValuesBean valuesBean : speBeans.getValues()) {
                        lists.add(new SkuEntity(valuesBean.getLabel(), valuesBean.getPrice(), valuesBean.getId(), speBeans.getAttr_id()));
                    }
                }
            }
            skuUtil.setSkuEntities(lists);
        }
        // The price ladder feeds the group-size picker; without one the picker keeps whatever
        // beans it already had.
        if (detailBean.getPintuan().getPrice_ladder() != null) {
            createGroupUtil.setBeans(detailBean.getPintuan().getPrice_ladder());
        }
        // pinTuans is refilled in place because both the adapter and the item click listener use
        // that list.
        if (detailBean.getNew_pintuan() != null) {
            pinTuans.clear();
            pinTuans.addAll(detailBean.getNew_pintuan());
            adapter.notifyDataSetChanged();
            newPintuanLl.setVisibility(View.VISIBLE);
        } else newPintuanLl.setVisibility(View.GONE);
    }

    private void setTimer(boolean untilEnd, int end) {
        // interval first fires after one second, so doOnSubscribe draws the countdown at once;
        // ticks are moved to the main thread before timeTv is touched, and the subscription is
        // handed to addDisposable.
        addDisposable(Observable.interval(1, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> showCountdown(untilEnd, end))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    showCountdown(untilEnd, end);
                }));
    }

    private void showCountdown(boolean untilEnd, int end) {
        String endDate = Utlis.temp2timePhp(end);
        // times holds days, hours, minutes and seconds at indices 0 to 3, e.g. {1, 2, 3, 4} shows
        // 1 天 2 时 3 分 4 秒 after the label.
        long[] times = DateDistance.getDistanceTimes(Utlis.temp2timeJava(System.currentTimeMillis()), endDate);
        String endTime = (untilEnd ? "距结束:" : "距开始:") + times[0] + " 天 " + times[1] + " 时 " + times[2] + " 分 " + times[3] + " 秒";
        timeTv.setText(endTime);
    }

    /**
     * Built in init and configured in refreshData; shows the group-size picker.
     */
    CreateGroupUtil createGroupUtil;

    /**
     * amount is the group size from createGroupUtil, which stays "" unless a size was chosen. num
     * comes from the option popup. The cart path reads the goods id from mData.
     */
    private void commit(String skuIds, String num, boolean isGroup) {
        // The group path joins the activity with the chosen size and opens confirmation as a group
        // order; otherwise the goods go to the cart and confirmation opens as a normal order.
        if (isGroup) {
            Api.beforeSub(Api.service().commitGroup(SPUtil.getUserId(), actId, amount, "", skuIds, num))
                    .subscribe(new MObserverResponse<ResponseBody>(this) {
                        @Override
                        protected void onData(ResponseBody responseBody) {
                            ConfirmOrderActivity.start(GoodsDetailActivity.this, normalGoods, ConfirmOrderActivity.TYPE_TUAN);
                        }
                    });
        } else
            Api.beforeSub(Api.service().addToCart(SPUtil.getUserId(), mData.getGoods().getGoods_id(), skuIds, num, "1", "0"))
                    .subscribe(new MObserverResponse<ResponseBody>(this) {
                        @Override
                        protected void onData(ResponseBody responseBody) {
                            ConfirmOrderActivity.start(GoodsDetailActivity.this, normalGoods, ConfirmOrderActivity.TYPE_NORMAL);
                        }
                    });

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_goods_detail2;
    }

    /**
     * All three buttons depend on refreshData having run, since skuUtil, createGroupUtil's
     * callback and mData are set there.
     */
    @OnClick({R.id.buy_rl, R.id.create_group_buy, R.id.share_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_group_buy:
                if (SPUtil.isLogin())
                    createGroupUtil.showCreateGroup(toolbar);
                else showMessage("请先登入");
                break;
            case R.id.buy_rl:
                // Direct buy opens the option popup without the group flag.
                if (SPUtil.isLogin())
                    skuUtil.showAddPop(toolbar);
                else showMessage("请先登入");
                break;
            case R.id.share_ll:
                ShareModel.showShare(this, "", "", mData.getShare_data().getImg());
                break;
        }
    }
}
