/*
 * Checks the homework upload screen with the teacher signed in and task 1. Saving with no image
 * gives a prompt toast. After KeChengXuexiActivityTest.pick supplies an image, the server rejects
 * the save with a not-found toast, the screen stays open, and task 1's is_do stays 1.
 */
package com.example.zhongxdsproject.activity;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;
import com.example.zhongxdsproject.ui.KeChengXuexiActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The homework upload's rules: an image is needed, and only the user's own task takes it. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadZuoYeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000002", "654321");
    }

    @Test
    public void uploadNeedsAnImageAndTheUsersTask() throws Exception {
        // No controller is kept, so this screen is not closed when the test ends.
        UpLoadZuoYeActivity screen = Robolectric.buildActivity(UpLoadZuoYeActivity.class, new Intent().putExtra("task_id", "1")).setup().get();
        click(root(screen), R.id.tv_save);
        // The missing image is caught before any request is made, so the toast is there at once.
        assertEquals("请选择一张图片", ShadowToast.getTextOfLatestToast());

        // Task 1 is the student's, not the teacher's.
        KeChengXuexiActivityTest.pick(screen);
        click(root(screen), R.id.tv_save);
        // The rejection arrives with the server reply, so the test idles until its toast appears.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "作业不存在".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(screen.isFinishing());
        // The refused upload leaves task 1's is_do at 1.
        assertEquals("1", ApiServer.list("task").get(0).getAsJsonObject().get("is_do").getAsString());
    }
}
