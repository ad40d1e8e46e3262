/*
 * Walks the order screen from the class choice to payment: the course summary it shows, the order
 * it writes, the delivery addresses or self-pickup point, the checks made before submitting, and
 * the order details opened once WeChat reports payment. open builds the screen with the extras its
 * caller passes and settles it. lastOrder reads the newest order the server holds, so each test
 * compares against what its own submit wrote. ApiServer.down makes loads fail, and two tests use
 * it to check what survives a pause and resume.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.row;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.rowText;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.model.AdressModel;
import com.example.zhongxdsproject.server.ApiServer;
import com.example.zhongxdsproject.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the order - address or self-pickup, sales teacher number, WeChat pay, then the order's details. */
@RunWith(RobolectricTestRunner.class)
public class OrderInformationActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    /** As ChooseBanJiActivity opens it. */
    static ActivityController<OrderInformationActivity> open() throws Exception {
        // The shangkeAdress extra is what tv_shangkeadress later shows; the phone number travels
        // under the "password" key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInformationActivity.class).putExtra("kechengID", "101")
                .putExtra("username", "张同学").putExtra("password", "13800000001").putExtra("zuoweiid", "A3")
                .putExtra("banjiid", "11").putExtra("shangkeAdress", "哈尔滨一中1班A3");
        ActivityController<OrderInformationActivity> c = Robolectric.buildActivity(OrderInformationActivity.class, intent).setup();
        // Callers read views straight away, so the screen is settled before it is returned.
        settle();
        return c;
    }

    static JsonObject lastOrder() {
        JsonArray orders = ApiServer.list("order");
        // Takes the last element, which is the most recent order; with no orders, get(-1) throws.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void orderIsMadeUnpaidAndShownOnceWeChatReportsItPaid() throws Exception {
        try (ActivityController<OrderInformationActivity> c = open()) {
            OrderInformationActivity activity = c.get();
            View root = root(activity);
            assertEquals("教师资格面授班", text(root, R.id.tv_kechengname));
            assertEquals("2024.06.01-2024.06.30     40课时", text(root, R.id.tv_time));
            assertEquals("￥1980", text(root, R.id.tv_money));
            assertEquals("哈尔滨一中1班A3", text(root, R.id.tv_shangkeadress));

            type(root, R.id.et_teachernum, "T009");
            click(root, R.id.bt_qianzi);
            settle();
            JsonObject order = lastOrder();
            // The new order is the third, placed for user 1 with the typed teacher number as
            // sale_id.
            assertEquals("3", order.get("order_id").getAsString());
            assertEquals("1", order.get("user_id").getAsString());
            assertEquals("T009", order.get("sale_id").getAsString());
            // Delivery writes the default address, name and phone as one string into take_address,
            // and writes the class as school plus class name.
            assertEquals("黑龙江省哈尔滨市南岗区学府路1号张同学13800000001", order.get("take_address").getAsString());
            assertEquals("哈尔滨一中 1班", order.get("class_id").getAsString());
            // No WeChat app here: the request goes nowhere and the order stays unpaid.
            assertEquals(2, order.get("is_end").getAsInt());
            // Nothing is started until the pay result arrives.
            assertNull(shadowOf(activity).getNextStartedActivity());

            // The test plays WeChat: a successful pay response.
            PayResp paid = new PayResp();
            // errCode 0 marks a successful WeChat pay response.
            paid.errCode = 0;
            try (ActivityController<WXPayEntryActivity> pay = Robolectric.buildActivity(WXPayEntryActivity.class,
                    WeChatLoginTest.response(paid, WXPayEntryActivity.class)).setup()) {
                // The pay entry screen finishes itself after handling the response.
                assertTrue(pay.get().isFinishing());
            }
            Intent details = shadowOf(activity).getNextStartedActivity();
            assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("3", details.getStringExtra("order_id"));
            // Paying closes the order screen after it starts OrderDetailsActivity with the order's
            // id.
            assertTrue(activity.isFinishing());
            try (ActivityController<OrderDetailsActivity> d = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup()) {
                settle();
                // The details screen shows the same order_sn that the server stored for the order.
                assertEquals(order.get("order_sn").getAsString(), text(root(d.get()), R.id.tv_ordernum));
                assertEquals("教师资格面授班", text(root(d.get()), R.id.tv_kechengname));
            }
        }
    }

    @Test
    public void addressesSelfPickupAndRequiredFields() throws Exception {
        try (ActivityController<OrderInformationActivity> c = open()) {
            OrderInformationActivity activity = c.get();
            View root = root(activity);
            RecyclerView list = root.findViewById(R.id.recyclerView);
            // Two saved addresses load into the delivery list.
            assertEquals(2, list.getAdapter().getItemCount());

            // The default address deleted, none is chosen.
            row(list, 0).findViewById(R.id.tv_delete).performClick();
            settle();
            assertEquals(1, list.getAdapter().getItemCount());
            // Deleting row 0 removes it on the server too, so address 2 is now first.
            assertEquals("2", ApiServer.list("address").get(0).getAsJsonObject().get("address_id").getAsString());
            click(root, R.id.bt_qianzi);
            // The teacher number is checked before the address, so the address toast appears only
            // once T009 is typed.
            assertEquals("请输入销售老师编号", ShadowToast.getTextOfLatestToast());
            type(root, R.id.et_teachernum, "T009");
            click(root, R.id.bt_qianzi);
            assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

            row(list, 0).findViewById(R.id.tv_bianji).performClick();
            Intent edit = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChageAdressActivity.class.getName(), edit.getComponent().getClassName());
            // Editing passes the whole address row as a Serializable AdressModel.DataBean under
            // "adress".
            assertEquals("2", ((AdressModel.DataBean) edit.getSerializableExtra("adress")).getAddress_id());
            click(root, R.id.bt_addadress);
            assertEquals(AddAdressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            // Self-pickup from the pickup point.
            click(root, R.id.rb_2);
            // rb_2 swaps the list contents for the pickup point.
            assertEquals("哈尔滨 学府路1号", rowText(list, 0, R.id.tv_adress));
            click(root, R.id.bt_qianzi);
            settle();
            assertEquals(2, lastOrder().get("order_mode").getAsInt());
            // Self-pickup writes order_mode 2 and puts the pickup point's place and contact
            // details into take_address, although no delivery address is chosen.
            assertEquals("哈尔滨 学府路1号 教学点 教务处 0451-86000000", lastOrder().get("take_address").getAsString());
        }
    }

    @Test
    public void submitWaitsForTheOrderInfo() throws Exception {
        // down is a static flag, so the loads made while the screen opens fail.
        ApiServer.down = true;
        try (ActivityController<OrderInformationActivity> c = open()) {
            // Back from another screen, the addresses load; the order info failed.
            ApiServer.down = false;
            // A pause and resume brings the addresses back; the test then checks that submitting
            // still adds no order.
            c.pause().resume();
            settle();
            int orders = ApiServer.list("order").size();
            type(root(c.get()), R.id.et_teachernum, "T009");
            click(root(c.get()), R.id.bt_qianzi);
            settle();
            // The order count is unchanged: submitting without the order info writes nothing.
            assertEquals(orders, ApiServer.list("order").size());
        }
    }

    @Test
    public void comingBackKeepsTheChosenWayAndNoStaleAddresses() throws Exception {
        try (ActivityController<OrderInformationActivity> c = open()) {
            View root = root(c.get());
            RecyclerView list = root.findViewById(R.id.recyclerView);
            click(root, R.id.rb_2);
            c.pause().resume();
            settle();
            // Self-pickup survives the trip away: row 0 still shows the pickup point.
            assertEquals("哈尔滨 学府路1号", rowText(list, 0, R.id.tv_adress));

            // Delivery again; its addresses fail to reload on the way back: none are left to tap.
            click(root, R.id.rb_1);
            assertEquals(2, list.getAdapter().getItemCount());
            ApiServer.down = true;
            c.pause().resume();
            settle();
            // The failed reload empties the list rather than keeping the two earlier rows.
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }
}
