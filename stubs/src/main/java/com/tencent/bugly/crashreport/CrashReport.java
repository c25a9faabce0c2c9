// Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport): the real SDK sends crashes to its maker's
// servers, which must not be called, so this one reports nothing; crashes go to the platform's own handler.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
