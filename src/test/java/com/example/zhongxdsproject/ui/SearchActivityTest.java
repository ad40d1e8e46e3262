/*
 * Checks the question search screen against TestSupport.server() by typing a keyword into
 * search_keyword and tapping tv_search. The tests read the result rows with the helpers list and
 * tap, which other test classes also use. One test covers a keyword with four matches, one covers
 * an empty keyword and a keyword with no match, and one covers a reload through ListSupport.load,
 * which has to keep the same keyword.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static com.example.zhongxdsproject.fragment.FragmentOneTest.tap;
import static com.example.zhongxdsproject.ui.NoticeListActivityTest.list;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 8 of the home tab: searching questions by keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void keywordListsMatchingQuestions() throws Exception {
        try (ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup()) {
            View root = root(c.get());
            // The search runs on the typed text only when tv_search is clicked, so the type comes
            // first.
            type(root, R.id.search_keyword, "教师");
            click(root, R.id.tv_search);
            // Waits for the results list with the four matches that this keyword is expected to
            // bring.
            RecyclerView list = list(root, 4);
            tap(list, 0);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            // Row 0 is the first match, and its tag, title and source are read from the row's own
            // views.
            assertEquals("单选题", text(row, R.id.tv_tag));
            assertEquals("“以人为本”的学生观要求教师把学生看作", text(row, R.id.tv_title));
            assertEquals("来源:2023年上半年综合素质", text(row, R.id.tv_laiyuan));
            // The second row carries a different tag, so rows of mixed question types appear in
            // one result.
            assertEquals("判断题", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_tag));
            // After a search the keyword box is empty again, while the results stay in the list.
            assertEquals("", text(root, R.id.search_keyword));
        }
    }

    @Test
    public void emptyKeywordAndNoMatchAreTold() throws Exception {
        try (ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup()) {
            View root = root(c.get());
            // With nothing typed, the toast appears at once without any idling, because the screen
            // refuses the search before it sends a request.
            click(root, R.id.tv_search);
            assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

            type(root, R.id.search_keyword, "微积分");
            click(root, R.id.tv_search);
            // The no-match toast comes only after the server has answered, so the test polls for
            // it instead of reading it at once.
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "没有搜索到".equals(ShadowToast.getTextOfLatestToast());
                }
            });
            // A search that finds nothing leaves the adapter with zero rows.
            assertEquals(0, ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        }
    }

    @Test
    public void aReloadKeepsToTheKeyword() throws Exception {
        try (ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup()) {
            View root = root(c.get());
            type(root, R.id.search_keyword, "教师");
            click(root, R.id.tv_search);
            RecyclerView list = list(root, 4);
            // Runs the shared reload path with its flag set to true. The list still holds 4 rows
            // afterwards, the same count the keyword gave, so the reload searched the same keyword
            // again.
            ListSupport.load(c.get(), true);
            assertEquals(4, list.getAdapter().getItemCount());
        }
    }
}
