/*
 * Exposes one shared Service proxy, which Retrofit creates when the class loads, and beforeSub,
 * which makes an Observable subscribe on RxJava's io scheduler and emit on the Android main
 * thread.
 */
package com.lorvolia.jihao.data.api;

import com.lorvolia.jihao.data.network.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Api {
    public static Service serviceInstance = RetrofitManager.getINSTANCE().getRetrofit().create(Service.class);


    public static Service service() {
        return serviceInstance;
    }


    public static <T> Observable<T> beforeSub(Observable<T> observable){
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
