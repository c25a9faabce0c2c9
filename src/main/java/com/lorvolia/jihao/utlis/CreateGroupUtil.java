/*
 * Shows a full-screen bottom popup that lists group-buy price ladders in a two-column grid and
 * reports the tapped ladder's group size and price to the listener. setBeans fills the list the
 * adapter was built on. The adapter is created once and reused by every later showCreateGroup.
 * Each show builds a fresh PopupWindow and keeps only the newest in popupWindow, which is the one
 * dismiss acts on.
 */
package com.lorvolia.jihao.utlis;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.modules.fightgroup.adapter.CreateGroupAdapter;
import com.lorvolia.jihao.modules.fightgroup.bean.GoodsDetailBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CreateGroupUtil {
    PopupWindow popupWindow;
    Context context;
    CreateGroupAdapter adapter;
    /**
     * Never reassigned, so the adapter and the click handler always read this same list.
     */
    List<GoodsDetailBean.PintuanBean.PriceLadderBean> beans = new ArrayList<>();
    /**
     * May be null, and taps are then ignored.
     */
    OnClick onClick;

    public interface OnClick {
        public void onclick(String people, BigDecimal amount);
    }

    public CreateGroupUtil(Context context) {
        this.context = context;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Copies into the list the adapter was built from on the first showCreateGroup, so the rows and
     * the click handler read the same ladders.
     */
    public void setBeans(List<GoodsDetailBean.PintuanBean.PriceLadderBean> beans) {
        this.beans.clear();
        this.beans.addAll(beans);
    }

    public void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    public void showCreateGroup(View view) {
        popupWindow = new PopupWindow(context);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_create_group, null);
        // Tapping the view with id view closes the popup.
        popView.findViewById(R.id.view).setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        RecyclerView priceRecycler = popView.findViewById(R.id.recycler);
        // Created once per instance; later shows attach the same adapter to the newly inflated
        // RecyclerView.
        if (adapter == null) {
            adapter = new CreateGroupAdapter(R.layout.item_create_group, beans);
        }
        priceRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        priceRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, itemView, position) -> {
            if (onClick != null) {
                // The amount becomes the people string. The formatted price loses its "￥" before
                // parsing, so "￥59.90" gives 59.90. Any other non-numeric text makes the
                // BigDecimal constructor throw NumberFormatException.
                onClick.onclick("" + beans.get(position).getAmount(), new BigDecimal(beans.get(position).getFormated_price().replace("￥", "")));
            }
        });
        popupWindow.setContentView(popView);
        popupWindow.setAnimationStyle(R.style.popmenu_animation_time);
        // A fully transparent color, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
