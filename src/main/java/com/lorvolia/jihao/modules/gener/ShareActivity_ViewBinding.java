/*
 * Connects ShareActivity to its layout. It looks up the toolbar and image views by id and assigns
 * them to the activity's fields. Clicks on the share and save rows are routed to onViewClicked
 * through debouncing listeners. unbind undoes this exactly once, clearing the activity reference,
 * its view fields and both listeners.
 */
package com.lorvolia.jihao.modules.gener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    private View view2131296670;
    private View view2131296630;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // If an id is missing from the layout, these required lookups fail with an error that
        // names the field or method, instead of leaving the field null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share_ll, "method 'onViewClicked'");
        // Keeps the row so unbind can detach its listener later.
        view2131296670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_ll, "method 'onViewClicked'");
        view2131296630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.img = null;

        view2131296670.setOnClickListener(null);
        view2131296670 = null;
        view2131296630.setOnClickListener(null);
        view2131296630 = null;
    }
}
