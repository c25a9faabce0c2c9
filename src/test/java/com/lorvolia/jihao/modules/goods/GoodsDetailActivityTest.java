package com.lorvolia.jihao.modules.goods;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.business.BusinessGoodsActivity;
import com.lorvolia.jihao.modules.gener.ShareActivity;
import com.lorvolia.jihao.modules.goods.entity.SkuEntity;
import com.lorvolia.jihao.modules.orders.ConfirmOrderActivity;
import com.lorvolia.jihao.modules.main.bean.CollectBean;
import com.lorvolia.jihao.modules.orders.bean.ConfirmOrderBean;
import com.lorvolia.jihao.utlis.SkuUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static com.lorvolia.jihao.modules.goods.Ui.*;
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
        assertEquals(1, ((ViewGroup) w.findViewById(R.id.gui_ze_ll)).getChildCount() - 1);
        assertTrue(shadowOf((WebView) w.findViewById(R.id.tese_wv)).getLastLoadDataWithBaseURL().data.contains("雪纺面料"));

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

    private boolean collected(String goodsId) {
        for (CollectBean.DataBean c : Api.service().getCollectList("1", "1", "50").blockingFirst().getData().getData())
            if (goodsId.equals(c.getGoods_id())) return true;
        return false;
    }

    private int star(GoodsDetailActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.collect_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteTogglesTheStarAndTheServerCollection() {
        server.login("1");
        GoodsDetailActivity a = open("4");
        assertEquals(R.mipmap.ic_star, star(a));
        click(a.getWindow().getDecorView(), R.id.collect_ll);
        assertEquals(R.mipmap.ic_star_selected, star(a));
        assertTrue(collected("4"));
        click(a.getWindow().getDecorView(), R.id.collect_ll);
        assertEquals(R.mipmap.ic_star, star(a));
        assertFalse(collected("4"));
    }

    @Test
    public void sharesTheLinkMakesThePosterAndReachesTheShop() throws Exception {
        server.login("1");
        GoodsDetailActivity a = open("7");
        View w = a.getWindow().getDecorView();
        assertTrue(text(w, R.id.time_tv).startsWith("有效期:"));
        ((ViewGroup) ((ViewGroup) w.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        awaitToast("图片已保存到相册");
        click(w, R.id.right_iv);
        assertEquals("分享成功：火锅双人套餐券", ShadowToast.getTextOfLatestToast());

        click(w, R.id.go_shop_ll);
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(BusinessGoodsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("id"));
        click(w, R.id.call_shop_ll);
        assertEquals("tel:020-88886666", shadowOf(a).getNextStartedActivity().getDataString());

        click(w, R.id.share_ll);
        Intent poster = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), poster.getComponent().getClassName());
        String photo = poster.getStringExtra("photo");
        assertTrue(photo, photo.endsWith("/images/ewm_7_1.png"));
        ActivityController<ShareActivity> share = Robolectric.buildActivity(ShareActivity.class, poster).setup();
        View sw = share.get().getWindow().getDecorView();
        assertEquals("推广海报", text(sw, R.id.toolbar_title));
        click(sw, R.id.save_ll);
        awaitToast("图片已保存到相册");
        click(sw, R.id.share_ll);
        assertEquals("分享成功：", ShadowToast.getTextOfLatestToast());
        share.pause().stop().destroy();
    }

    @Test
    public void specPopupRefusesASpecGroupLeftUnchosen() {
        server.login("1");
        GoodsDetailActivity a = open("1");
        // The seeded goods offer a value in every group, so the popup is fed a group with none (sold out).
        SkuUtil sku = new SkuUtil(a, "", "纯棉圆领T恤", "100", "1");
        sku.setSkuSize(2);
        sku.setSkuEntities(new ArrayList<>(Arrays.asList(new SkuEntity("颜色"), new SkuEntity("白色", "0.00", "101", "1"), new SkuEntity("尺码"))));
        boolean[] committed = {false};
        sku.setOnCommit((ids, number, group) -> committed[0] = true);
        sku.showAddPop(a.findViewById(R.id.toolbar));
        click(popup(), R.id.commit_bt);
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        assertFalse(committed[0]);
    }
}
