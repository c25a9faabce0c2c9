/*
 * A LinearLayoutManager subclass that adds nothing of its own. Its only constructor passes the
 * context to the parent.
 */
package com.lorvolia.jihao.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
}
