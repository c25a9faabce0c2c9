/*
 * Robolectric tests for the coupon screen, whose three tabs list unused, used and expired coupons,
 * and for its error page when the server is down. page switches the pager and reads that tab
 * fragment's list. showsText searches the visible view tree for a given text. Tapping an unused
 * coupon starts MainActivity and posts a FirstSelectMessage, which onFirst records in homeTab
 * while this instance is registered.
 */
package com.lorvolia.jihao.modules.userinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvolia.jihao.MainActivity;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;
import com.lorvolia.jihao.modules.main.message.FirstSelectMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorvolia.jihao.ServerRule.open;
import static com.lorvolia.jihao.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    boolean homeTab;

    @Subscribe
    public void onFirst(FirstSelectMessage m) {
        homeTab = true;
    }

    static RecyclerView page(CouponActivity a, int i) {
        // Switches the tab and idles so that the fragment has loaded before its RecyclerView is
        // looked up. If the fragment has no view yet, getView() returns null.
        a.viewPager.setCurrentItem(i);
        ServerRule.idle();
        return a.fragments.get(i).getView().findViewById(R.id.recycler);
    }

    @Test
    public void threeTabsListTheCouponsByStatusAndAnUnusedOneLeadsHome() {
        server.login("1");
        EventBus.getDefault().register(this);
        CouponActivity a = open(CouponActivity.class, null);
        assertEquals("未使用", a.tabLayout.getTabAt(0).getText());
        assertEquals("已使用", a.tabLayout.getTabAt(1).getText());
        assertEquals("已过期", a.tabLayout.getTabAt(2).getText());

        RecyclerView unused = page(a, 0);
        assertEquals(2, unused.getAdapter().getItemCount());
        assertEquals("满100.00使用", text(row(unused, 0), R.id.price_tv));
        assertEquals("\uFFE510.00", text(row(unused, 0), R.id.coupon_tv));
        assertEquals("立即使用", text(row(unused, 0), R.id.commit_tv));
        // Only an unused coupon leads anywhere. The used and expired ones below just give a toast.
        click(row(unused, 0));
        started(a, MainActivity.class);
        assertTrue(homeTab);

        RecyclerView used = page(a, 1);
        assertEquals(1, used.getAdapter().getItemCount());
        assertEquals("已经使用", text(row(used, 0), R.id.commit_tv));
        click(row(used, 0));
        assertEquals("优惠券已经使用过了！", toast());

        RecyclerView expired = page(a, 2);
        assertEquals("满80.00使用", text(row(expired, 0), R.id.price_tv));
        assertEquals("不可使用", text(row(expired, 0), R.id.commit_tv));
        click(row(expired, 0));
        assertEquals("优惠券已经过期了哦！", toast());
    }

    static boolean showsText(View v, String text) {
        // A depth-first search that stops at the first matching TextView. isShown also requires
        // all ancestors to be visible, so the same text in a hidden tab does not count.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void aFailedLoadShowsTheRetryPageInTheTab() {
        server.login("1");
        // The server is stopped before the screen opens, so its loads fail and the tab shows the
        // retry text.
        server.server().stop();
        CouponActivity a = open(CouponActivity.class, null);
        assertTrue(showsText(a.viewPager, "加载失败，点击重试"));
    }
}
