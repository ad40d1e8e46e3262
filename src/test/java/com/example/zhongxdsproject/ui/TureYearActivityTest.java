/*
 * Walks the past-exam screens for the signed-in student. The year list opens
 * TureYearChildrenActivity, and the paper list sends an intent that is checked with
 * FragmentOneChildrenTest.assertPractice. QuestionActivity is then built from that intent and
 * shows the paper's questions. Each activity's intent is kept in year and paper before its
 * controller closes, so the next screen can be built from it. The last test runs the shared
 * ListSupport.noRowToTap check over the true_question list.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.fragment.FragmentOneTest.tap;
import static com.example.zhongxdsproject.ui.NoticeListActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.fragment.FragmentOneChildrenTest;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 11 of the home tab: past exams, a year's papers, and a paper opened for practice. */
@RunWith(RobolectricTestRunner.class)
public class TureYearActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    @Test
    public void yearListsItsPapersAndAPaperOpensQuestions() throws Exception {
        Intent year;
        Intent paper;
        try (ActivityController<TureYearActivity> c = Robolectric.buildActivity(TureYearActivity.class).setup()) {
            // Waits for the two years and then taps the first one.
            RecyclerView years = list(TestSupport.root(c.get()), 2);
            tap(years, 0);
            // The year row shows how many papers that year has, two papers for the first year.
            assertEquals("2套", text(years.findViewHolderForAdapterPosition(0).itemView, R.id.tv_time));
            // The intent is kept here, because the controller is closed when the try block ends.
            year = shadowOf(c.get()).getNextStartedActivity();
        }
        assertEquals(TureYearChildrenActivity.class.getName(), year.getComponent().getClassName());
        try (ActivityController<TureYearChildrenActivity> c = Robolectric.buildActivity(TureYearChildrenActivity.class, year).setup()) {
            View root = TestSupport.root(c.get());
            // The paper screen is titled with the year taken from the intent.
            assertEquals("2023年", text(root, R.id.tv_title));
            RecyclerView papers = list(root, 2);
            tap(papers, 0);
            View row = papers.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("2023年上半年综合素质", text(row, R.id.tv_title));
            // The first paper has 3 questions, and the question pager below must show the same
            // number of pages.
            assertEquals("共3题", text(row, R.id.tv_num));
            assertEquals("总时间:120分钟", text(row, R.id.tv_time));
            // The first paper is not finished and the second one is, so the row shows each paper's
            // own state.
            assertEquals("未完成", text(row, R.id.tv_end));
            assertEquals("已完成", text(papers.findViewHolderForAdapterPosition(1).itemView, R.id.tv_end));

            paper = shadowOf(c.get()).getNextStartedActivity();
            // The paper row opens a practice screen, with the section title, the ids and the paper
            // id 201 that assertPractice compares.
            FragmentOneChildrenTest.assertPractice(paper, "历年真题", "1", "1", "", "201");
        }
        // The paper's own questions, under its title.
        Hawk.put("numBeanID", "84");
        Hawk.put("modeBeanID", "88");
        QuestionActivity questions = Robolectric.buildActivity(QuestionActivity.class, paper).setup().get();
        ViewPager pager = questions.findViewById(R.id.viewPager);
        // The pager gets its adapter only after the questions have loaded, so the test waits for
        // it.
        TestSupport.idleUntil(() -> pager.getAdapter() != null);
        assertEquals("2023年上半年综合素质", text(TestSupport.root(questions), R.id.tv_tag));
        // Three pages, one for each of the 3 questions counted in the paper's row.
        assertEquals(3, pager.getAdapter().getCount());
    }

    /** A load-more that fails is asked for again; a reload that fails leaves no row of the emptied list to tap. */
    @Test
    public void failedLoadsLoseNoPageAndLeaveNoRowToTap() throws Exception {
        // Runs the shared check on the true_question list with the arguments 0 and 2.
        ListSupport.noRowToTap(TureYearActivity.class, "true_question", 0, 2);
    }
}
