package com.lorvolia.jihao.modules.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvolia.jihao.ServerRule;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Taps and reads for the group-buy part's screen tests. */
public class Ui {
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        ServerRule.idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays a view tree out at phone size, so its lists hold rows. */
    public static View layout(View v) {
        ServerRule.idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 1600);
        return v;
    }

    /** The content of the popup shown last. */
    public static View popup() {
        return layout(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    public static RecyclerView.ViewHolder row(View root, int recyclerId, int position) {
        layout(root.getRootView());
        return ((RecyclerView) root.findViewById(recyclerId)).findViewHolderForAdapterPosition(position);
    }

    public static void clickRow(View root, int recyclerId, int position) {
        row(root, recyclerId, position).itemView.performClick();
        ServerRule.idle();
    }

    /** Waits for work on other threads (Glide) to reach the screen. */
    public static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 200 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(25);
            ServerRule.idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
