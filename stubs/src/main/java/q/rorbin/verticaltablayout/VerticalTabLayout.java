// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout): a scrolling column of tabs from a TabAdapter; the
// first is selected when the adapter is set, and a tap selects a tab and tells the listeners.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * No indicator bar is drawn or moved beside the selected tab, unlike the library's
 * VerticalTabLayout, which slides one to each newly selected tab.
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout container;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        container.removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only the title and background are read; getBadge and getIcon are never called here,
            // while the library's tabs show both.
            TabView tab = new TabView(getContext(), adapter.getTitle(i));
            if (adapter.getBackground(i) != 0) tab.setBackgroundResource(adapter.getBackground(i));
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            container.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (container.getChildCount() > 0) {
            selected = 0;
            ((TabView) container.getChildAt(0)).setChecked(true);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void setTabSelected(int position) {
        TabView tab = (TabView) container.getChildAt(position);
        if (position == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab, position);
            return;
        }
        if (selected >= 0) ((TabView) container.getChildAt(selected)).setChecked(false);
        selected = position;
        tab.setChecked(true);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab, position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
