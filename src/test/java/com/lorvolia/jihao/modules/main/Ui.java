package com.lorvolia.jihao.modules.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Small steps the main part's tests share: start a screen, click, read rows, toasts and started screens. */
public class Ui {
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ServerRule.idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    public static void click(View view) {
        view.performClick();
        ServerRule.idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The row at the position, scrolled into view and laid out. */
    public static View row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        ServerRule.idle();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + recycler.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** The load-more footer's text, the list's last row. */
    public static String footer(RecyclerView recycler) {
        return ((TextView) row(recycler, recycler.getAdapter().getItemCount() - 1)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of one view in each of the first n rows. */
    public static List<String> texts(RecyclerView recycler, int n, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(text(row(recycler, i), id));
        return out;
    }

    /** Taps one of MainActivity's five bottom tabs. */
    public static void tab(Activity main, int index) {
        click(((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(index));
    }

    /** Confirms the dialog on screen with its 确定 button (the apps' dialogs put it on the negative button). */
    public static void confirm(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (!title.equals(shadowOf(dialog).getTitle().toString())) throw new AssertionError(shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ServerRule.idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the activity started last, checked by class; returns its intent. */
    public static Intent started(Activity activity, Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but got " + intent);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return (T) find(activity.getSupportFragmentManager().getFragments(), cls);
    }

    private static Fragment find(List<Fragment> fragments, Class<?> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager().getFragments(), cls);
            if (inner != null) return inner;
        }
        return null;
    }
}
