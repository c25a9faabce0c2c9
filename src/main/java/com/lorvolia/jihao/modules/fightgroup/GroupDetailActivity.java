/*
 * Shows one group-buy. init reads the group id from the launching intent, sets up a horizontal
 * list of member orders and requests the group's details. refreshData fills the texts, image and
 * status from the reply, starts a once-per-second countdown to the end time and builds a SkuUtil
 * picker from the goods' spec list. Tapping the join view opens that picker only while the group's
 * status is "0". Confirming the picker sends a join request and, on success, opens the order
 * confirmation screen. The state set in refreshData (status, actId, amount, skuUtil) must exist
 * before a click or commit uses it.
 */
package com.lorvolia.jihao.modules.fightgroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.fightgroup.adapter.GroupBuyUserAdapter;
import com.lorvolia.jihao.modules.fightgroup.bean.GroupDetailBean;
import com.lorvolia.jihao.modules.goods.entity.SkuEntity;
import com.lorvolia.jihao.modules.orders.ConfirmOrderActivity;
import com.lorvolia.jihao.utlis.DateDistance;
import com.lorvolia.jihao.utlis.SPUtil;
import com.lorvolia.jihao.utlis.SkuUtil;
import com.lorvolia.jihao.utlis.Utlis;
import com.lorvolia.jihao.view.WrapContentLinearLayoutManager;
import com.zyinux.specialstring.relase.SpecialStringBuilder;
import com.zyinux.specialstring.relase.SpecialStyle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GroupDetailActivity extends BaseActivity {

  @BindView(R.id.logo_iv)
  ImageView logoIv;
  @BindView(R.id.name_tv)
  TextView nameTv;
  @BindView(R.id.content_tv)
  TextView contentTv;
  @BindView(R.id.time_tv)
  TextView timeTv;
  @BindView(R.id.need_people_tv)
  TextView needPeopleTv;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.menu_ll)
  LinearLayout menuLl;
  @BindView(R.id.status_tv)
  TextView statusTv;
  @BindView(R.id.join_group_buy)
  LinearLayout joinGroupBuy;
  @BindView(R.id.layout)
  LinearLayout layout;

  /**
   * True only when the server status is "0", and it gates onViewClicked. It is set in the same
   * pass that creates skuUtil, so skuUtil is non-null whenever this is true.
   */
  boolean status = false;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.share_ll)
  LinearLayout shareLl;

  String pingtuanPrice = "0";
  /**
   * Required headcount from the reply, sent as the amount argument in commit.
   */
  String amount = "";

  String actId;
  /**
   * Starts at zero and is replaced in refreshData before it is handed to skuUtil.
   */
  BigDecimal basePrice = new BigDecimal(0);
  GroupBuyUserAdapter adapter;
  SkuUtil skuUtil;
  /**
   * The same list instance the adapter was built with, so it is changed in place rather than
   * replaced; otherwise the adapter would keep showing the old list.
   */
  List<GroupDetailBean.PintuanOrdersBean> datas = new ArrayList<>();

  String ptId;

  /**
   * Puts the group id under the key "id", which is the key init reads.
   */
  public static void start(Context context, String id) {
    context.startActivity(new Intent(context, GroupDetailActivity.class).putExtra("id", id));
  }

  @Override
  protected int initContentView() {
    return R.layout.activity_group_detail;
  }

  @Override
  protected void init() {
    // Null if the activity was started without the "id" extra; in that case the null is passed as
    // is to both requests.
    ptId = getIntent().getStringExtra("id");

    initToolbar(toolbar, "拼团详情", true);

    adapter = new GroupBuyUserAdapter(R.layout.item_group_person, datas);
    WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
    layoutManager.setOrientation(WrapContentLinearLayoutManager.HORIZONTAL);
    recycler.setLayoutManager(layoutManager);
    recycler.setAdapter(adapter);

    // Requested only after the adapter is attached, so refreshData can notify it.
    loadData();
  }

  private void loadData() {
    // MObserverResponse, built with this activity, delivers the reply to onData, and only its data
    // payload reaches refreshData.
    Api.beforeSub(Api.service().getGroupDetail(SPUtil.getUserId(), ptId)).subscribe(new MObserverResponse<ResponseBody<GroupDetailBean>>(this) {
      @Override
      protected void onData(ResponseBody<GroupDetailBean> response) {
        refreshData(response.getData());
      }
    });
  }

  private void refreshData(GroupDetailBean groupDetailBean) {
    // A market price of exactly "0.00", after the currency sign is stripped, is treated as
    // missing, and the shop price is used instead. For example, "￥12.50" gives 12.50. BigDecimal
    // throws NumberFormatException if the remaining text is not a number.
    if ("0.00".equals(groupDetailBean.getGoods().getMarket_price().replace("￥", ""))) {
      basePrice = new BigDecimal(groupDetailBean.getGoods().getShop_price());
    } else {
      basePrice = new BigDecimal(groupDetailBean.getGoods().getMarket_price().replace("￥", ""));
    }

    pingtuanPrice = groupDetailBean.getPintuan().getPrice().replace("￥", "");
    amount = groupDetailBean.getPintuan().getNeed_people();
    actId = groupDetailBean.getPintuan().getAct_id();

    GroupDetailBean.PintuanBean pintuanBean = groupDetailBean.getPintuan();
    nameTv.setText(pintuanBean.getAct_name());

    // One style object is reused for every append. Once red is set before the price, it stays on
    // for every later append, so the whole second text is red.
    SpecialStyle specialStyle = new SpecialStyle();
    SpecialStringBuilder spl = new SpecialStringBuilder();
    spl.append(pintuanBean.getNeed_people() + "人团", specialStyle);
    specialStyle.setColor(Color.RED, false);
    spl.append(pintuanBean.getPrice() + "/件", specialStyle);
    contentTv.setText(spl.getCharSequence());
    // clear empties the builder so the same builder can produce the second text.
    spl.clear();
    spl.append("还差", specialStyle);
    specialStyle.setColor(Color.RED, false);
    spl.append(pintuanBean.getAvailable_people(), specialStyle);
    spl.append("人，盼你如北方人盼暖气", specialStyle);
    needPeopleTv.setText(spl.getCharSequence());
    GlideApp.with(timeTv)
        .load(groupDetailBean.getPintuan().getGoods_thumb())
        .into(logoIv);

    // Every branch starts the countdown, but only status "0" keeps the time text visible and
    // enables joining. Integer.valueOf throws NumberFormatException if end_time is not an integer.
    if (groupDetailBean.getPintuan().getStatus().equals("0")) {
      //0开团时间没有结束    1 成功  2 时间已过
      statusTv.setText("立即参团");
      status = true;

      setTimer(Integer.valueOf(groupDetailBean.getPintuan().getEnd_time()));
    } else if (groupDetailBean.getPintuan().getStatus().equals("1")) {
      statusTv.setText("拼团成功");
      status = false;

      timeTv.setVisibility(View.GONE);
      setTimer(Integer.valueOf(groupDetailBean.getPintuan().getEnd_time()));
    } else {
      setTimer(Integer.valueOf(groupDetailBean.getPintuan().getEnd_time()));
      statusTv.setText("拼团已结束");
      statusTv.setBackground(getResources().getDrawable(R.drawable.bg_gray_border_gray));
      status = false;

      timeTv.setVisibility(View.GONE);
    }

    // The picker is rebuilt on every refresh from the group image and the goods' name, number and
    // id.
    skuUtil = new SkuUtil(this, groupDetailBean.getPintuan().getGoods_thumb(), groupDetailBean.getGoods().getGoods_name(), groupDetailBean.getGoods().getGoods_number(), groupDetailBean.getGoods().getGoods_id());
    skuUtil.setBasePrice(basePrice);
    skuUtil.setPeople(groupDetailBean.getPintuan().getNeed_people());
    skuUtil.setActId(actId);
    // Whatever the picker passes as its third value, commit is always called with true.
    skuUtil.setOnCommit((skuIds, num, isBuy) -> {
      commit(skuIds, num, true);
    });

    // Without a spec list, the picker is still built but receives no sku entities.
    if (groupDetailBean.getProperties() != null && groupDetailBean.getProperties().getSpe() != null) {
      skuUtil.setSkuSize(groupDetailBean.getProperties().getSpe().size());

      // Flattens the specs into one list: each spec's name, followed by one entry per value
      // carrying its label, price, id and the spec's attr id. For example, two specs with two and
      // three values give 7 entries, while setSkuSize receives 2.
      List<SkuEntity> list = new ArrayList<>();
      for (GroupDetailBean.PropertiesBean.SpeBean bean : groupDetailBean.getProperties().getSpe()) {
        list.add(new SkuEntity(bean.getName()));
        if (bean.getValues() != null) {
          for (GroupDetailBean.PropertiesBean.SpeBean.ValuesBean valueBean : bean.getValues()) {
            list.add(new SkuEntity(valueBean.getLabel(), valueBean.getPrice(), valueBean.getId(), bean.getAttr_id()));
          }
        }
      }

      skuUtil.setSkuEntities(list);
    }

    // A null order list leaves the previously shown entries in place.
    if (groupDetailBean.getPintuan_orders() != null) {
      datas.clear();
      datas.addAll(groupDetailBean.getPintuan_orders());
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * endTime is end_time as sent by the server, converted with temp2timePhp. The current time
   * goes through temp2timeJava from milliseconds.
   */
  private void setTimer(int endTime) {

    // Each tick recomputes the remaining time from the current clock instead of decrementing a
    // stored value, so a late tick cannot drift. The four entries of times fill the label's four
    // slots in order.
    Consumer<Long> showRemaining = l -> {
      String endDate = Utlis.temp2timePhp(endTime);
      long[] times = DateDistance.getDistanceTimes(Utlis.temp2timeJava(System.currentTimeMillis()), endDate);
      String timer = "剩余 " + times[0] + " 天 " + times[1] + " 时 " + times[2] + " 分 " + times[3] + " 秒结束";
      timeTv.setText(timer);
    };

    // interval first fires one second after subscribing, so the text stays unchanged for that
    // first second. It keeps firing until the disposable added here is disposed.
    addDisposable(Observable.interval(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(showRemaining));
  }

  @OnClick({R.id.share_ll, R.id.join_group_buy})
  public void onViewClicked(View view) {
    // Only join_group_buy has a case, so any other id falls through with no effect. The join case
    // does nothing unless status is true.
    switch (view.getId()) {
      case R.id.join_group_buy:
        if (status) {
          // The popup is anchored to the toolbar, and its second argument is passed as true.
          skuUtil.showAddPop(toolbar, true);
        }
        break;
    }
  }

  private void commit(String skuIds, String num, boolean isBuy) {
    // Sends actId and amount from the last refreshData, together with the group id and the
    // picker's sku ids and quantity. The order screen opens only when onData handles a successful
    // reply.
    Api.beforeSub(Api.service().commitGroup(SPUtil.getUserId(), actId, amount, ptId, skuIds, num)).subscribe(new MObserverResponse<ResponseBody>(this) {
      @Override
      protected void onData(ResponseBody responseBody) {
        ConfirmOrderActivity.start(GroupDetailActivity.this, true, ConfirmOrderActivity.TYPE_TUAN);
      }
    });
  }


}
