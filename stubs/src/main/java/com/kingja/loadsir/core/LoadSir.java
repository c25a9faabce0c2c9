// Stand-in for LoadSir (com.kingja.loadsir): keeps the registered state pages and wraps a target (an Activity's
// content or a View) in a LoadLayout that can show them in the target's place.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static LoadSir defaultLoadSir = new LoadSir(new ArrayList<>());
    final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** target: an Activity (its content view's first child is wrapped) or a View. */
    public LoadService register(Object target, Callback.OnReloadListener listener) {
        View view;
        if (target instanceof Activity) {
            view = ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0);
        } else if (target instanceof View) {
            view = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir target must be an Activity or a View");
        }
        return new LoadService(view, callbacks, listener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Makes these pages the ones getDefault() uses. */
        public void commit() {
            defaultLoadSir = new LoadSir(callbacks);
        }
    }
}
