/*
 * Binds MsgDetailActivity's five view fields to views under a root and routes clicks on send_tv to
 * onViewClicked. The send view is looked up once, cast for the sendTv field and kept in
 * sendTvView, so unbind can detach its listener. The field names passed to each lookup appear in
 * the error raised when a view is missing or has the wrong type. unbind works once, nulling the
 * fields and the listener, and throws if called again.
 */
package com.lorvolia.jihao.modules.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolia.jihao.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
    private MsgDetailActivity target;

    private View sendTvView;

    @UiThread
    public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
        // Binding against the decor view requires the activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.msgEt = Utils.findRequiredViewAsType(source, R.id.msg_et, "field 'msgEt'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
        target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
        sendTvView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
        // been handled, which limits accidental double sends.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recycler = null;
        target.refresh = null;
        target.msgEt = null;
        target.sendTv = null;

        // Detaching the listener drops its reference to target, which would otherwise keep the
        // activity reachable from the view.
        sendTvView.setOnClickListener(null);
        sendTvView = null;
    }
}
