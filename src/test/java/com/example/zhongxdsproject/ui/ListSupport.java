package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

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

    /** Adds 20 copies of the row at from to the stand-in's named list, so that a screen has more than a page of it. */
    static void more(String name, int from) {
        JsonArray rows = ApiServer.list(name);
        for (int i = 0; i < 20; i++) {
            rows.add(rows.get(from).deepCopy());
        }
    }

    /** Reloads (or loads more) and waits until the screen's loading dialog is gone. */
    static void load(Activity activity, boolean reload) throws Exception {
        RefreshLayout refresh = (RefreshLayout) activity.findViewById(R.id.refreshLayout);
        assertTrue(reload ? refresh.autoRefresh() : refresh.autoLoadMore());
        answered(ShadowDialog.getLatestDialog());
    }

    /**
     * The list shows its first page (20 rows); a load-more fails on the network, and the next one brings the n rows
     * after that page; then a reload fails. Returns the first row as shown before that reload.
     */
    static View failedLoads(Activity activity, int id, int n) throws Exception {
        RecyclerView list = QuestionActivityTest.rows(activity, id, 20);
        ApiServer.down = true;
        load(activity, false);
        ApiServer.down = false;
        load(activity, false);
        assertEquals(20 + n, list.getAdapter().getItemCount());
        QuestionActivityTest.settle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        ApiServer.down = true;
        load(activity, true);
        ApiServer.down = false;
        QuestionActivityTest.settle();
        return first;
    }

    /** The list position a shown row stands for: NO_POSITION once the list is told that its rows are gone. */
    static int position(View row) {
        return ((RecyclerView) row.getParent()).getChildViewHolder(row).getAdapterPosition();
    }

    /** failedLoads on the screen opened on 20 more rows of the named list; then the first row shown before is tapped: nothing opens. */
    static void noRowToTap(Class<? extends Activity> screen, String name, int from, int n) throws Exception {
        more(name, from);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        failedLoads(activity, R.id.recyclerView, n).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
