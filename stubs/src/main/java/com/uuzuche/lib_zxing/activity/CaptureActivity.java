// Stand-in for lib_zxing's CaptureActivity (com.uuzuche.lib_zxing): scanning needs a camera, so this screen only
// says so and closes on its button, returning no result.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText("此设备无法扫码");
        message.setTextSize(16);
        root.addView(message);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        root.addView(back);
        int pad = (int) (24 * ZXingLibrary.density);
        root.setPadding(pad, pad, pad, pad);
        setContentView(root);
    }
}
