/*
 * Tests the shipping address screen against ApiServer's "address" list. setUp signs in, builds
 * AdressListActivity and waits for two rows. Add and edit screens are built from the intent the
 * list started, since Robolectric does not launch them itself. After they finish, the test pauses
 * and resumes the list controller, waits for the new row count, and reads row text and images
 * through ListSupport. It also checks the server list, so a change must reach both the screen and
 * the server.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static com.example.zhongxdsproject.ui.ListSupport.answered;
import static com.example.zhongxdsproject.ui.ListSupport.finished;
import static com.example.zhongxdsproject.ui.ListSupport.image;
import static com.example.zhongxdsproject.ui.ListSupport.row;
import static com.example.zhongxdsproject.ui.ListSupport.rows;
import static com.example.zhongxdsproject.ui.ListSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 3: shipping addresses: add (with the region picker), edit, delete by swiping, pick the default. */
@RunWith(RobolectricTestRunner.class)
public class AdressListActivityTest {
    private ActivityController<AdressListActivity> controller;
    private AdressListActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
        controller = Robolectric.buildActivity(AdressListActivity.class).setup();
        activity = controller.get();
        // The list starts with two rows; the other tests count from here.
        rows(activity, 2);
    }

    static JsonObject address(int index) {
        return ApiServer.list("address").get(index).getAsJsonObject();
    }

    @Test
    public void addsADefaultAddressWithTheRegionPicker() throws Exception {
        click(root(activity), R.id.bt_addadress);
        // The add screen is built from the intent the list started, so it gets whatever extras the
        // list passes.
        AddAdressActivity add = Robolectric.buildActivity(AddAdressActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View root = root(add);
        type(root, R.id.et_username, "王老师");
        type(root, R.id.et_phonenum, "13900000003");
        type(root, R.id.et_adressdetails, "西大直街92号");
        click(root, R.id.ln_adress);
        shadowOf(Looper.getMainLooper()).idle();
        // The region picker is a dialog found through its window's decor view. The district is
        // chosen with performItemClick on its own ListView at its own position, and the confirm
        // button is then found by its text.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View district = withText(picker, "南岗区");
        ListView districts = (ListView) district.getParent();
        districts.performItemClick(district, districts.getPositionForView(district), 0);
        withText(picker, "确定").performClick();
        // The region field joins province, city and district with no separators.
        assertEquals("黑龙江省哈尔滨市南岗区", text(root, R.id.tv_adress));
        // ln_moren marks the new address as the default. After reload it is row 2 and shows the
        // checked image, while row 0 shows the unchecked one.
        click(root, R.id.ln_moren);
        click(root, R.id.bt_adress);
        finished(add);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        rows(activity, 3);
        assertEquals("黑龙江省哈尔滨市南岗区西大直街92号", ListSupport.text(activity, 2, R.id.tv_adress));
        assertEquals(R.mipmap.choosecheck_fture, image(activity, 2, R.id.im_choose));
        assertEquals(R.mipmap.choosecheck_false, image(activity, 0, R.id.im_choose));
    }

    @Test
    public void addressWithEmptyFieldsIsRefused() throws Exception {
        AddAdressActivity add = Robolectric.buildActivity(AddAdressActivity.class).setup().get();
        type(root(add), R.id.et_username, "王老师");
        click(root(add), R.id.bt_adress);
        // With only the name filled in, the test waits for the dialog's answer. The screen must
        // stay open and the server must still hold three addresses.
        answered(add.dialog);
        assertFalse(add.isFinishing());
        assertEquals(3, ApiServer.list("address").size());
    }

    @Test
    public void editsAnAddress() throws Exception {
        // The edit button of row 0 starts the change screen, which must open with that address's
        // details filled in.
        row(activity, 0).findViewById(R.id.tv_bianji).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        ChageAdressActivity edit = Robolectric.buildActivity(ChageAdressActivity.class, next).setup().get();
        View root = root(edit);
        assertEquals("学府路1号", text(root, R.id.et_adressdetails));
        type(root, R.id.et_adressdetails, "学府路2号");
        click(root, R.id.bt_adress);
        finished(edit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        // shows waits until row 2 displays the new full address, since the reload is asynchronous.
        ListSupport.shows(activity, 2, R.id.tv_adress, "黑龙江省哈尔滨市南岗区学府路2号");
        assertEquals("学府路2号", address(0).get("addressdetails").getAsString());
    }

    @Test
    public void swipeOpensARowAndItsDeleteRemovesIt() throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View item = row(activity, 0);
        // The swipe starts at x 400 and moves 15 px left every 30 ms for ten steps, ending at 250
        // for a 150 px drag. The list is drawn after each move so the row's offset is applied.
        long t = SystemClock.uptimeMillis();
        float y = item.getTop() + item.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, 400 - 15 * i, y, 0));
            list.draw(new Canvas(Bitmap.createBitmap(480, 2000, Bitmap.Config.ARGB_8888)));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, 250, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second of settling, the row's re_tag sits at about -160, within 1 px, so it has
        // snapped to the open position rather than staying at the 150 px dragged.
        assertEquals(-160f, item.findViewById(R.id.re_tag).getTranslationX(), 1f);

        // The delete action shown by the swipe removes the first address. One row stays on screen,
        // and the server keeps two entries, the first being the one checked below.
        item.findViewById(R.id.tv_delete).performClick();
        rows(activity, 1);
        assertEquals("中央大街8号", address(0).get("addressdetails").getAsString());
        assertEquals(2, ApiServer.list("address").size());
    }

    @Test
    public void tappingARowMakesItTheDefaultHere() throws Exception {
        // Tapping the row body of row 1 makes it the checked default on screen. The server check
        // reads its entry at index 0.
        row(activity, 1).findViewById(R.id.slide_itemView).performClick();
        rows(activity, 2);
        assertEquals(R.mipmap.choosecheck_fture, image(activity, 1, R.id.im_choose));
        assertEquals(R.mipmap.choosecheck_false, image(activity, 0, R.id.im_choose));
        assertTrue(address(0).get("is_default").getAsInt() == 1);
    }
}
