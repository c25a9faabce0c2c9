// Stand-in for MobSDK (com.mob): the SDK's start-up call; the share and sign-in stand-ins need nothing from it.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
