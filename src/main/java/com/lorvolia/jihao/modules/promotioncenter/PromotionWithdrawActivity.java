/*
 * Reuses the withdrawal screen unchanged and swaps only its two data sources for the promoter
 * endpoints, each keyed by the stored user id.
 */
package com.lorvolia.jihao.modules.promotioncenter;

import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.modules.business.WithdrawActivity;
import com.lorvolia.jihao.modules.business.bean.AccountReplay;
import com.lorvolia.jihao.utlis.SPUtil;

import io.reactivex.Observable;

/**
 * 推广员提现: the merchant withdrawal screen on the promoter's endpoints. ButterKnife finds
 * WithdrawActivity_ViewBinding through the superclass.
 */
public class PromotionWithdrawActivity extends WithdrawActivity {

    /**
     * Loads the account data the screen shows, passing only the user id.
     */
    @Override
    protected Observable<ResponseBody<AccountReplay>> info() {
        return Api.service().promotionAccountReplay(SPUtil.getUserId());
    }

    /**
     * Same service method name with a second argument, the note, which submits the request; the
     * overload is chosen by argument count.
     */
    @Override
    protected Observable<ResponseBody> apply(String note) {
        return Api.service().promotionAccountReplay(SPUtil.getUserId(), note);
    }
}
