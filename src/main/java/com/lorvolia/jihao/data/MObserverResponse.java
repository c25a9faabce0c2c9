/*
 * Adds the app's default failure handling to ObserverResponse. Server-reported failures show their
 * own message. Other errors show the error page of the given LoadService or, without one, a
 * network-failure toast. The constructors only adapt arguments, leaving onData to subclasses.
 */
package com.lorvolia.jihao.data;

import android.app.Activity;

import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.exception.HttpLoaderException;
import com.lorvolia.jihao.loadsir.ErrorCallback;
import com.kingja.loadsir.core.LoadService;

public abstract class MObserverResponse<T> extends ObserverResponse<T> {

    public MObserverResponse(BaseActivity activity, LoadService load, boolean showloading) {
        super(activity, load, showloading);
    }

    public MObserverResponse(BaseActivity activity, LoadService load) {
        super(activity, load);
    }

    public MObserverResponse(BaseActivity activity, boolean showloading) {
        super(activity, null, showloading);
    }

    /**
     * Omitting showloading keeps the default of showing the loading dialog; omitting load passes
     * null.
     */
    public MObserverResponse(BaseActivity activity) {
        super(activity, null);
    }

    /**
     * Plain Activity overloads cast to BaseActivity, so passing any other activity throws
     * ClassCastException.
     */
    public MObserverResponse(Activity activity, LoadService load, boolean showloading) {
        super((BaseActivity) activity, load, showloading);
    }

    public MObserverResponse(Activity activity, LoadService load) {
        super((BaseActivity) activity, load);
    }

    public MObserverResponse(Activity activity, boolean showloading) {
        super((BaseActivity) activity, null, showloading);
    }

    public MObserverResponse(Activity activity) {
        super((BaseActivity) activity, null);
    }

    @Override
    protected void onFailed(Throwable throwable) {
        // HttpLoaderException comes from onNext when the body fails Utlis.isSuccess, so its
        // message is the server's own.
        if (throwable instanceof HttpLoaderException) {
            activity.showMessage(throwable.getMessage());
        } else {
            if (load != null) {
                load.showCallback(ErrorCallback.class);
            } else {
                activity.showMessage("获取数据失败,请检查网络连接");
            }

        }
    }
}
