/*
 * Keeps the login state, the user's name and avatar, and the chosen province and city in one
 * private SharedPreferences file, all through static methods. init must run before any other
 * method, since getSp returns the static field without a check. Missing strings read as "" and
 * missing flags as false. login, savePC and logout write with commit and return its success flag,
 * while saveUserInfo writes with apply and returns nothing.
 */
package com.lorvolia.jihao.utlis;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorvolia.jihao.Constant;
import com.lorvolia.jihao.modules.main.bean.PersonInfoBean;

/**
 * Des:存储个人数据
 */

public class SPUtil {
    /**
     * Null until init runs.
     */
    public static SharedPreferences sp;
    static final String IS_LOGIN = "IsLogin";
    static final String USER_ID = "UserId";
    static final String USER_NAME = "UserName";
    static final String USER_AVATAR = "UserAvatar";
    static final String PROVINCE_ID = "ProvinceId";
    static final String CITY_ID = "CityId";
    static final String CITY_NAME = "CityName";
    static final String HAS_LOCATION = "HasLocation";


    public static void init(Application context) {
        sp = context.getSharedPreferences(Constant.SharedPreferencesName, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getSp() {
        return sp;
    }


    private static SharedPreferences.Editor getEditor() {
        return getSp().edit();
    }


    public static String getUserId() {
        return getSp().getString(USER_ID, "");
    }

    public static boolean isLogin() {
        return getSp().getBoolean(IS_LOGIN, false);
    }

    public static boolean login(String id) {
        // Writes the id and the login flag together in one synchronous commit.
        return getEditor().putString(USER_ID, id).putBoolean(IS_LOGIN, true).commit();
    }

    public static void saveUserInfo(PersonInfoBean.UserInfoBean user) {
        getEditor().putString(USER_NAME, user.getName()).putString(USER_AVATAR, user.getAvatar()).apply();
    }

    public static String getUserName() {
        return getSp().getString(USER_NAME, "");
    }

    public static String getUserAvatar() {
        return getSp().getString(USER_AVATAR, "");
    }

    public static boolean savePC(String pId, String cId, String cityName) {
        // Also sets HAS_LOCATION, so hasLocation turns true only after this call.
        return getEditor().putString(PROVINCE_ID, pId).putString(CITY_ID, cId).putBoolean(HAS_LOCATION, true).putString(CITY_NAME, cityName).commit();
    }

    /**
     * The order is province id, city id, city name, and each is "" until savePC runs.
     */
    public static String[] getPC() {
        SharedPreferences sp = getSp();
        return new String[]{sp.getString(PROVINCE_ID, ""), sp.getString(CITY_ID, ""), sp.getString(CITY_NAME, "")};
    }

    public static boolean hasLocation() {
        return getSp().getBoolean(HAS_LOCATION, false);
    }

    public static boolean logout() {
        // Clears every key, including the saved location.
        return getEditor().clear().commit();
    }
}
