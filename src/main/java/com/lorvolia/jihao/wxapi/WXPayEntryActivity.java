/*
 * An activity that receives the result of a WeChat Open SDK request through its intent. It hands
 * that intent to the SDK, which then calls back onReq or onResp on this same object.
 */
package com.lorvolia.jihao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorvolia.jihao.Constant;
import com.lorvolia.jihao.modules.orders.message.PayStatusMessage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this activity with the result of a PayReq. It posts PayStatusMessage (success only
 * for errCode 0) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created only here, and onNewIntent reuses it, so a later delivery
        // relies on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, Constant.WEXIN_API_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the running activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayStatusMessage(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        // finish runs after every response, including ones that are not pay results, so the screen
        // never stays open after a callback.
        finish();
    }
}
