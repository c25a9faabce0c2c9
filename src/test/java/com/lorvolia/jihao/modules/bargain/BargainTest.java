package com.lorvolia.jihao.modules.bargain;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.bargain.fragment.BargainDetailFragment;
import com.lorvolia.jihao.modules.orders.ConfirmOrderActivity;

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
import java.util.List;

import static com.lorvolia.jihao.modules.goods.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BargainTest {
    @Rule
    public ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void finish() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        layout(c.get().getWindow().getDecorView());
        return c.get();
    }

    private BargainGoodsActivity item(String actId) {
        return open(BargainGoodsActivity.class, new Intent(app, BargainGoodsActivity.class).putExtra("id", actId));
    }

    @Test
    public void listsActivitiesByStateAndMyBargains() {
        server.login("1");
        BargainActivity a = open(BargainActivity.class, new Intent(app, BargainActivity.class));
        assertEquals("砍价商品", a.tabLayout.getTabAt(0).getText().toString());
        assertEquals("我的砍价", a.tabLayout.getTabAt(1).getText().toString());
        Fragment goods = a.getSupportFragmentManager().getFragments().get(0);
        TabLayout states = goods.getView().findViewById(R.id.tab_layout);
        assertEquals("抢购中", states.getTabAt(states.getSelectedTabPosition()).getText().toString());
        View running = null, ended = null;
        for (Fragment f : goods.getChildFragmentManager().getFragments()) {
            if (!(f instanceof BargainDetailFragment)) continue;
            String status = f.getArguments().getString("status");
            if ("1".equals(status)) running = f.getView();
            if ("2".equals(status)) ended = f.getView();
        }
        View row = row(running, R.id.recycler, 0).itemView;
        assertEquals("炒锅砍到底", text(row, R.id.name_tv));
        assertEquals("￥199.00", text(row, R.id.price_tv));
        assertEquals("活动进行中", text(row, R.id.status_tv));
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BargainGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        View over = row(ended, R.id.recycler, 0).itemView;
        assertEquals("T恤砍价", text(over, R.id.name_tv));
        over.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        a.viewPager.setCurrentItem(1);
        View mine = row(a.getSupportFragmentManager().getFragments().get(1).getView(), R.id.recycler, 0).itemView;
        assertEquals("T恤砍价", text(mine, R.id.name_tv));
        assertEquals("当前价格:￥45.00", text(mine, R.id.price_tv));
        ImageView badge = mine.findViewById(R.id.status_iv);
        assertEquals(R.mipmap.ic_act_fail, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void joinsCutsAndBuysOnlyAtTheFloor() {
        BargainGoodsActivity a = item("1");
        View w = a.getWindow().getDecorView();
        assertEquals("参与活动", text(w, R.id.commit_bt));
        assertEquals("快喊上朋友一起参加吧", text(w, R.id.message_tv));
        click(w, R.id.commit_bt);
        assertEquals("请先登入", ShadowToast.getTextOfLatestToast());
        click(w, R.id.share_rl);
        assertEquals("分享成功：砍价", ShadowToast.getTextOfLatestToast());

        server.login("1");
        click(w, R.id.commit_bt);
        layout(w);
        assertEquals("参与活动成功", ShadowToast.getTextOfLatestToast());
        assertEquals("当前价格:￥169.00", text(w, R.id.message_tv));
        assertEquals("未到购买价格", text(w, R.id.commit_bt));
        View cut = row(w, R.id.cut_recycler, 0).itemView;
        assertEquals("张小明", text(cut, R.id.num_tv));
        assertEquals("￥169.00", text(cut, R.id.name_tv));
        assertEquals("￥30.00", text(cut, R.id.price_tv));
        assertEquals("赵小红", text(row(w, R.id.top_recycler, 0).itemView, R.id.name_tv));
        click(w, R.id.commit_bt);
        assertEquals("还未到底价不能购买哦，联系小伙伴继续砍价吧！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        for (String friend : new String[]{"2", "3", "4"})
            assertEquals("0", Api.service().bargainMe(friend, "1", "1").blockingFirst().getError());
        a = item("1");
        w = a.getWindow().getDecorView();
        assertEquals("当前价格:￥123.01", text(w, R.id.message_tv));
        assertEquals("立即购买", text(w, R.id.commit_bt));
        click(w, R.id.commit_bt);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cut", next.getStringExtra("type"));
        assertEquals("￥123.01", Api.service().checkOrder("1", "cut").blockingFirst().getData().getGoods_list().get(0).getFormated_goods_price());
    }
}
