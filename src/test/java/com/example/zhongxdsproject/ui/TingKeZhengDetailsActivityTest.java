/*
 * Checks the listening card screens for the signed-in student: TingKeZhengDetailsActivity shows
 * the card in full with today's date and a clock, and TingKeZhengActivity shows a summary and
 * opens the full card. The text fields can be read at once once the images have loaded, but the
 * images and the clock are polled, because they change after setup. The seconds field is read once
 * and then compared again, to show that the clock keeps running.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

/** Job 6: the listening card, its pictures, fields and running clock. */
@RunWith(RobolectricTestRunner.class)
public class TingKeZhengDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    @Test
    public void cardShowsItsFieldsPicturesAndClock() throws Exception {
        final View root = root(Robolectric.buildActivity(TingKeZhengDetailsActivity.class).setup().get());
        assertEquals("听课证", text(root, R.id.tv_title));
        // The date uses the same pattern and the device's default time zone as the screen, so both
        // give today's date.
        assertEquals(new SimpleDateFormat("yyyy 年 MM 月 dd 日").format(new Date()), text(root, R.id.riqi));
        // Keeps the seconds shown now, for the check that the clock ticks at the end.
        final String second = text(root, R.id.time_s);
        // Hours, minutes and seconds are separate views, and each one holds two digits.
        assertTrue((text(root, R.id.time_h) + ":" + text(root, R.id.time_m) + ":" + second).matches("\\d\\d:\\d\\d:\\d\\d"));
        // The head picture, the card's QR code and the second QR code are loaded after setup, so
        // the test waits until all three ImageViews have a drawable.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) root.findViewById(R.id.im_head)).getDrawable() != null
                        && ((ImageView) root.findViewById(R.id.im_qrcode)).getDrawable() != null
                        && ((ImageView) root.findViewById(R.id.im_gongsiqrcode)).getDrawable() != null;
            }
        });
        // The card's text fields are read only after the pictures are in.
        assertEquals("教师资格面授班", text(root, R.id.tv_kechengtitle));
        assertEquals("李老师", text(root, R.id.tv_teacher));
        assertEquals("姓名:张同学", text(root, R.id.tv_name));
        assertEquals("上课地点:哈尔滨一中", text(root, R.id.tv_school));
        assertEquals("上课时间:2024-06-01至2024-06-30", text(root, R.id.tv_riqi));
        assertEquals("2024-06-30", text(root, R.id.tv_time));
        // The expiry field repeats the end date of the class period, 2024-06-30, with its own
        // label.
        assertEquals("过期时间 : 2024-06-30", text(root, R.id.guoqi_time));
        assertEquals("班级 : 1班", text(root, R.id.tv_banji));
        assertEquals("座位号 : 3排5座", text(root, R.id.tv_zuoweihao));
        // The clock ticks every second.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !second.equals(text(root, R.id.time_s));
            }
        });
    }

    @Test
    public void cardSummaryShowsTheCardAndOpensIt() throws Exception {
        TingKeZhengActivity activity = Robolectric.buildActivity(TingKeZhengActivity.class).setup().get();
        final View root = root(activity);
        assertEquals("听课证", text(root, R.id.tv_title));
        // Waits for the loaded title and the head picture together, as both come from the server
        // after setup.
        idleUntil(() -> text(root, R.id.tv_kechengtitle).equals("教师资格面授班") && ((ImageView) root.findViewById(R.id.im_head)).getDrawable() != null);
        assertEquals("李老师", text(root, R.id.tv_teacher));
        assertEquals("姓名:张同学", text(root, R.id.tv_name));
        assertEquals("上课地点:哈尔滨一中", text(root, R.id.tv_school));
        assertEquals("上课时间:2024-06-01至2024-06-30", text(root, R.id.tv_riqi));
        assertEquals("2024-06-30", text(root, R.id.tv_time));
        assertEquals("班级 : 1班", text(root, R.id.tv_banji));
        // The button with the id bt_login opens the detailed card screen.
        click(root, R.id.bt_login);
        assertEquals(TingKeZhengDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
