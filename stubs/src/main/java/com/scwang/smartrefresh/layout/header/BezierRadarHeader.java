// Stand-in for SmartRefreshLayout's BezierRadarHeader: a band in the primary colour with a round dot in the accent colour.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Draws one still frame of band and dot, while the library's BezierRadarHeader animates a wave and
 * a radar ring as the pull and the refresh go on.
 */
public class BezierRadarHeader extends View implements RefreshHeader {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int background = Color.DKGRAY, accent = Color.WHITE;

    public BezierRadarHeader(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) background = colors[0];
        if (colors.length > 1) accent = colors[1];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(background);
        paint.setColor(accent);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 8f, paint);
    }
}
