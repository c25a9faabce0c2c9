/*
 * Holds one process-wide OkHttpClient, built lazily on the first getINSTANCE call and returned by
 * getOkHttpClient, so every caller shares one dispatcher, one set of timeouts and one logging
 * setup.
 */
package com.lorvolia.jihao.data.network;

import com.blankj.ALog;
import com.lorvolia.jihao.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OKHttpManager {

    /**
     * Volatile so the double-checked locking in getINSTANCE never hands another thread a
     * half-built instance.
     */
    private static volatile OKHttpManager INSTANCE=null;
    private OkHttpClient okHttpClient;
    public static OKHttpManager getINSTANCE(){
        if(INSTANCE==null){
            synchronized (OKHttpManager.class){
                if(INSTANCE==null){
                    INSTANCE=new OKHttpManager();
                }
            }
        }
        return INSTANCE;
    }
    private OKHttpManager(){

        Dispatcher dispatcher=new Dispatcher();
        // Allows up to ten concurrent requests to one host; read and write time out after 15
        // seconds each.
        dispatcher.setMaxRequestsPerHost(10);
        OkHttpClient.Builder builder=new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(Constant.connectTimeout,TimeUnit.SECONDS)
                .readTimeout(15,TimeUnit.SECONDS)
                .writeTimeout(15,TimeUnit.SECONDS)
                .dispatcher(dispatcher);

        HttpLoggingInterceptor loggingInterceptor=new HttpLoggingInterceptor(message -> {
            ALog.i(message);
        });
        // BODY level logs the headers and full bodies of every request and response through ALog.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);
        okHttpClient=builder.build();
    }

    public OkHttpClient getOkHttpClient(){
        return okHttpClient;
    }
}
