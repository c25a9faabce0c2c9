// Stand-in for ShareSDK (cn.sharesdk.framework): hands out the one platform object per name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** null for a platform the stand-in does not have. */
    public static synchronized Platform getPlatform(String name) {
        if (!Wechat.NAME.equals(name)) return null;
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Wechat();
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
