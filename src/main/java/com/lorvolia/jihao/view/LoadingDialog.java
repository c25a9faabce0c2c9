/*
 * Builds a dialog without showing it; the dialog displays the view_loading layout in the
 * loading_dialog style at 150 by 150 pixels. The caller shows and dismisses it.
 */
package com.lorvolia.jihao.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvolia.jihao.R;

public class LoadingDialog {

    public static Dialog createLoadingDialog(Context context) {
        Dialog loadingDialog;
        //新建
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading, null);// 得到加载view
        loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(true);//为false时按返回键不能关闭dialog
        loadingDialog.setCanceledOnTouchOutside(true);
        // This second call overrides the one above, so the back key cancels the dialog but touches
        // outside it do not.
        loadingDialog.setCanceledOnTouchOutside(false);//为false点击外部Dialog不会消失
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(150, 150));// 设置布局

        return loadingDialog;

    }
}
