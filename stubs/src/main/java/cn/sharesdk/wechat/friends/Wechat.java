// Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends): WeChat sign-in without WeChat. The user
// comes from the stub settings below (static fields, defaults from System properties "stub.wechat.*").
package cn.sharesdk.wechat.friends;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";
    /** "complete" (default), "cancel" or "error": how the next sign-in ends. */
    public static String stubResult = System.getProperty("stub.wechat.result", "complete");
    public static String stubOpenid = System.getProperty("stub.wechat.openid", "o_stub_openid_0001");
    public static String stubNickname = System.getProperty("stub.wechat.nickname", "微信用户");
    public static String stubHeadimgurl = System.getProperty("stub.wechat.headimgurl", "");

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> fetchUser(String account) throws Exception {
        if ("cancel".equals(stubResult)) return null;
        if ("error".equals(stubResult)) throw new Exception("WeChat sign-in failed");
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", stubOpenid);
        user.put("nickname", stubNickname);
        user.put("headimgurl", stubHeadimgurl);
        return user;
    }
}
