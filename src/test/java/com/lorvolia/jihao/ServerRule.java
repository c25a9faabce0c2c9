package com.lorvolia.jihao;

import android.os.Looper;

import com.lorvolia.jihao.data.network.OKHttpManager;
import com.lorvolia.jihao.utlis.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import shop.server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the shop server stand-in with its seed state before each test, on one port for the whole
 * JVM (the app's Retrofit keeps the first base URL), and points Constant.BASE_URL at it. Requests
 * run on the calling thread and their results arrive with idle(); clicks and the event bus start
 * fresh.
 */
public class ServerRule extends ExternalResource {
    private static int port;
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
        server.stop();
        OKHttpManager.getINSTANCE().getOkHttpClient().connectionPool().evictAll();
        RxJavaPlugins.reset();
    }

    public ShopServer server() {
        return server;
    }

    /** Logs the given seeded user in, as a finished login does. */
    public void login(String userId) {
        SPUtil.login(userId);
    }

    /** Runs what is queued on the main looper, such as request results and posted clicks. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
