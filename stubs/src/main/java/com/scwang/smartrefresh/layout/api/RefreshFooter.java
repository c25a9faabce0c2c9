// Stand-in for SmartRefreshLayout's RefreshFooter: the view kept below the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    void setPrimaryColors(int... colors);
}
