/*
 * Base RxJava observer that ties a request to a BaseActivity. onSubscribe registers the
 * subscription with the activity and may show the loading dialog, and each terminal path hides it
 * again. onNext treats the value as a ResponseBody and routes it to onData when Utlis.isSuccess
 * accepts it. Otherwise it goes to onFailed as an HttpLoaderException carrying the body's message,
 * while transport errors reach onFailed unchanged.
 */
package com.lorvolia.jihao.data;

import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.exception.HttpLoaderException;
import com.lorvolia.jihao.utlis.Utlis;
import com.kingja.loadsir.core.LoadService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 对请求结果进行拦截处理。
 */
public abstract class ObserverResponse<T> implements Observer<T> {
    protected BaseActivity activity;
    /**
     * Defaults to true; only the three-argument constructor changes it.
     */
    private boolean showloading = true;
    //进度条取消
    private boolean cancelable = true;
    //点击进度条之外要不要消失
    private boolean canceloutside = false;
    protected LoadService load;

    public ObserverResponse(BaseActivity activity, LoadService load) {
        this.activity = activity;
        this.load = load;
    }

    public ObserverResponse(BaseActivity activity, LoadService load, boolean showloading) {
        this.activity = activity;
        this.showloading = showloading;
        this.load = load;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Skips registration and loading for a missing or finishing activity; the later callbacks
        // still expect a non-null activity.
        if (activity != null && !activity.isFinishing()) {
            activity.addDisposable(d);
            if (showloading) {
                activity.showLoading();
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (showloading) {
            if (!activity.isFinishing()) {
                activity.hideLoading();
            }
        }
        // T must be ResponseBody or a subtype, or this cast throws ClassCastException.
        ResponseBody body = (ResponseBody) t;
        if (Utlis.isSuccess(body)) {
            if (load != null) {
                // The LoadService switches to its success view before subclass code runs.
                load.showSuccess();
            }
            onData(t);
        } else {
            onFailed(new HttpLoaderException(body.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (showloading) {
            if (!activity.isFinishing()) {
                activity.hideLoading();
            }
        }
        onFailed(e);
    }

    @Override
    public void onComplete() {
        if (showloading) {
            if (!activity.isFinishing()) {
                activity.hideLoading();
            }
        }
    }

    protected abstract void onData(T t);

    protected abstract void onFailed(Throwable throwable);

}
