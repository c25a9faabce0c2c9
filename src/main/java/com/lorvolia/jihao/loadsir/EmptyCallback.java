/*
 * LoadSir state that shows the view_empty_list layout for an empty list.
 */
package com.lorvolia.jihao.loadsir;

import com.lorvolia.jihao.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback{
    @Override
    protected int onCreateView() {
        return R.layout.view_empty_list;
    }
}
