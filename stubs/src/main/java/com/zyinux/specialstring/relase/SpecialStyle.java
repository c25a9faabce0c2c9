// Stand-in for SpecialString's SpecialStyle (com.zyinux.specialstring): the spans the next append gets.
package com.zyinux.specialstring.relase;

import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import java.util.ArrayList;
import java.util.List;

public class SpecialStyle {
    private Integer color;
    private boolean keepColor;
    private boolean strikethrough;

    /** The colour stays for every later append. */
    public SpecialStyle setColor(int color) {
        return setColor(color, true);
    }

    /** save=false: the colour applies to the next append only. */
    public SpecialStyle setColor(int color, boolean save) {
        this.color = color;
        this.keepColor = save;
        return this;
    }

    public SpecialStyle setStrikethrough() {
        strikethrough = true;
        return this;
    }

    /** New span objects for one append; drops a colour that was not saved. */
    List<Object> takeSpans() {
        List<Object> spans = new ArrayList<>();
        if (color != null) spans.add(new ForegroundColorSpan(color));
        if (strikethrough) spans.add(new StrikethroughSpan());
        if (!keepColor) color = null;
        return spans;
    }
}
