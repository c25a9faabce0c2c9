/*
 * Shows one bargain activity's goods detail, loaded by the id passed through start, and lets the
 * user share it, join the activity or place its order. init sets up the two lists and calls
 * loadData, whose response goes to refreshData. refreshData fills the views, records the flags and
 * ids that onClick and commit read, and starts a one-second timer that redraws the countdown.
 * commit either joins, calls bargainMe and reloads, or submits the order, depending on the flags
 * from the last load.
 */
package com.lorvolia.jihao.modules.bargain;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.ALog;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.exception.HttpLoaderException;
import com.lorvolia.jihao.loader.GlideImageLoader;
import com.lorvolia.jihao.model.ShareModel;
import com.lorvolia.jihao.modules.bargain.adapter.BargainGoodsAdapter;
import com.lorvolia.jihao.modules.bargain.bean.BargainGoodsBean;
import com.lorvolia.jihao.modules.bargain.entity.BargainGoodsEntity;
import com.lorvolia.jihao.modules.orders.ConfirmOrderActivity;
import com.lorvolia.jihao.utlis.DateDistance;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.youth.banner.Banner;
import com.zyinux.specialstring.relase.SpecialStringBuilder;
import com.zyinux.specialstring.relase.SpecialStyle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BargainGoodsActivity extends BaseActivity {
    List<String> photos = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.time_tv)
    TextView timeTv;

    @BindView(R.id.detail_wv)
    WebView detailWv;
    BargainGoodsAdapter topAdapter, cutAdapter;
    List<BargainGoodsEntity> topEntity = new ArrayList<>();
    List<BargainGoodsEntity> cutEntity = new ArrayList<>();
    @BindView(R.id.top_recycler)
    RecyclerView topRecycler;
    @BindView(R.id.cut_recycler)
    RecyclerView cutRecycler;
    @BindView(R.id.commit_bt)
    TextView commitBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.buy_ll)
    LinearLayout buyLl;

    @BindView(R.id.layout)
    LinearLayout layout;
    String id;
    String actId;
    String goodsId;
    String shareUrl;
    String thumb;

    /**
     * Holds the current countdown subscription so that a later load can remove it from the
     * composite before starting a new one.
     */
    Disposable timer;
    /**
     * Both flags start false and only refreshData sets them; commit reads them, so before the
     * first load finishes a click is handled as a join request.
     */
    boolean canBuy = false;
    boolean isJoin = false;

    /**
     * Entry point for other screens; the id extra stored here is read back in init and sent with
     * each detail request.
     */
    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, BargainGoodsActivity.class)
                .putExtra("id", id));
    }

    @Override
    protected void init() {
        initToolbar(toolbar, "砍价商品详情", true);
        Utlis.setViewHeightByWidth(banner);

        id = getIntent().getStringExtra("id");
        // Vertical scrolling is turned off in both list layout managers, so these lists never
        // scroll on their own.
        topRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        topAdapter = new BargainGoodsAdapter(R.layout.item_bargain_goods, topEntity);
        topRecycler.setAdapter(topAdapter);
        cutRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cutAdapter = new BargainGoodsAdapter(R.layout.item_bargain_goods, cutEntity);
        cutRecycler.setAdapter(cutAdapter);
        loadData();


    }

    private void loadData() {
        // Called first from init and again after joining; each response refreshes the whole
        // screen.
        Api.beforeSub(Api.service().getBargainGoodsData(SPUtil.getUserId(), id))
                .subscribe(new MObserverResponse<ResponseBody<BargainGoodsBean>>(this) {
                    @Override
                    protected void onData(ResponseBody<BargainGoodsBean> body) {
                        refreshData(body.getData());
                    }
                });


    }

    private void refreshData(BargainGoodsBean data) {
        // A status_no of "0" shows the status text in place of the buy bar; any other value shows
        // the buy bar.
        if (data.getCut().getStatus_no().equals("0")) {
            statusTv.setVisibility(View.VISIBLE);
            buyLl.setVisibility(View.GONE);
        } else {
            statusTv.setVisibility(View.GONE);
            buyLl.setVisibility(View.VISIBLE);
        }
        canBuy = data.isNow_buy();
        // The user counts as joined whenever chk_join is present; its new_price is shown later as
        // the current price.
        isJoin = !(data.getChk_join() == null);
        goodsId = data.getCut_goods().getGoods_id();
        actId = data.getCut().getAct_id();
        shareUrl=data.getShare_url();
        thumb=data.getCut_goods().getGoods_thumb();
        titleTv.setText(data.getCut().getGoods_name());
        startTimeTv.setText("起始时间:     " + Utlis.temp2timePhp(data.getCut().getStart_time()));
        endTimeTv.setText("截止时间:     " + Utlis.temp2timePhp(data.getCut().getEnd_time()));
        SpecialStyle style = new SpecialStyle();
        SpecialStringBuilder builder = new SpecialStringBuilder();
        builder.append("商品原价:     ", style);
        style.setColor(getResources().getColor(R.color.origin));
        builder.append(data.getCut_goods().getShop_price_formated(), style);
        priceTv.setText(builder.getCharSequence());

        // The banner is rebuilt only when the response has pictures, so an empty or missing list
        // leaves the earlier images in place.
        if (data.getPictures() != null && !data.getPictures().isEmpty()) {
            photos.clear();
            for (BargainGoodsBean.PicturesBean picture : data.getPictures()) {
                photos.add(picture.getImg_url());
            }
            banner.setImageLoader(new GlideImageLoader()).setImages(photos).start();

        }

        if (!TextUtils.isEmpty(data.getCut_goods().getGoods_desc())) {
            // The description arrives Base64 encoded; after decoding, each img tag gets a
            // full-width attribute so the pictures scale to the WebView's width.
            String detail = new String(Base64.decode(data.getCut_goods().getGoods_desc(), Base64.DEFAULT));
            detail = detail.replaceAll("<img", "<img width='100%' ");
            ALog.e(detail);
            detailWv.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null);
            detailWv.getSettings().setJavaScriptEnabled(true);
        }

        // Each list is replaced only when the response carries it; a null list keeps the rows from
        // the previous load.
        if (data.getCut_rank() != null) {
            topEntity.clear();
            for (BargainGoodsBean.CutRankBean bean : data.getCut_rank()) {
                topEntity.add(BargainGoodsEntity.create(bean));
            }
            topAdapter.notifyDataSetChanged();
        }

        if (data.getUser_cut_log() != null) {
            cutEntity.clear();
            for (BargainGoodsBean.UserCutLogBean bean : data.getUser_cut_log()) {
                cutEntity.add(BargainGoodsEntity.create(bean));
            }
            cutAdapter.notifyDataSetChanged();
        }
        // If not joined, the button shows the join label. If joined with now_buy set, it shows the
        // buy label. If joined without now_buy, it shows the not-yet-at-price label.
        if (isJoin) {
            if (canBuy) {
                commitBt.setText("立即购买");
            } else {
                commitBt.setText("未到购买价格");

            }
        } else {
            commitBt.setText("参与活动");
        }

        // The cut-limit message is written first and then overwritten by the current price when
        // the user has joined, so a joined user never sees the limit text.
        if (!data.isChk_cut_limit()) {
            messageTv.setText("快喊上朋友一起参加吧");
        } else {
            messageTv.setText("您今天的砍价次数已用完");
        }

        if (isJoin) {
            String price = data.getChk_join().getNew_price();
            messageTv.setText("当前价格:" + price);
        }
        // Called once directly because interval emits its first tick only after one second;
        // without this call the countdown would stay blank for that second.
        showCountdown(data.getCut().getEnd_time());

        // The timer of an earlier load is stopped, so one timer runs at a time.
        if (timer != null) mCompositeDisposable.remove(timer);
        // Ticks move to the main thread before touching the TextView, and the lambda captures this
        // load's data, so the ticks use the end time from the latest load.
        addDisposable(timer = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    showCountdown(data.getCut().getEnd_time());

                }));



    }

    private void showCountdown(int endTime) {
        // The current time and the end time are each converted by Utlis and compared by
        // DateDistance; the four entries of the result are printed in order with their unit
        // labels.
        long[] times = DateDistance.getDistanceTimes(Utlis.temp2timeJava(System.currentTimeMillis()), Utlis.temp2timePhp(endTime));
        String timeString = "活动倒计时: " + times[0] + " 天 "
                + times[1] + " 时 "
                + times[2] + " 分 "
                + times[3] + " 秒";
        timeTv.setText(timeString);

    }

    @Override
    protected int initContentView() {

        return R.layout.activity_bargain_goods;
    }


    @OnClick({R.id.share_rl, R.id.commit_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_rl:
                // shareUrl and thumb come from the last refreshData; before a load finishes they
                // are still null.
                ShareModel.showShare(this,"砍价","一起来帮我砍下价吧",shareUrl,thumb);
                break;
            case R.id.commit_bt:
                // Without a login only a message is shown and no request is made.
                if(SPUtil.isLogin()){
                    commit();
                }else {
                    showMessage("请先登入");
                }


                break;

        }
    }

    private void commit() {
        //未到价格
        if (isJoin && !canBuy) {
            showMessage("还未到底价不能购买哦，联系小伙伴继续砍价吧！");
            return;
        }
        // Joined with now_buy set submits the order for actId and opens ConfirmOrderActivity with
        // the cut type; not joined sends joinBargain instead.
        if (isJoin) {
            Api.beforeSub(Api.service().commitBargainOrder(SPUtil.getUserId(), actId))
                    .subscribe(new MObserverResponse<ResponseBody>(this) {
                        @Override
                        protected void onData(ResponseBody body) {
                            ConfirmOrderActivity.start(BargainGoodsActivity.this, true, ConfirmOrderActivity.TYPE_CUT);

                        }
                    });
        } else {
            Api.beforeSub(Api.service().joinBargain(SPUtil.getUserId(), actId))
                    .subscribe(new MObserverResponse<ResponseBody>(this) {
                        @Override
                        protected void onData(ResponseBody body) {
                            BargainGoodsActivity.this.showMessage("参与活动成功");
                            // After joining, bargainMe is sent with the user id in both of its
                            // user positions. The screen reloads whether this call succeeds or
                            // fails, so the flags and button text follow the new server state.
                            Api.beforeSub(Api.service().bargainMe(SPUtil.getUserId(), actId, SPUtil.getUserId()))
                                    .subscribe(new ObserverResponse<ResponseBody>(BargainGoodsActivity.this, null) {
                                        @Override
                                        protected void onData(ResponseBody body) {
                                            loadData();
                                        }

                                        @Override
                                        protected void onFailed(Throwable e) {
                                            // Only HttpLoaderException messages reach the user;
                                            // other failures just reload without a message.
                                            if (e instanceof HttpLoaderException) {
                                                activity.showMessage(e.getMessage());
                                            }
                                            loadData();
                                        }
                                    });
                        }
                    });
        }


    }
}
