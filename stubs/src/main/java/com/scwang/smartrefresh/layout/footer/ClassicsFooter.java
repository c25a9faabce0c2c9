// Stand-in for SmartRefreshLayout's ClassicsFooter: a "load more" line with a round marker before it.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Unlike the library's ClassicsFooter, which swaps an arrow and a spinning progress image and
 * changes its text as loading goes on, this is a fixed TextView with a gray dot beside one
 * unchanging line.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    private final GradientDrawable marker = new GradientDrawable();

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
        marker.setShape(GradientDrawable.OVAL);
        marker.setColor(Color.GRAY);
        setDrawableSize(20);
    }

    /** Size of the marker in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        marker.setBounds(0, 0, px, px);
        setCompoundDrawables(marker, null, null, null);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            setTextColor(colors[1]);
            marker.setColor(colors[1]);
        }
    }
}
