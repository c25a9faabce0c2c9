package com.baidu.location.indoor.mapversion;

/**
 * The indoor-map heading source that o may take its heading from while indoor. This app never
 * turns it on: b() is false and c() holds no valid heading (NaN).
 */
public class a_2 {

    public static void a() {
    }

    public static boolean b() {
        return false;
    }

    public static double[] c() {
        return new double[]{Double.NaN, Double.NaN, Double.NaN};
    }
}
