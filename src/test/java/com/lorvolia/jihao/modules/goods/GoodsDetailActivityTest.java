package com.lorvolia.jihao.modules.goods;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.business.BusinessGoodsActivity;
import com.lorvolia.jihao.modules.gener.ShareActivity;
import com.lorvolia.jihao.modules.orders.ConfirmOrderActivity;
import com.lorvolia.jihao.modules.orders.bean.ConfirmOrderBean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<?> controller;

    private GoodsDetailActivity open(String goodsId) {
        Intent intent = new Intent(app, GoodsDetailActivity.class).putExtra("goodsId", goodsId);
        controller = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
        ServerRule.idle();
        return (GoodsDetailActivity) controller.get();
    }

    @After
    public void finish() {
        if (controller != null) controller.pause().stop().destroy();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        ServerRule.idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The open popup's content, laid out so its lists have rows. */
    static View popup() {
        ServerRule.idle();
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        return v;
    }

    static void clickRow(View root, int recyclerId, int position) {
        RecyclerView rv = root.findViewById(recyclerId);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        ServerRule.idle();
    }

    @Test
    public void showsGoodsAndBuysTheChosenSpecAfterLogin() {
        GoodsDetailActivity a = open("2");
        View w = a.getWindow().getDecorView();
        assertEquals("碎花连衣裙", text(w, R.id.goods_title_tv));
        assertEquals("￥99.00", text(w, R.id.price_tv));
        assertEquals("￥199.00", text(w, R.id.old_price_tv));
        assertTrue(text(w, R.id.lost_time_tv).startsWith("距结束 "));
        assertEquals("集好生活馆", text(w, R.id.shop_name_tv));
        assertEquals(View.GONE, w.findViewById(R.id.time_ll).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) w.findViewById(R.id.gui_ze_ll)).getChildCount() - 1);

        click(w, R.id.buy_bt);
        assertEquals("请您先登入", ShadowToast.getTextOfLatestToast());

        server.login("1");
        click(w, R.id.buy_bt);
        View pop = popup();
        assertEquals("￥99.00", text(pop, R.id.price_tv));
        clickRow(pop, R.id.sku_recycler, 2);
        click(pop, R.id.add_tv);
        assertEquals("￥198.00", text(pop, R.id.price_tv));
        click(pop, R.id.commit_bt);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("normal", false));
        assertEquals("", next.getStringExtra("type"));
        ConfirmOrderBean.GoodsListBean cart = Api.service().checkOrder("1", "").blockingFirst().getData().getGoods_list().get(0);
        assertEquals("2", cart.getGoods_number());
        assertEquals("￥99.00", cart.getFormated_goods_price());
    }
}
