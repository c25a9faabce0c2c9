/*
 * Adds or removes the current user's collection of a shop by id through the Api service. The
 * outcome reaches the caller through OnResult from the request's callbacks.
 */
package com.lorvolia.jihao.model;

import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.ObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.exception.HttpLoaderException;
import com.lorvolia.jihao.utlis.SPUtil;

public class CollectModel {

    public static void addCollect(BaseActivity activity,String shopId,OnResult onResult){
        Api.beforeSub(Api.service().collect(SPUtil.getUserId(),shopId))
        .subscribe(new ObserverResponse<ResponseBody>(activity,null) {

            @Override
            protected void onData(ResponseBody responseBody) {
                onResult.onresult(true);
            }

            @Override
            protected void onFailed(Throwable e) {
                onResult.onresult(false);
                if(e instanceof HttpLoaderException){
                    activity.showMessage(e.getMessage());
                }
            }

        });
    }

    /**
     * Same flow as addCollect, but it calls deleteCollection instead of collect.
     */
    public static void delectCollect(BaseActivity activity,String shopId,OnResult onResult){
        Api.beforeSub(Api.service().deleteCollection(SPUtil.getUserId(),shopId))
        .subscribe(new ObserverResponse<ResponseBody>(activity,null) {

            @Override
            protected void onData(ResponseBody responseBody) {
                onResult.onresult(true);
            }

            @Override
            protected void onFailed(Throwable e) {
                onResult.onresult(false);
                if(e instanceof HttpLoaderException){
                    activity.showMessage(e.getMessage());
                }
            }

        });
    }

    /**
     * Receives true from onData and false from onFailed.
     */
    public interface OnResult{
        void onresult(boolean result);
    }
}
