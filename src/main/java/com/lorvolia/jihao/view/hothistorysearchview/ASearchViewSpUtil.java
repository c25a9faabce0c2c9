/*
 * Stores the search history as one Gson JSON array under the key history in the private
 * AHotSearchViewHistory preferences file. saveHistory empties the file and commits synchronously,
 * clear empties it asynchronously with apply, and getHistory returns null when nothing has been
 * saved.
 */
package com.lorvolia.jihao.view.hothistorysearchview;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ASearchViewSpUtil {
    //得到sp
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("AHotSearchViewHistory", Context.MODE_PRIVATE);
    }

    //得到editor
    private static SharedPreferences.Editor getEditor(Context context) {
        return getSp(context).edit();
    }

    //保存历史记录
    public static void saveHistory(Context context, List<String> list) {
        String key = "history";
        String str = new Gson().toJson(list);
        // Because clear runs first, every other key in this file is dropped on each save.
        getEditor(context).clear().putString(key, str).commit();
    }

    //清除历史记录
    public static void clear(Context context) {
        getEditor(context).clear().apply();
    }

    //获取历史记录
    public static List<String> getHistory(Context context) {
        List<String> list = null;
        String key = "history";
        if (getSp(context).contains(key)) {
            String value = getSp(context).getString(key, "");
            list = new Gson().fromJson(value, new TypeToken<List<String>>() {
            }.getType());
        }
        return list;
    }
}
