package com.lorvolia.jihao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Taps and reads the screen tests share. "in" is an Activity or a View whose tree holds the view id. */
public final class Ui {
    private Ui() {
    }

    private static View find(Object in, int id) {
        return (in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in).findViewById(id);
    }

    public static void click(View v) {
        v.performClick();
        ServerRule.idle();
    }

    public static void click(Object in, int id) {
        click(find(in, id));
    }

    public static void type(Object in, int id, String s) {
        ((TextView) find(in, id)).setText(s);
    }

    public static String text(Object in, int id) {
        return ((TextView) find(in, id)).getText().toString();
    }

    public static boolean shown(Object in, int id) {
        return find(in, id).getVisibility() == View.VISIBLE;
    }

    /** Row pos of a list, laid out tall enough to bind every row (and so its load-more footer). */
    public static View row(RecyclerView rv, int pos) {
        ServerRule.idle();
        rv.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(10000, AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The text of one view in each of the first n rows. */
    public static List<String> texts(RecyclerView rv, int n, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(text(row(rv, i), id));
        return out;
    }

    /** The load-more footer's text, the list's last row. */
    public static String footer(RecyclerView rv) {
        return ((TextView) row(rv, rv.getAdapter().getItemCount() - 1)).getText().toString();
    }

    /** The state page (such as the retry page) shown last in place of a view that a LoadService wraps. */
    public static View statePage(View wrapped) {
        ViewGroup layout = (ViewGroup) wrapped.getParent();
        return layout.getChildAt(layout.getChildCount() - 1);
    }

    /** The content of the popup shown last, laid out at phone size. */
    public static View popup() {
        ServerRule.idle();
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        v.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(1600, EXACTLY));
        v.layout(0, 0, 480, 1600);
        return v;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for work on other threads (Glide) to reach the screen as this toast. */
    public static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 200 && !text.equals(toast()); i++) {
            Thread.sleep(25);
            ServerRule.idle();
        }
        assertEquals(text, toast());
    }

    /** Taps 确定 (the apps put it on the negative button) of the dialog shown last; returns its title. */
    public static String confirm() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        click(d.getButton(AlertDialog.BUTTON_NEGATIVE));
        return String.valueOf(shadowOf(d).getTitle());
    }

    /** The screen the given one started last, checked to be cls. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Opens the screen the given one started last, checked to be cls. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return ServerRule.open(cls, started(from, cls));
    }

    /** Taps one of MainActivity's five bottom tabs. */
    public static void tab(Activity main, int index) {
        click(((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(index));
    }

    /** The activity's fragment of that class, looked for in child fragments too. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        return (T) fragmentIn(a.getSupportFragmentManager().getFragments(), cls);
    }

    private static Fragment fragmentIn(List<Fragment> fragments, Class<?> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) return f;
            Fragment inner = fragmentIn(f.getChildFragmentManager().getFragments(), cls);
            if (inner != null) return inner;
        }
        return null;
    }
}
