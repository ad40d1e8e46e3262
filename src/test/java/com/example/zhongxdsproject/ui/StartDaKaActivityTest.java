/*
 * Checks the teacher's punch-opening list, signed in as the teacher account, against the
 * teacher_course list in ApiServer. Tapping a class row sends a request and writes start = "1" on
 * that class on the server. After the reload the row's tag shows the same label as the first row.
 * The second test runs the shared ListSupport.noRowToTap check over the same list.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.ui.ListSupport.rows;
import static org.junit.Assert.assertEquals;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 6: a teacher opens punching for a class. */
@RunWith(RobolectricTestRunner.class)
public class StartDaKaActivityTest {

    @Test
    public void teacherOpensPunchingForAClass() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000002", "654321");
        StartDaKaActivity activity = Robolectric.buildActivity(StartDaKaActivity.class).setup().get();
        // Waits until both classes are listed. Row 0 already shows the punch tag, while row 1 has
        // none.
        rows(activity, 2);
        assertEquals("下课打卡", ListSupport.text(activity, 0, R.id.tv_tag));
        assertEquals("", ListSupport.text(activity, 1, R.id.tv_tag));
        ListSupport.row(activity, 1).performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "开启成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The server's second teacher_course entry now has start set to "1", which is what the tap
        // changed.
        assertEquals("1", ApiServer.list("teacher_course").get(1).getAsJsonObject().get("start").getAsString());
        // The list reloads after the success toast. Row 1's tag then follows its new start value
        // and shows the same label as row 0.
        rows(activity, 2);
        assertEquals("下课打卡", ListSupport.text(activity, 1, R.id.tv_tag));
    }

    @Test
    public void classesComeAPageAtATimeAndFailedLoadsLoseNone() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000002", "654321");
        // Uses the shared paging and failed-load check for the teacher_course list with the
        // arguments 0 and 2.
        ListSupport.noRowToTap(StartDaKaActivity.class, "teacher_course", 0, 2);
    }
}
