// Stand-in for SmartRefreshLayout's RefreshLayout interface: what the app's refresh lambdas call.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Colour resources: the first is the header/footer background, the second its accent. */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);

    /** Closes the header after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);
}
