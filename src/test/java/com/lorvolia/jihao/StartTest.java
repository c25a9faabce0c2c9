/*
 * Robolectric start-up tests against ServerRule's shop server. One test launches the app as the
 * launcher would and follows the splash screen to MainActivity. It checks the five bottom tab
 * titles and the home category tabs filled from the server, then taps the orders tab with no user
 * logged in. The other test refuses every permission the splash screen asks for and expects a
 * warning, with MainActivity still opening.
 */
package com.lorvolia.jihao;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.lorvolia.jihao.modules.main.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void launcherShowsSplashThenMainTabsAndGatesOrdersOnLogin() throws Exception {
        // launch grants the permissions and idles 1600 ms, so by now the splash screen has
        // finished and started its next activity.
        Activity splash = ServerRule.launch();
        assertTrue(splash instanceof SplashActivityActivity);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = ServerRule.open(MainActivity.class, next);
        CommonTabLayout tabs = main.navigation;
        StringBuilder titles = new StringBuilder();
        // The second child of each bottom tab holds its title, and the titles are appended in tab
        // order.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.append(((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText());
        }
        // The five titles are joined with no separator between them.
        assertEquals("首页分类发现订单我的", titles.toString());
        // The home tab's category tabs come from the server: 今日推荐 and one per category.
        TabLayout homeTabs = main.findViewById(R.id.tab_layout);
        assertEquals("今日推荐", homeTabs.getTabAt(0).getText());
        assertTrue(homeTabs.getTabCount() > 1);

        // Index 3 is the orders tab. With no login, tapping it starts LoginActivity, while the
        // pager and the selected tab stay on home (0).
        tabs.getChildAt(3).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void splashWarnsWhenAPermissionIsRefused_andStillOpensMain() {
        SplashActivityActivity splash = ServerRule.open(SplashActivityActivity.class, null);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Each requested permission is answered as denied, and this must produce the warning
        // toast.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertEquals("您拒绝了权限，APP可能不能正常运行！", Ui.toast());
        // The same 1600 ms wait that launch uses shows that the delayed start of MainActivity
        // still happens after a refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
