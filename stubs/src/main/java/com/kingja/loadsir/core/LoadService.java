// Stand-in for LoadSir's LoadService (com.kingja.loadsir): switches a wrapped target between its content
// and the registered state pages.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public class LoadService {
    private final FrameLayout loadLayout;
    private final View content;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener listener;

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener listener) {
        this.content = target;
        this.callbacks = callbacks;
        this.listener = listener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup.LayoutParams params = target.getLayoutParams();
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The wrapper that took the target's place. */
    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == callbackClass) {
                removeStatePages();
                content.setVisibility(View.INVISIBLE);
                // A new page view is inflated on every call; the library keeps one view per
                // callback and reuses it, so state set on a page's views does not carry over
                // between calls here.
                loadLayout.addView(callback.createView(loadLayout, listener));
                return;
            }
        }
        throw new IllegalArgumentException(callbackClass.getName() + " is not registered with LoadSir");
    }

    public void showSuccess() {
        removeStatePages();
        content.setVisibility(View.VISIBLE);
    }

    private void removeStatePages() {
        for (int i = loadLayout.getChildCount() - 1; i >= 0; i--) {
            if (loadLayout.getChildAt(i) != content) loadLayout.removeViewAt(i);
        }
    }
}
