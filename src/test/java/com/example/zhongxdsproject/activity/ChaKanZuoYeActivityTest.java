package com.example.zhongxdsproject.activity;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.bean.ShiJuanListBean;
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
import org.robolectric.shadows.ShadowToast;

/** The rules of the teacher's feedback on a homework. */
@RunWith(RobolectricTestRunner.class)
public class ChaKanZuoYeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000002", "654321");
    }

    @Test
    public void aRefusalKeepsTheScreen() throws Exception {
        JsonObject row = ApiServer.list("task").get(2).getAsJsonObject();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChaKanZuoYeActivity.class)
                .putExtra("bean", new Gson().fromJson(row, ShiJuanListBean.DataBean.class));
        try (ActivityController<ChaKanZuoYeActivity> c = Robolectric.buildActivity(ChaKanZuoYeActivity.class, intent).setup()) {
            ChaKanZuoYeActivity activity = c.get();
            View root = root(activity);
            // The change to the row is made only after the screen has loaded and filled the name.
            idleUntil(() -> !text(root, R.id.tv_name).isEmpty());
            row.addProperty("is_do", "3");
            type(root, R.id.et_content, "很好");
            click(root, R.id.tv_save);
            idleUntil(() -> "该作业已批改".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(activity.isFinishing());
            // No result is set, and the row's content is still empty, so none of the typed text
            // was stored.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
            assertEquals("", row.get("content").getAsString());
        }
    }
}
