/*
 * LoadSir state that shows the error_view layout when loading fails.
 */
package com.lorvolia.jihao.loadsir;

import com.lorvolia.jihao.R;
import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.error_view;
    }
}
