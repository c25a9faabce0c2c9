/*
 * A counter widget that pairs an editable number with add and reduce buttons. The buttons keep
 * count between 1 and max. Button clicks and typed input both end in syncCount, which rewrites the
 * text and notifies onCountChanged. parseInput is false whenever the code itself writes the text,
 * so the text watcher parses only what the user types and does not loop on its own writes.
 */
package com.lorvolia.jihao.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.ALog;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.utlis.ToastUtils;

public class ARView extends LinearLayout {

    EditText countEt;
    TextView addTv, reduceTv;
    /**
     * True only while the user may type. It is cleared before each setText done by the code, so
     * afterTextChanged skips parsing that text.
     */
    boolean parseInput = false;
    int count = 1;
    int max = 9999999;
    OnCountChanged onCountChanged;

    public ARView(Context context) {
        this(context, null);
    }

    public ARView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View v = LayoutInflater.from(context).inflate(R.layout.view_ar, this);
        addTv = v.findViewById(R.id.add_tv);
        reduceTv = v.findViewById(R.id.reduce_tv);
        countEt = v.findViewById(R.id.count_tv);

        // Going past max snaps back to max and shows a toast, so each press at max still rewrites
        // the text and notifies the listener.
        addTv.setOnClickListener(v1 -> {
            count++;
            if (count > max) {
                count = max;
                ToastUtils.showToast(context, "最大不能超过:" + max);
            }
            parseInput = false;
            syncCount();
        });

        reduceTv.setOnClickListener(v1 -> {
            count--;
            if (count < 1) {
                count = 1;
            }
            parseInput = false;
            syncCount();
        });

        countEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ALog.e("before:" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ALog.e("on:" + charSequence);
            }

            @Override
            public void afterTextChanged(Editable e) {
                // Clearing parseInput before syncCount matters: syncCount calls setText, which
                // runs this watcher again, and the false flag stops that nested call from parsing
                // and recursing.
                if (parseInput) {
                    if (TextUtils.isEmpty(e)) {
                        // An emptied field becomes 1. A typed 0 or negative number is raised to 1
                        // by syncCount.
                        count = 1;
                    } else {
                        // A number too long for an int keeps the count it had. Typed values are
                        // not checked against max.
                        try {
                            count = Integer.valueOf(e.toString());
                        } catch (NumberFormatException tooLong) {
                        }
                    }
                    parseInput = false;
                    syncCount();

                }
            }
        });

        // Shows the starting count of 1 and turns on parsing. onCountChanged is still null at this
        // point, so nothing is notified.
        syncCount();
    }

    public OnCountChanged getOnCountChanged() {
        return onCountChanged;
    }

    public void setOnCountChanged(OnCountChanged onCountChanged) {
        this.onCountChanged = onCountChanged;
    }

    public void requestEtFocus() {
        this.countEt.requestFocus();
    }

    public void clearEtFocus() {
        this.countEt.clearFocus();
    }

    /**
     * Unlike syncCount, this does not notify onCountChanged. parseInput is off during setText so the
     * watcher ignores the change.
     */
    public void setCount(int count) {
        if (count < 1) {
            count = 1;
        }
        this.count = count;
        parseInput = false;
        this.countEt.setText("" + count);
        countEt.setSelection(("" + count).length());
        parseInput = true;
    }

    private void syncCount() {
        count = count < 1 ? 1 : count;
        this.countEt.setText("" + count);
        countEt.setSelection(("" + count).length());
        parseInput = true;
        if (null != onCountChanged) {
            onCountChanged.onCount(count);
        }
    }

    public interface OnCountChanged {
        void onCount(int count);
    }

}
