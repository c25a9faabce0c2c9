/*
 * Activity whose only setup is supplying activity_account_detail2 as its layout through
 * initContentView.
 */
package com.lorvolia.jihao.modules.promotioncenter;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;

/**
 * 账户明细
 */
public class AccountDetail2Activity extends BaseActivity {

    @Override
    protected void init() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_account_detail2;
    }
}
