/*
 * Drives a bottom popup where the user picks one value per goods attribute and a quantity, and
 * asks the server for the price after every change. skuEntities mixes header rows (item type 1)
 * with the values under them. chosenSkus keeps one value per attribute id, so a new pick in a
 * group replaces the old one. Opening the popup preselects the first value under each header and
 * loads a price. The commit button reports the joined ids, the count and the group flag to
 * onCommit, but only once at least skuSize values are chosen.
 */
package com.lorvolia.jihao.utlis;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.ALog;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.fightgroup.bean.GroupPriceBean;
import com.lorvolia.jihao.modules.goods.adapter.SkuAdapter;
import com.lorvolia.jihao.modules.goods.entity.SkuEntity;
import com.lorvolia.jihao.view.ARView;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SkuUtil {
    String goodsPhoto, goodsName, quantity;
    /**
     * Header rows have item type 1 and are skipped by the click handler. setSkuEntities swaps in a
     * new list, which takes effect on the next showAddPop.
     */
    List<SkuEntity> skuEntities = new ArrayList<>();
    SkuAdapter skuAdapter;
    BigDecimal basePrice = new BigDecimal(0);
    BaseActivity context;
    OnCommit onCommit;
    /**
     * Kept between popups; reopening the popup preselects again over earlier picks.
     */
    HashMap<String, SkuEntity> chosenSkus = new HashMap<>();
    /**
     * Starts at 1 and survives between popups, and the quantity view is reset to it on each show.
     */
    int count = 1;
    PopupWindow popupWindow;
    /**
     * The number of attribute groups commit requires; at 0 the check always passes.
     */
    int skuSize = 0;
    String goodsId, people, actId;
    /**
     * Null before the first show, which is why the price callbacks check it.
     */
    TextView priceTv;

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setSkuEntities(List<SkuEntity> skuEntities) {
        this.skuEntities = skuEntities;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

    public void setBasePrice(BigDecimal basePrice) {
        this.basePrice = basePrice;
    }

    public int getSkuSize() {
        return skuSize;
    }

    public void setSkuSize(int skuSize) {
        this.skuSize = skuSize;
    }

    public interface OnCommit {
        public void onCommit(String skuIds, String num, boolean isGroup);
    }

    public SkuUtil(BaseActivity context, String goodsPhoto, String goodsName, String quantity, String goodsId) {
        this.context = context;
        this.goodsPhoto = goodsPhoto;
        this.goodsName = goodsName;
        this.quantity = quantity;
        this.goodsId = goodsId;
    }


    public void showAddPop(View view) {
        showAddPop(view, false);
    }

    public void showAddPop(View view, boolean isGroup) {
        popupWindow = new PopupWindow(context);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_add_cart, null);
        popView.findViewById(R.id.view).setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        RecyclerView attrRecycler = popView.findViewById(R.id.sku_recycler);
        attrRecycler.setLayoutManager(new FlowLayoutManager());
        attrRecycler.addItemDecoration(new SpaceItemDecoration(12));
        skuAdapter = new SkuAdapter(skuEntities);
        attrRecycler.setAdapter(skuAdapter);
        skuAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // Header rows cannot be selected.
            if (adapter.getItemViewType(position) == 1) return;
            SkuEntity sku = skuEntities.get(position);
            chosenSkus.put(sku.getAttr_id(), sku);
            // The price request goes out with the new set of ids before the highlight is updated.
            loadGroupPrice(isGroup, getSkuIds());
            skuAdapter.setSelectedPosition(sku.getAttr_id(), position);
        });
        {
            // For the rows H, a1, a2, H, b1 this chooses a1 and b1. A header arms the flag, and
            // the next value is taken and disarms it, so a2 is skipped, as are any values before
            // the first header.
            boolean notFirst = false;//每组header后的第一个规格默认选中
            for (SkuEntity skuEntity : skuEntities) {
                if (skuEntity.getItemType() == 1) {
                    notFirst = true;
                    continue;
                }
                if (!notFirst) continue;
                chosenSkus.put(skuEntity.getAttr_id(), skuEntity);
                skuAdapter.setSelectedPosition(skuEntity.getAttr_id(), skuEntities.indexOf(skuEntity));
                notFirst = false;
            }
        }
        GlideApp.with(context).load(goodsPhoto).into((ImageView) popView.findViewById(R.id.logo_iv));
        ((TextView) popView.findViewById(R.id.name_tv)).setText(goodsName);
        ((TextView) popView.findViewById(R.id.stock_tv)).setText("库存:" + quantity);
        priceTv = popView.findViewById(R.id.price_tv);
        priceTv.setText("¥" + basePrice);
        ARView arView = popView.findViewById(R.id.ar_view);
        arView.setCount(count);
        // Every quantity change triggers a fresh price request.
        arView.setOnCountChanged(newCount -> {
            count = newCount;
            loadGroupPrice(isGroup, getSkuIds());
        });
        Button commitBt = popView.findViewById(R.id.commit_bt);
        commitBt.setOnClickListener((v) -> {
            commit(isGroup);
        });
        //加载价格
        loadGroupPrice(isGroup, getSkuIds());
        popupWindow.setContentView(popView);
        popupWindow.setAnimationStyle(R.style.popmenu_animation_time);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Joins the chosen ids with commas, so ids 12 and 15 give "12,15". Order follows HashMap
     * iteration, not tap order. The result is empty when no value is chosen.
     */
    private String getSkuIds() {
        String skus = "";
        if (!chosenSkus.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (SkuEntity se : chosenSkus.values()) {
                sb.append(se.getId()).append(",");
            }
            String str = sb.toString();
            skus = str.substring(0, str.length() - 1);
        }
        ALog.e("skus:" + skus);
        return skus;
    }

    /**
     * Group mode calls getGroupPrice with people and actId and shows getResult. Otherwise
     * getGoodsSkuPrice is called and getPrice is shown. Both paths send count as a string.
     */
    private void loadGroupPrice(boolean isGroup, String skus) {
        if (isGroup) {
            Api.beforeSub(Api.service().getGroupPrice("" + count, goodsId, people, actId, skus)).subscribe(new MObserverResponse<ResponseBody<GroupPriceBean>>(context) {
                @Override
                protected void onData(ResponseBody<GroupPriceBean> data) {
                    if (priceTv != null)
                        priceTv.setText(data.getData().getResult());
                }

            });
        } else {
            Api.beforeSub(Api.service().getGoodsSkuPrice("" + count, goodsId, skus)).subscribe(new MObserverResponse<ResponseBody<GroupPriceBean>>(context) {
                @Override
                protected void onData(ResponseBody<GroupPriceBean> data) {
                    if (priceTv != null)
                        priceTv.setText(data.getData().getPrice());
                }
            });
        }
    }


    private void commit(boolean isGroup) {
        //要判断sku是否全选
        if (!skuEntities.isEmpty()) {
            // With skuSize 2 and one group chosen, this shows the toast and stops.
            if (chosenSkus.values().size() < skuSize) {
                ToastUtils.showToast(context, "请选择规格");
                return;
            }
        }
        // With no attributes at all, the ids sent are "".
        if (onCommit != null) {
            onCommit.onCommit(getSkuIds(), "" + count, isGroup);
        }
    }
}
