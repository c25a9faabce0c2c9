/*
 * Builds one Retrofit lazily, the first time getINSTANCE runs, and hands that same object to every
 * later caller.
 */
package com.lorvolia.jihao.data.network;

import com.lorvolia.jihao.Constant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one process-wide Retrofit on Constant.BASE_URL, using OKHttpManager's client, Gson beans
 * and RxJava2 Observables.
 */
public class RetrofitManager {
    private static RetrofitManager INSTANCE = null;
    private final Retrofit retrofit;

    /**
     * Synchronized so that two threads racing on the first call cannot each build a Retrofit. If
     * the constructor throws, INSTANCE stays null and the next call tries again.
     */
    public static synchronized RetrofitManager getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new RetrofitManager();
        }
        return INSTANCE;
    }

    private RetrofitManager() {
        retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(OKHttpManager.getINSTANCE().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
