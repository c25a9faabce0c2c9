// Stand-in for SpecialString's SpecialStringBuilder (com.zyinux.specialstring): appends text with the style's
// spans as they are when append runs.
package com.zyinux.specialstring.relase;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class SpecialStringBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpecialStringBuilder append(String text, SpecialStyle style) {
        int start = builder.length();
        builder.append(text);
        if (style != null) {
            for (Object span : style.takeSpans()) {
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    /** A copy, so a later clear() leaves text already handed out alone. */
    public SpannableStringBuilder getCharSequence() {
        return new SpannableStringBuilder(builder);
    }

    public void clear() {
        builder.clear();
        builder.clearSpans();
    }
}
