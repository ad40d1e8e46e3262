/*
 * Checks punching in and out for a signed-in student, with the position given as the network
 * provider's last known location. The punch screen waits for its button to read 上课打卡. A tap must
 * store the position in the server's second punch record, after which the button reads 下课打卡. A
 * second tap fills class_end and turns the button off. The record list shows one punch and pages
 * through more records when loads fail. When the first entry of the server's punch list is
 * removed, the screen raises a dialog and leaves the button off.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.ui.ListSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 5: a student punches in and out with the device's position, and the punch records. */
@RunWith(RobolectricTestRunner.class)
public class MyPunchTheClockActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Used for the punch button, whose label is set only after the punch info loads; the text must
     * match exactly.
     */
    static void waitFor(final TextView view, final String text) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getText().toString().equals(text);
            }
        });
    }

    @Test
    public void punchesInWithTheDevicePositionThenOut() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        // Only the network provider is given a location, so the screen must take its position from
        // there. The coordinates come back as strings in the stored record.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(45.7567);
        here.setLongitude(126.6424);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        MyPunchTheClockActivity activity = Robolectric.buildActivity(MyPunchTheClockActivity.class).setup().get();
        TextView daka = activity.findViewById(R.id.tv_daka);
        waitFor(daka, "上课打卡");
        // The class label is read only once the button shows 上课打卡, when the punch info has loaded.
        assertEquals("班级:1班", text(root(activity), R.id.tv_banji));
        daka.performClick();
        // The reloaded punch info shows the time punched in.
        final TextView up = activity.findViewById(R.id.tv_kechengup);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return up.getText().toString().startsWith("上课打卡:20");
            }
        });
        assertEquals("下课打卡", daka.getText().toString());
        assertEquals("上课打卡成功", ShadowToast.getTextOfLatestToast());
        // Index 1 is the record this punch writes. The same JsonObject is read again after the
        // second tap, when its class_end must be filled.
        JsonObject record = ApiServer.list("punch_record").get(1).getAsJsonObject();
        assertEquals("45.7567", record.get("lat").getAsString());
        assertEquals("126.6424", record.get("lng").getAsString());

        daka.performClick();
        waitFor(daka, "无法打卡");
        assertFalse(daka.isEnabled());
        assertFalse(record.get("class_end").getAsString().isEmpty());
    }

    @Test
    public void punchRecordsShowTheCourseAndEachPunch() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        MyPunchTheClockActivity activity = Robolectric.buildActivity(MyPunchTheClockActivity.class).setup().get();
        click(root(activity), R.id.tv_right1);
        // The record list is built from the intent the punch screen started on tv_right1.
        MyPunchTheClockListActivity records = Robolectric.buildActivity(MyPunchTheClockListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        rows(records, 1);
        // The count label, the seat number and row 0's punch-out time all come from the one
        // record.
        assertEquals("打卡次数:1", text(root(records), R.id.tv_dakacishu));
        assertEquals("座位号:12", text(root(records), R.id.tv_zuoweihao));
        assertEquals("下课打卡:2024-06-01 11:32", ListSupport.text(records, 0, R.id.tv_down));
    }

    @Test
    public void punchRecordsComeAPageAtATimeAndFailedLoadsLoseNone() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        // After ListSupport.more on "punch_record", the count label reads 21, and the row
        // failedLoads returns for 1 must have no position.
        ListSupport.more("punch_record", 0);
        MyPunchTheClockListActivity records = Robolectric.buildActivity(MyPunchTheClockListActivity.class).setup().get();
        assertEquals(RecyclerView.NO_POSITION, ListSupport.position(ListSupport.failedLoads(records, R.id.recyclerView, 1)));
        assertEquals("打卡次数:21", text(root(records), R.id.tv_dakacishu));
    }

    @Test
    public void withNoCourseTheButtonIsOff() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        // Removing the first punch entry leaves this user with no course, which the screen answers
        // with a dialog and a disabled button.
        ApiServer.list("punch").remove(0);
        MyPunchTheClockActivity activity = Robolectric.buildActivity(MyPunchTheClockActivity.class).setup().get();
        TestSupport.dialogWith(R.id.dialog_ok);
        assertEquals("无法打卡", text(root(activity), R.id.tv_daka));
        assertFalse(activity.findViewById(R.id.tv_daka).isEnabled());
    }
}
