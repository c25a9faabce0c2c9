package com.lorvolia.jihao;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lorvolia.jihao.data.network.OKHttpManager;
import com.lorvolia.jihao.utlis.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import shop.server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the shop server stand-in with its seed state before each test, on one port for the whole
 * JVM (the app's Retrofit keeps the first base URL), and points Constant.BASE_URL at it. Requests
 * run on the calling thread and their results arrive with idle(); clicks and the event bus start
 * fresh. Screens started with open() are destroyed after the test.
 */
public class ServerRule extends ExternalResource {
    private static int port;
    private static final Map<Activity, ActivityController<?>> opened = new LinkedHashMap<>();
    private ShopServer server;

    @Override
    protected void before() throws Throwable {
        server = ShopServer.start(port);
        port = server.port();
        Constant.BASE_URL = "http://127.0.0.1:" + port + "/";
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        setStatic(EventBus.class, "defaultInstance", null);
    }

    @Override
    protected void after() {
        try {
            for (ActivityController<?> c : opened.values()) c.pause().stop().destroy();
        } finally {
            opened.clear();
            server.stop();
            OKHttpManager.getINSTANCE().getOkHttpClient().connectionPool().evictAll();
            RxJavaPlugins.reset();
        }
    }

    public ShopServer server() {
        return server;
    }

    /** Starts the server again, on its port and with its seed state, after a test stopped it. */
    public void restart() {
        server = ShopServer.start(port);
    }

    /** Logs the given seeded user in, as a finished login does. */
    public void login(String userId) {
        SPUtil.login(userId);
    }

    /** Runs what is queued on the main looper, such as request results and posted clicks. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a screen as Android does (intent may be null), with the server's first replies delivered. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.put(c.get(), c);
        idle();
        return c.get();
    }

    /** The controller of a screen open() started, to move it through its life cycle. */
    public static ActivityController<?> controller(Activity a) {
        return opened.get(a);
    }

    /**
     * Starts the launcher activity as Android does, the user allowing what it asks for, and waits
     * through its delay; returns it.
     */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return launcher;
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
