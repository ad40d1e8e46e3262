package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.concurrent.Callable;

/** Shared steps of the mine-list tests: the rows of a screen's list, views by their text, dialogs. */
final class ListSupport {
    private ListSupport() {
    }

    /** Waits until the screen's list holds n rows, then lays it out. */
    static RecyclerView rows(Activity activity, final int n) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == n;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    static int image(Activity activity, int position, int id) {
        return shadowOf(((ImageView) row(activity, position).findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Presses the ok button of the dialog that asks (or tells) this. */
    static void ok(String title) throws Exception {
        Dialog dialog = TestSupport.dialogWith(R.id.dialog_ok);
        if (!title.equals(((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString())) {
            throw new AssertionError("dialog " + ((TextView) dialog.findViewById(R.id.dialog_title)).getText());
        }
        dialog.findViewById(R.id.dialog_ok).performClick();
    }

    /** The view under root that shows this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen's loading dialog is gone: its request is answered. */
    static void answered(final Dialog loading) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isShowing();
            }
        });
    }

    /** Adds copies of the first row of the stand-in's list, for a list of more than a page. */
    static void copies(String list, int n) {
        for (int i = 0; i < n; i++) {
            ApiServer.list(list).add(ApiServer.list(list).get(0).deepCopy());
        }
    }

    /**
     * On a list of all rows, more than the first page of 20: a failed next page is asked for again, and a failed
     * reload takes the old rows from the list, so a tap on one does nothing.
     */
    static void failedLoadsLoseNoRow(Activity activity, RefreshLayout refresh, Dialog loading, int all) throws Exception {
        rows(activity, 20);
        ApiServer.down = true;
        refresh.autoLoadMore();
        answered(loading);
        ApiServer.down = false;
        refresh.autoLoadMore();
        RecyclerView.ViewHolder first = rows(activity, all).findViewHolderForAdapterPosition(0);
        ApiServer.down = true;
        refresh.autoRefresh();
        answered(loading);
        ApiServer.down = false;
        first.itemView.performClick();
        assertEquals(RecyclerView.NO_POSITION, first.getAdapterPosition());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Waits until the screen closes itself. */
    static void finished(final Activity screen) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    /** Waits until the list of n rows shows this text in its first row (a reload is in). */
    static void shows(final Activity activity, final int n, final int id, final String text) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return rows(activity, n) != null && text(activity, 0, id).equals(text);
            }
        });
    }
}
