/*
 * Robolectric tests for the goods detail screen and its helpers against the ServerRule fake
 * server. They cover reading the goods fields, buying a chosen spec after login and checking the
 * server cart, and toggling the favourite star against the server's collection list. They also
 * cover saving and sharing images, the spec popup refusing a group left without a choice, and the
 * time helpers. Goods are opened through the goods helper with the goodsId extra, and server-side
 * effects are read back synchronously through Api.service() with blockingFirst.
 */
package com.lorvolia.jihao.modules.goods;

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
import com.lorvolia.jihao.utlis.TimeUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * This screen takes its id under the goodsId extra, while the group-buy screen of the same
     * name takes id and status.
     */
    private GoodsDetailActivity goods(String goodsId) {
        return open(GoodsDetailActivity.class, new Intent().putExtra("goodsId", goodsId));
    }

    @Test
    public void showsGoodsAndBuysTheChosenSpecAfterLogin() {
        GoodsDetailActivity a = goods("2");
        View w = a.getWindow().getDecorView();
        assertEquals("碎花连衣裙", text(w, R.id.goods_title_tv));
        assertEquals("￥99.00", text(w, R.id.price_tv));
        assertEquals("￥199.00", text(w, R.id.old_price_tv));
        assertTrue(text(w, R.id.lost_time_tv).startsWith("距结束 "));
        assertEquals("集好生活馆", text(w, R.id.shop_name_tv));
        // For goods 2 the time row stays gone, while voucher goods 7 below shows a validity text.
        assertEquals(View.GONE, w.findViewById(R.id.time_ll).getVisibility());
        // The rules container holds one child besides the rule rows, so subtracting one counts the
        // rows, which is one rule here.
        assertEquals(1, ((ViewGroup) w.findViewById(R.id.gui_ze_ll)).getChildCount() - 1);
        // The feature text is loaded into the WebView as HTML data, so the shadow's last
        // loadDataWithBaseURL call holds it.
        assertTrue(shadowOf((WebView) w.findViewById(R.id.tese_wv)).getLastLoadDataWithBaseURL().data.contains("雪纺面料"));

        click(w, R.id.buy_bt);
        assertEquals("请您先登入", toast());

        server.login("1");
        click(w, R.id.buy_bt);
        View pop = popup();
        assertEquals("￥99.00", text(pop, R.id.price_tv));
        // Spec row 2 is chosen, then add raises the count to 2, which doubles 99.00 to 198.00.
        click(row(pop.findViewById(R.id.sku_recycler), 2));
        click(pop, R.id.add_tv);
        assertEquals("￥198.00", text(pop, R.id.price_tv));
        // An eleven-digit count typed into the field leaves 2 in place, so the oversized entry is
        // not taken.
        type(pop, R.id.count_tv, "99999999999");
        assertEquals("2", text(pop, R.id.count_tv));
        click(pop, R.id.commit_bt);

        // The normal extra is true for goods that ship to an address, and type is empty for a
        // plain purchase.
        Intent next = started(a, ConfirmOrderActivity.class);
        assertTrue(next.getBooleanExtra("normal", false));
        assertEquals("", next.getStringExtra("type"));
        // The cart keeps the unit price of 99.00 with a count of 2, not the 198.00 total the popup
        // showed.
        ConfirmOrderBean.GoodsListBean cart = Api.service().checkOrder("1", "").blockingFirst().getData().getGoods_list().get(0);
        assertEquals("2", cart.getGoods_number());
        assertEquals("￥99.00", cart.getFormated_goods_price());

        // A voucher is bought without an address: the confirm screen asks for contact fields.
        GoodsDetailActivity voucher = goods("7");
        // The login from above still holds, so the voucher's popup opens at once and commits with
        // its default choices.
        click(voucher, R.id.buy_bt);
        click(popup(), R.id.commit_bt);
        assertFalse(started(voucher, ConfirmOrderActivity.class).getBooleanExtra("normal", true));
    }

    /**
     * Scans only the first page of up to 50 favourites for user 1, so a goods beyond that page
     * would read as not collected.
     */
    private boolean collected(String goodsId) {
        for (CollectBean.DataBean c : Api.service().getCollectList("1", "1", "50").blockingFirst().getData().getData())
            if (goodsId.equals(c.getGoods_id())) return true;
        return false;
    }

    /**
     * Identifies the star by the drawable resource it was created from, since the two states
     * differ only in their image.
     */
    private int star(GoodsDetailActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.collect_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteTogglesTheStarAndTheServerCollection() {
        server.login("1");
        GoodsDetailActivity a = goods("4");
        // Goods 4 starts out uncollected; each tap flips both the star and the server's record,
        // and both are checked after each flip.
        assertEquals(R.mipmap.ic_star, star(a));
        click(a, R.id.collect_ll);
        assertEquals(R.mipmap.ic_star_selected, star(a));
        assertTrue(collected("4"));
        click(a, R.id.collect_ll);
        assertEquals(R.mipmap.ic_star, star(a));
        assertFalse(collected("4"));
    }

    // Native graphics decode the served photos as a phone does, so a broken image fails the saves.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharesTheLinkMakesThePosterAndReachesTheShop() throws Exception {
        server.login("1");
        GoodsDetailActivity a = goods("7");
        View w = a.getWindow().getDecorView();
        // Goods 7 is a voucher, so its time text shows a validity period.
        assertTrue(text(w, R.id.time_tv).startsWith("有效期:"));
        ((ViewGroup) ((ViewGroup) w.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        // Clicking the first banner image saves it, which is reported by toast.
        awaitToast("图片已保存到相册");
        click(w, R.id.right_iv);
        assertEquals("分享成功：火锅双人套餐券", toast());

        click(w, R.id.go_shop_ll);
        assertEquals("2", started(a, BusinessGoodsActivity.class).getStringExtra("id"));
        click(w, R.id.call_shop_ll);
        // Calling the shop starts an intent whose data is a tel: URI.
        assertEquals("tel:020-88886666", shadowOf(a).getNextStartedActivity().getDataString());

        click(w, R.id.share_ll);
        Intent poster = started(a, ShareActivity.class);
        String photo = poster.getStringExtra("photo");
        // The poster image path ends with a file specific to goods 7; passing photo as the message
        // shows the actual path if the check fails.
        assertTrue(photo, photo.endsWith("/images/ewm_7_1.png"));
        // ShareActivity is opened with the very Intent that the detail screen built, so its extras
        // are used exactly as sent.
        View sw = open(ShareActivity.class, poster).getWindow().getDecorView();
        assertEquals("推广海报", text(sw, R.id.toolbar_title));
        click(sw, R.id.save_ll);
        awaitToast("图片已保存到相册");
        click(sw, R.id.share_ll);
        assertEquals("分享成功：", toast());
    }

    @Test
    public void specPopupRefusesASpecGroupLeftUnchosen() {
        server.login("1");
        GoodsDetailActivity a = goods("1");
        // The seeded goods offer a value in every group, so the popup is fed a group with none (sold out).
        SkuUtil sku = new SkuUtil(a, "", "纯棉圆领T恤", "100", "1");
        sku.setSkuSize(2);
        // In list order, a one-argument SkuEntity heads a group, and the four-argument entity is a
        // value under the group before it.
        sku.setSkuEntities(new ArrayList<>(Arrays.asList(new SkuEntity("颜色"), new SkuEntity("白色", "0.00", "101", "1"), new SkuEntity("尺码"))));
        boolean[] committed = {false};
        sku.setOnCommit((ids, number, group) -> committed[0] = true);
        sku.showAddPop(a.findViewById(R.id.toolbar));
        click(popup(), R.id.commit_bt);
        assertEquals("请选择规格", toast());
        assertFalse(committed[0]);

        // With no value to choose at all the popup still opens at the goods' price.
        SkuUtil none = new SkuUtil(a, "", "纯棉圆领T恤", "100", "1");
        none.setSkuEntities(new ArrayList<>(Arrays.asList(new SkuEntity("尺码"))));
        none.showAddPop(a.findViewById(R.id.toolbar));
        assertEquals("￥59.00", text(popup(), R.id.price_tv));
    }

    @Test
    public void voucherDatesKeepTheAfternoonHour() throws Exception {
        // The calendar is built in the default time zone, so the seconds value must format back to
        // 15:00; a 12-hour pattern would print 03.
        long threePm = new GregorianCalendar(2026, 0, 1, 15, 0).getTimeInMillis() / 1000;
        assertEquals("2026-01-01 15:00:00", TimeUtil.time2String("" + threePm));
        assertTrue(TimeUtil.compare("2026-01-01 09:00:00", "2026-01-01 12:30:00"));
    }
}
