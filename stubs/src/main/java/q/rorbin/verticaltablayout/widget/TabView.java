// Stand-in for VerticalTabLayout's TabView (q.rorbin.verticaltablayout): one tab showing its title in the
// selected or normal colour.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A plain TextView showing the title alone, whereas the library's tab views are frame layouts that
 * also hold an icon and a badge.
 */
public class TabView extends TextView implements ITabView {
    private final TabTitle title;

    public TabView(Context context, TabTitle title) {
        super(context);
        this.title = title;
        setGravity(Gravity.CENTER);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(pad / 2, pad, pad / 2, pad);
        setText(title == null ? "" : title.content);
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        setSelected(checked);
        if (title != null) setTextColor(checked ? title.selectedColor : title.normalColor);
    }
}
