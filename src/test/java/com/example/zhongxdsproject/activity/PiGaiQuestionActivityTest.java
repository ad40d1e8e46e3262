/*
 * Tests the grading screen for one answer sheet against the ApiServer data. open builds the screen
 * for an answer_id and idles until the pager has an adapter or the screen is finishing. page finds
 * a question's page among the pager's children by title, and question reads a stored
 * batch_question row. The tests grade sheet 1 from its first ungraded question through the submit
 * on the last page. They also check that a graded or unknown sheet closes the screen with its own
 * toast, and that a submit the server refuses keeps the screen open and leaves the reply
 * unchanged.
 */
package com.example.zhongxdsproject.activity;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Grading job 3: one page per question, from the first ungraded one; the last page sends the grades. */
@RunWith(RobolectricTestRunner.class)
public class PiGaiQuestionActivityTest {

    @Before
    public void setUp() {
        // Gives each test the server data it reads and changes through ApiServer.list.
        TestSupport.server();
    }

    /** As PiJuanActivity opens it for a sheet; waits until the pages are built or the screen closes. */
    static ActivityController<PiGaiQuestionActivity> open(String answerId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PiGaiQuestionActivity.class).putExtra("answer_id", answerId);
        ActivityController<PiGaiQuestionActivity> c = Robolectric.buildActivity(PiGaiQuestionActivity.class, intent).setup();
        ViewPager pager = c.get().findViewById(R.id.viewPager);
        // Both conditions are needed because the pages come from a reply: an ungraded sheet gets
        // an adapter, while a graded or unknown sheet finishes instead and would never get one.
        idleUntil(() -> pager.getAdapter() != null || c.get().isFinishing());
        return c;
    }

    /** The page of the question with this title. */
    static View page(PiGaiQuestionActivity activity, String title) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Only pages the pager has attached are searched, so the title must be near the current
        // page. A title that is not found fails the test with that title as the message.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.tv_title).equals(title)) return pager.getChildAt(i);
        }
        throw new AssertionError(title);
    }

    static JsonObject question(int i) {
        // Rows are indexed in stored order; index 0 to 2 are sheet 1's questions and 3 belongs to
        // sheet 2.
        return ApiServer.list("batch_question").get(i).getAsJsonObject();
    }

    @Test
    public void gradesFromTheFirstUngradedQuestionAndSendsAllOnTheLastPage() throws Exception {
        try (ActivityController<PiGaiQuestionActivity> c = open("1")) {
            PiGaiQuestionActivity activity = c.get();
            View root = root(activity);
            ViewPager pager = activity.findViewById(R.id.viewPager);
            // Sheet 1's first question is already graded, so the pager starts at index 1 and the
            // header reads 2/3.
            assertEquals(1, pager.getCurrentItem());
            assertEquals("2/3", text(root, R.id.tv_titlenum) + "/" + text(root, R.id.tv_titleallnum));
            View second = page(activity, "提出解决问题的对策。");
            assertEquals("学生答案：增加编制，优化流程。", text(second, R.id.tv_reply));
            type(second, R.id.et_content, "对策可行");
            // Comment and score are typed into the second page before moving on, so they are sent
            // with the final submit.
            type(second, R.id.et_fraction, "9");

            click(root, R.id.bt_next);
            // Each pass idles one 16 ms frame and scrolls the pager by hand until it settles on
            // the last page.
            idleUntil(() -> {
                // A frame's draw moves a scrolling page (computeScroll); the host draws no frames, so the test does.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                pager.computeScroll();
                // The last page relabels the next button to the submit text, so both the index and
                // the label are waited for before typing there.
                return pager.getCurrentItem() == 2 && text(root, R.id.bt_next).equals("立即提交");
            });
            // Only a comment is typed on the last page; its empty score is stored as 0.
            type(page(activity, "以“服务”为题写一篇议论文。"), R.id.et_content, "结构完整");
            click(root, R.id.bt_next);
            // A successful submit closes the screen.
            idleUntil(activity::isFinishing);
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        }
        // The sheet is marked ended once all grades are sent.
        assertEquals("1", ApiServer.list("batch_sheet").get(0).getAsJsonObject().get("is_end").getAsString());
        // Row 0 keeps its seeded grade, row 1 has what was typed on the second page, and row 2 has
        // the last page's comment with score 0.
        String[][] graded = {{"要点齐全", "8"}, {"对策可行", "9"}, {"结构完整", "0"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(graded[i][0], question(i).get("reply").getAsString());
            assertEquals(graded[i][1], question(i).get("fraction").getAsString());
        }
    }

    @Test
    public void aGradedOrUnknownSheetClosesTheScreen() throws Exception {
        // Sheet 2 is marked graded before opening, so open returns once the screen is finishing.
        ApiServer.list("batch_sheet").get(1).getAsJsonObject().addProperty("is_end", "1");
        try (ActivityController<PiGaiQuestionActivity> c = open("2")) {
            assertTrue(c.get().isFinishing());
            assertEquals("没有需要批改的卷子", ShadowToast.getTextOfLatestToast());
        }
        // An answer_id with no sheet gets the fetch-error toast instead of the nothing-to-grade
        // one.
        try (ActivityController<PiGaiQuestionActivity> c = open("99")) {
            assertTrue(c.get().isFinishing());
            assertEquals("题库获取异常", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void previousStopsAtTheFirstPageAndARefusedSubmitStays() throws Exception {
        try (ActivityController<PiGaiQuestionActivity> c = open("2")) {
            PiGaiQuestionActivity activity = c.get();
            // Sheet 2 opens on its first page, so previous toasts instead of moving.
            click(root(activity), R.id.bt_up);
            assertEquals("第一题", ShadowToast.getTextOfLatestToast());

            // Marking the sheet graded after the screen opened makes the server refuse the submit
            // that next sends here. The screen must stay open and question row 3 must keep its
            // empty reply.
            ApiServer.list("batch_sheet").get(1).getAsJsonObject().addProperty("is_end", "1");
            click(root(activity), R.id.bt_next);
            idleUntil(() -> "该试卷已批改".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(activity.isFinishing());
            assertEquals("", question(3).get("reply").getAsString());
        }
    }
}
