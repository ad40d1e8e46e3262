/*
 * Drives the enrolment screen against the test server, signed in as 13800000001. Helpers open the
 * screen for course 101 and a course type. They answer the place, seat and photo pickers by
 * feeding results back through the shadow activity, so the other screens mostly never run. The
 * tests check that a full enrolment reaches OrderInformationActivity with the chosen data, and the
 * order in which missing fields are refused. They also check that a new school or place drops the
 * class and seat chosen before, and that the place row does nothing while the server is down.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.row;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.activity.ChooseProvinceActivity;
import com.example.zhongxdsproject.model.ChooseZuoWeIModel;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Job 4: enrolment - place, school and class, seat, registration card - then on to the order. */
@RunWith(RobolectricTestRunner.class)
public class ChooseBanJiActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    static ActivityController<ChooseBanJiActivity> open(String type) throws Exception {
        // The activity reads kechengID and type from its intent; type decides whether the seat row
        // is shown, as the online case at the end of missingFieldsAreRefusedOneByOne checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseBanJiActivity.class).putExtra("kechengID", "101").putExtra("type", type);
        ActivityController<ChooseBanJiActivity> c = Robolectric.buildActivity(ChooseBanJiActivity.class, intent).setup();
        // settle runs before the controller is returned, so tests start from the screen as it
        // stands after settle.
        settle();
        return c;
    }

    /** A tap that lets the next one through: ButterKnife's listeners take one click per main-loop turn. */
    static void press(View root, int id) {
        click(root, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The place as ChooseProvinceActivity answers it (request 11, result 100). */
    static void choosePlace(ChooseBanJiActivity activity, String city, String area) throws Exception {
        press(root(activity), R.id.re_choose_weizhi);
        // The place row must start ChooseProvinceActivity for result with request code 11 and a
        // serializable data extra; the test answers it itself instead of running that screen.
        ShadowActivity.IntentForResult province = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChooseProvinceActivity.class.getName(), province.intent.getComponent().getClassName());
        assertEquals(11, province.requestCode);
        assertNotNull(province.intent.getSerializableExtra("data"));
        // Result code 100 carries city, area and a combined name, but tv_weizhi shows city and
        // area joined with no gap: 哈尔滨市 + 南岗区 gives 哈尔滨市南岗区, not the spaced name extra.
        shadowOf(activity).receiveResult(province.intent, 100, new Intent().putExtra("city", city).putExtra("area", area)
                .putExtra("name", city + "  " + area));
        // Settles again so the schools for the new place are in the list before the caller reads
        // it.
        settle();
    }

    /** A photo picked in the PictureSelector stand-in's system picker; waits for the upload's answer. */
    static byte[] pickCard(ChooseBanJiActivity activity) throws Exception {
        press(root(activity), R.id.img);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // 188 is the request code the image row's picker is started with.
        assertEquals(188, picker.requestCode);
        File photo = File.createTempFile("card", ".png");
        // The same array is returned so the caller can compare the uploaded file byte for byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload answers later, so the helper idles until the success toast appears instead of
        // checking once.
        idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        return bytes;
    }

    @Test
    public void enrolsWithPlaceClassSeatAndCardThenGoesToTheOrder() throws Exception {
        try (ActivityController<ChooseBanJiActivity> c = open("面授课程")) {
            ChooseBanJiActivity activity = c.get();
            View root = root(activity);
            choosePlace(activity, "哈尔滨市", "南岗区");
            assertEquals("哈尔滨市南岗区", text(root, R.id.tv_weizhi));

            RecyclerView schools = root.findViewById(R.id.choose_schoolrecyclerView);
            // This place has two schools, and the first school has two classes, which the row taps
            // below rely on.
            assertEquals(2, schools.getAdapter().getItemCount());
            row(schools, 0).performClick();
            RecyclerView classes = root.findViewById(R.id.choose_banjirecyclerView);
            assertEquals(2, classes.getAdapter().getItemCount());
            row(classes, 0).performClick();

            press(root, R.id.re_choosezuowei);
            ShadowActivity.IntentForResult seat = shadowOf(activity).getNextStartedActivityForResult();
            // The seat picker is asked for class 11, the first class of the first school.
            assertEquals("11", seat.intent.getStringExtra("banJiID"));
            // Here the real seat screen is built from the very intent the enrolment screen sent.
            try (ActivityController<ChooseZuoWeiActivity> z = Robolectric.buildActivity(ChooseZuoWeiActivity.class, seat.intent).setup()) {
                settle();
                RecyclerView seats = root(z.get()).findViewById(R.id.recyclerView);
                row(seats, 1).performClick();
                // Seat row 1 is refused with a toast because it is already chosen; row 2 is free,
                // and its name A3 shows in tv_zuoweiname.
                assertEquals("座位已经被选择", ShadowToast.getTextOfLatestToast());
                row(seats, 2).performClick();
                assertEquals("A3", text(root(z.get()), R.id.tv_zuoweiname));
                press(root(z.get()), R.id.bt_luozuo);
                // The seat screen finishes with result code 3, and its result intent is handed
                // back to the enrolment screen as if the system delivered it.
                assertEquals(3, shadowOf(z.get()).getResultCode());
                shadowOf(activity).receiveResult(seat.intent, 3, shadowOf(z.get()).getResultIntent());
            }
            assertEquals("A3", text(root, R.id.tv_zuowei));

            byte[] photo = pickCard(activity);
            // The server record's card field holds a URL; reading it back must give exactly the
            // picked bytes.
            try (InputStream in = new URL(ApiServer.user("13800000001").get("card").getAsString()).openStream()) {
                assertArrayEquals(photo, in.readAllBytes());
            }

            type(root, R.id.et_username, "张同学");
            type(root, R.id.et_phone, "13800000001");
            ((CheckBox) root.findViewById(R.id.checkbox)).setChecked(true);
            press(root, R.id.bt_adress);
            Intent order = shadowOf(activity).getNextStartedActivity();
            assertEquals(OrderInformationActivity.class.getName(), order.getComponent().getClassName());
            assertEquals("101", order.getStringExtra("kechengID"));
            assertEquals("张同学", order.getStringExtra("username"));
            // The phone number travels in the extra named password.
            assertEquals("13800000001", order.getStringExtra("password"));
            assertEquals("A3", order.getStringExtra("zuoweiid"));
            assertEquals("11", order.getStringExtra("banjiid"));
            // The class address is built from the chosen school and class and ends with the seat
            // name A3.
            assertEquals("哈尔滨一中1班A3", order.getStringExtra("shangkeAdress"));
        }
    }

    @Test
    public void missingFieldsAreRefusedOneByOne() throws Exception {
        try (ActivityController<ChooseBanJiActivity> c = open("面授课程")) {
            ChooseBanJiActivity activity = c.get();
            View root = root(activity);
            // With nothing filled in, the photo is refused first, then the agreement checkbox,
            // then the place, then the seat, so each step fills one field and exposes the next
            // check.
            press(root, R.id.bt_adress);
            assertEquals("请选择一张图片", ShadowToast.getTextOfLatestToast());
            pickCard(activity);
            press(root, R.id.bt_adress);
            assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());
            ((CheckBox) root.findViewById(R.id.checkbox)).setChecked(true);
            type(root, R.id.et_username, "张同学");
            type(root, R.id.et_phone, "13800000001");
            press(root, R.id.bt_adress);
            assertEquals("请先选择位置", ShadowToast.getTextOfLatestToast());
            choosePlace(activity, "哈尔滨市", "南岗区");
            press(root, R.id.bt_adress);
            assertEquals("请选择座位", ShadowToast.getTextOfLatestToast());
            // Another place lists its own schools only, none of the first place's.
            choosePlace(activity, "长春市", "朝阳区");
            assertEquals(0, ((RecyclerView) root.findViewById(R.id.choose_schoolrecyclerView)).getAdapter().getItemCount());
            // The last screen opened is still the place picker.
            assertEquals(ChooseProvinceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // An online course has no seat to choose.
        try (ActivityController<ChooseBanJiActivity> c = open("网络课程")) {
            // For the online type, the row with id re_choose_zuowei is hidden.
            assertEquals(View.GONE, root(c.get()).findViewById(R.id.re_choose_zuowei).getVisibility());
        }
    }

    /** A seat as ChooseZuoWeiActivity answers it (request 1, result 3); returns the class it was asked for. */
    static String chooseSeat(ChooseBanJiActivity activity, String name) {
        press(root(activity), R.id.re_choosezuowei);
        ShadowActivity.IntentForResult seat = shadowOf(activity).getNextStartedActivityForResult();
        // The seat result is built from JSON holding only a name, with result code 3 as
        // ChooseZuoWeiActivity returns in the first test.
        shadowOf(activity).receiveResult(seat.intent, 3, new Intent().putExtra("result",
                new Gson().fromJson("{\"name\":\"" + name + "\"}", ChooseZuoWeIModel.DataBean.SeatBean.class)));
        // Returns the banJiID the seat picker was opened with, so a test can tell which class was
        // current.
        return seat.intent.getStringExtra("banJiID");
    }

    @Test
    public void anotherSchoolOrPlaceStartsClassAndSeatAfresh() throws Exception {
        // Adds a third school in the same place, with an empty children array, so it has no
        // classes and appears as row 2.
        ApiServer.list("school").add(new Gson().fromJson("{course_id:'101',city:'哈尔滨市',area:'南岗区',school_name:'新校区',children:[]}", JsonObject.class));
        try (ActivityController<ChooseBanJiActivity> c = open("面授课程")) {
            ChooseBanJiActivity activity = c.get();
            View root = root(activity);
            choosePlace(activity, "哈尔滨市", "南岗区");
            RecyclerView schools = root.findViewById(R.id.choose_schoolrecyclerView);
            RecyclerView classes = root.findViewById(R.id.choose_banjirecyclerView);
            row(schools, 0).performClick();
            row(classes, 1).performClick();
            // The second class of the first school is class 12.
            assertEquals("12", chooseSeat(activity, "B2"));
            // A school with one class: its class and a seat anew.
            row(schools, 1).performClick();
            // Switching school resets the seat label to its default text.
            assertEquals("去选择", text(root, R.id.tv_zuowei));
            assertEquals("13", chooseSeat(activity, "A1"));
            // shangkeAdress now reflects the new school's only class and the seat A1.
            assertEquals("南岗教学点周末班A1", activity.shangkeAdress);
            // Tapping a class again also clears the seat chosen for the class before.
            row(classes, 0).performClick();
            assertEquals("去选择", text(root, R.id.tv_zuowei));
            // A school with no classes: no class, seat row or seat of the school before.
            chooseSeat(activity, "A1");
            row(schools, 2).performClick();
            // With no class, banJiID is the empty string while shangkeAdress is null, so each is
            // checked in its own form.
            assertEquals("", activity.banJiID);
            assertNull(activity.shangkeAdress);
            assertEquals(View.GONE, root.findViewById(R.id.re_choosezuowei).getVisibility());
            assertEquals("去选择", text(root, R.id.tv_zuowei));

            // Another place: no class, seat row or seat of the place before.
            choosePlace(activity, "长春市", "朝阳区");
            // The class list is emptied too, because the new place lists no schools.
            assertEquals(0, classes.getAdapter().getItemCount());
            assertEquals("", activity.banJiID);
            assertNull(activity.shangkeAdress);
            assertEquals(View.GONE, root.findViewById(R.id.re_choosezuowei).getVisibility());
            assertEquals("去选择", text(root, R.id.tv_zuowei));
        }
    }

    @Test
    public void thePlaceRowWaitsForTheStartupData() throws Exception {
        // With the server down, the startup data never arrives, and the place row must not start
        // the picker.
        ApiServer.down = true;
        try (ActivityController<ChooseBanJiActivity> c = open("面授课程")) {
            press(root(c.get()), R.id.re_choose_weizhi);
            assertNull(shadowOf(c.get()).getNextStartedActivity());
        }
    }
}
