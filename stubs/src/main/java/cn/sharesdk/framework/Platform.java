// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): an account on a sign-in platform; the outcome of
// showUser reaches the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private PlatformActionListener listener;
    private boolean authorized;

    public abstract String getName();

    /** The user's fields, or throws to report an error; null means the user cancelled. */
    protected abstract HashMap<String, Object> fetchUser(String account) throws Exception;

    public boolean isAuthValid() {
        return authorized;
    }

    public void removeAccount(boolean removeCookie) {
        authorized = false;
    }

    /** true turns single sign-on through the platform's app off; the stand-in has no such app either way. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Authorizes if needed and fetches the user (account null: the signed-in user). */
    public void showUser(String account) {
        PlatformActionListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            HashMap<String, Object> user;
            try {
                user = fetchUser(account);
            } catch (Exception e) {
                if (l != null) l.onError(this, ACTION_USER_INFOR, e);
                return;
            }
            if (user == null) {
                if (l != null) l.onCancel(this, ACTION_USER_INFOR);
                return;
            }
            authorized = true;
            if (l != null) l.onComplete(this, ACTION_USER_INFOR, user);
        });
    }
}
