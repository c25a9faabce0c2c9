/*
 * Holds app-wide settings: connection timeout, WeChat app id, preferences file name, debug flag
 * and server base URL, which alone is not final.
 */
package com.lorvolia.jihao;

public class Constant {
    /**
     * 连接超时
     */
    public static final long connectTimeout = 15;
    public static final String WEXIN_API_ID= "YOUR_WECHAT_APP_ID";
    /**
     * sharedPreferences name
     */
    public static final String SharedPreferencesName="WinningStarMicroShop";
    /**
     * 是否调式模式
     */
    public static final boolean DEBUGMODEL=true;

    public static String BASE_URL="http://server.example/";
}
