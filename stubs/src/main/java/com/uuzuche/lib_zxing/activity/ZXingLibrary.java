// Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing): records the screen density the scanner screen uses.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    static float density = 1f;

    public static void initDisplayOpinion(Context context) {
        if (context == null) return;
        density = context.getResources().getDisplayMetrics().density;
    }
}
