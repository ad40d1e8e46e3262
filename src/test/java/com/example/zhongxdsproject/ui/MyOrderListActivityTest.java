/*
 * Signs in before each test and checks the order list and the logistics list reached from its
 * tv_right1 button. On both lists, tapping delete on the second row raises the same
 * wait-for-completion toast. Deleting the first row goes through a confirm dialog and leaves one
 * row and one server entry. A row tap on the orders opens OrderDetailsActivity for order "2",
 * whose fields are waited for and compared. A row tap on logistics opens LogisticsDetailsActivity
 * for record "2".
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.ui.ListSupport.ok;
import static com.example.zhongxdsproject.ui.ListSupport.row;
import static com.example.zhongxdsproject.ui.ListSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 1: my orders (delete a finished one, open the details) and job 2: logistics. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    @Test
    public void finishedOrderIsDeletedUnfinishedIsKept() throws Exception {
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        rows(activity, 2);
        assertEquals("订单编号:202405200001", ListSupport.text(activity, 0, R.id.tv_ordernum));
        assertEquals("未完成", ListSupport.text(activity, 1, R.id.tv_ifinish));

        row(activity, 1).findViewById(R.id.tv_delete).performClick();
        assertEquals("请等待完成在进行删除操作", ShadowToast.getTextOfLatestToast());
        // The refused delete must not leave a confirm dialog open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        row(activity, 0).findViewById(R.id.tv_delete).performClick();
        ok("删除订单");
        // The remaining row is the second order, which the server also keeps, under order_id "2".
        rows(activity, 1);
        assertEquals("综合素质网络课", ListSupport.text(activity, 0, R.id.tv_ordertitle));
        assertEquals(1, ApiServer.list("order").size());
        assertEquals("2", ApiServer.list("order").get(0).getAsJsonObject().get("order_id").getAsString());
    }

    @Test
    public void failedLoadsLoseNoOrderNorLogistics() throws Exception {
        // Both lists pass 2 as the last argument, matching the two rows each shows in the tests
        // below.
        ListSupport.noRowToTap(MyOrderListActivity.class, "order", 0, 2);
        ListSupport.noRowToTap(MylogisticsActivity.class, "logistics", 0, 2);
    }

    @Test
    public void rowOpensTheOrderDetails() throws Exception {
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        rows(list, 2);
        row(list, 1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("order_id"));

        final OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        final View root = root(activity);
        // The details arrive after setup, so the course name is waited for before the other fields
        // are read.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(root, R.id.tv_kechengname).equals("综合素质网络课");
            }
        });
        // The start and end dates are joined by a hyphen, with four spaces before the lesson
        // hours. The address field puts name and phone on one line and the place on the next.
        assertEquals("2024-06-01-2024-12-01    60课时", text(root, R.id.tv_time));
        assertEquals("YQ2", text(root, R.id.tv_tuijianma));
        assertEquals("资料自取", text(root, R.id.tv_kuaidipeisong));
        assertEquals("张同学    13800000001\n哈尔滨 学府路1号 教学点", text(root, R.id.tv_adressdetail));
        assertEquals("202406150002", text(root, R.id.tv_ordernum));
    }

    @Test
    public void logisticsDeletesAFinishedRecordAndOpensDetails() throws Exception {
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        // tv_right1 on the orders screen starts the logistics screen, which is built from that
        // started intent.
        orders.findViewById(R.id.tv_right1).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        MylogisticsActivity activity = Robolectric.buildActivity(MylogisticsActivity.class, next).setup().get();
        rows(activity, 2);
        row(activity, 1).findViewById(R.id.tv_delete).performClick();
        assertEquals("请等待完成在进行删除操作", ShadowToast.getTextOfLatestToast());

        row(activity, 0).findViewById(R.id.tv_delete).performClick();
        ok("删除订单记录");
        rows(activity, 1);
        assertEquals(1, ApiServer.list("logistics").size());

        row(activity, 0).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // After the first record is deleted, row 0 is the record with id "2".
        assertEquals("2", next.getStringExtra("wuliu_id"));
        LogisticsDetailsActivity details = Robolectric.buildActivity(LogisticsDetailsActivity.class, next).setup().get();
        assertEquals("物流详情", text(root(details), R.id.tv_title));
        // The logistics details screen must list exactly one entry.
        rows(details, 1);
    }
}
