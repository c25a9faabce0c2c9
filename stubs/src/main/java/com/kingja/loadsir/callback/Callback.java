// Stand-in for LoadSir's Callback (com.kingja.loadsir): one state page (empty, error, ...) built from a layout.
package com.kingja.loadsir.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    /** The page's layout resource. */
    protected abstract int onCreateView();

    /** Inflates a fresh page; tapping it calls the reload listener. */
    public View createView(ViewGroup parent, OnReloadListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
        if (listener != null) view.setOnClickListener(listener::onReload);
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
