/*
 * Exercises the question screen end to end: paging through a question set, choosing and typing
 * answers, the answer sheet dialog, collecting a question, the running timer, submitting to the
 * report, and leaving with BACK. The static helpers are shared. student signs in and stores the
 * practice settings in Hawk, and open builds a screen and waits for its pager. turn, settle, page
 * and rows drive the main looper by hand in place of drawn frames. Many checks depend on looper
 * time, so the order of the idle calls matters.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.dialogWith;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.activity.BaoGaoActivity;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Job 1: answering a set page by page, the answer sheet, collecting, the timer, submitting and BACK. */
@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    @Before
    public void setUp() throws Exception {
        student();
        // As a module row leaves it before opening the set.
        Hawk.put("questiontag", "模块练习");
    }

    /** The student signed in, with the practice settings the home page leaves (from the index reply). */
    public static void student() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
        Hawk.put("numBeanID", "85");
        Hawk.put("modeBeanID", "88");
    }

    /** Opens a question screen as its caller does and waits until its pages are in. */
    public static <T extends Activity> T open(Class<T> screen, String... extras) throws Exception {
        Intent intent = new Intent();
        // Extras come in key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        final T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The host never tells the window it shows (and draws nothing); a phone does, and then the timer ticks.
        activity.findViewById(R.id.timer).dispatchWindowVisibilityChanged(View.VISIBLE);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Also stops waiting when the screen finishes, so a set that fails or is empty
                // returns a finishing activity instead of waiting on the pager adapter.
                return activity.isFinishing() || ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter() != null;
            }
        });
        // turn then lets the pager scroll to the page it opens on.
        turn(activity);
        return activity;
    }

    /** Lets layout run (the pager reports its page on layout). */
    public static void settle() {
        // Advances the main looper by 50 ms and runs anything posted within that time, layout
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the pager's page turn as the frames a phone draws would (the host draws none). */
    public static void turn(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // 40 steps of 20 ms give 800 ms of looper time; each computeScroll moves the pager's
        // scroller to the position for that moment.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pager.computeScroll();
        }
    }

    /** The page on screen. */
    public static View page(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page counts as on screen only when its left edge equals the scroll offset, so
            // mid-scroll no child matches and the error is thrown.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page on screen");
    }

    public static int icon(Activity activity) {
        // Returns the resource id the collect icon's drawable was created from, for example
        // R.mipmap.collect2 before collecting.
        return shadowOf(((ImageView) activity.findViewById(R.id.im_collect)).getDrawable()).getCreatedFromResId();
    }

    /** Taps row i of a list, laid out first. */
    public static void tapRow(RecyclerView list, int i) {
        settle();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, hence the
        // settle first.
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Taps 收藏 and waits for the icon to turn. */
    public static void collect(final Activity activity, final int turned) throws Exception {
        click(root(activity), R.id.im_collect);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // turned is the icon resource expected after the tap, compared through icon.
                return icon(activity) == turned;
            }
        });
    }

    public static void closed(final Activity activity) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Waits for the screen this one opens. */
    public static Intent next(final Activity activity) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued; getNextStartedActivity below removes it, so a
                // later call sees the next start.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String rowText(RecyclerView list, int i, int id) {
        // The row must already have a view holder, as rows and tapRow ensure by settling.
        return text(list.findViewHolderForAdapterPosition(i).itemView, id);
    }

    /** Waits until a list has n rows. */
    public static RecyclerView rows(Activity activity, int id, final int n) throws Exception {
        final RecyclerView list = activity.findViewById(id);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == n;
            }
        });
        // Settles after the count matches, so the rows also have view holders before callers read
        // them.
        settle();
        return list;
    }

    @Test
    public void answerCollectAndSubmitOpensTheReport() throws Exception {
        final QuestionActivity activity = open(QuestionActivity.class, "is_use", "1", "cat_id", "4", "category_id", "11", "ltem_id", "");
        View root = root(activity);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("职业理念", text(root, R.id.tv_tag));
        // The set holds five questions.
        assertEquals("5", text(root, R.id.tv_titleallnum));
        // The earlier replies (101 A, 102 A,B,) stand: it opens on the first blank one, a true/false question.
        assertEquals("3", text(root, R.id.tv_titlenum));
        assertEquals("(判断题)教师是学生学习的引导者和促进者。", text(page(activity), R.id.tv_title));
        // Taps row 1, the second option, as the answer to question 103.
        tapRow((RecyclerView) page(activity).findViewById(R.id.recyclerView), 1);

        click(root, R.id.bt_next);
        turn(activity);
        assertEquals("(简答题)教师职业道德规范中被称为“师德之魂”的是哪一条？", text(page(activity), R.id.tv_title));
        ((EditText) page(activity).findViewById(R.id.et_answer)).setText("关爱学生");
        click(root, R.id.bt_next);
        turn(activity);
        // On the last page, the next button reads as the submit label.
        assertEquals("立即交卷", text(root, R.id.bt_next));
        ((EditText) page(activity).findViewById(R.id.et_answer)).setText("1994");

        assertEquals(R.mipmap.collect2, icon(activity));
        collect(activity, R.mipmap.collect1);
        // The collected list now holds 105, the last question, after 101.
        assertTrue(ApiServer.list("collect").toString().contains("101,105,"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // 65 s of looper time shows as one minute and up to nine seconds, allowing for the time
        // spent opening the screen.
        assertTrue(text(root, R.id.timer).matches("00:01:0\\d"));

        click(root, R.id.im_datika);
        View sheet = dialogWith(R.id.ok).getWindow().getDecorView();
        tapRow((RecyclerView) sheet.findViewById(R.id.recyclerView), 0);
        turn(activity);
        // Row 0 of the sheet brings the pager back to page 0, where the up button only toasts that
        // this is the first question.
        assertEquals(0, pager.getCurrentItem());
        click(root, R.id.bt_up);
        assertEquals("第一题", ShadowToast.getTextOfLatestToast());

        click(sheet, R.id.ok);
        Intent next = next(activity);
        assertEquals(BaoGaoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The unfinished record is completed: 103 (B) is wrong, the rest but 102 right; 103 goes to the wrong book.
        assertEquals("1", next.getStringExtra("answer_id"));
        JsonObject record = ApiServer.list("record").get(0).getAsJsonObject();
        assertEquals(2, record.get("is_use").getAsInt());
        assertEquals(60, record.get("score").getAsInt());
        int use = record.get("use").getAsInt();
        // use is the seconds spent: the 65 seconds idled plus up to nine more for the steps around
        // the idle.
        assertTrue(use >= 65 && use < 75);
        // The wrong book now lists 102 and 103.
        assertTrue(ApiServer.list("wrong").toString().contains("102,103,"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithBlanksAsksAndEachButtonDoesWhatItSays() throws Exception {
        Hawk.put("questiontag", "快速练习");
        QuestionActivity leave = open(QuestionActivity.class, "is_use", "2", "cat_id", "3", "category_id", "", "ltem_id", "");
        assertEquals("快速练习", text(root(leave), R.id.tv_tag));
        leave.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        View ask = dialogWith(R.id.dialog_cancel).getWindow().getDecorView();
        // Six blanks are counted in this quick-practice set.
        assertEquals("您还有6题目未完成是否交卷?", text(ask, R.id.dialog_content));
        assertEquals("取消", text(ask, R.id.dialog_cancel));
        click(ask, R.id.dialog_cancel);
        assertTrue(leave.isFinishing());
        // Cancel leaves without submitting; three records exist afterwards.
        assertEquals(3, ApiServer.list("record").size());

        QuestionActivity submit = open(QuestionActivity.class, "is_use", "2", "cat_id", "3", "category_id", "", "ltem_id", "");
        submit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ask = dialogWith(R.id.dialog_ok).getWindow().getDecorView();
        assertEquals("確定", text(ask, R.id.dialog_ok));
        click(ask, R.id.dialog_ok);
        // The dialog's OK submits; the new record, the fourth, has answer_id 4 and is_use 1.
        assertEquals("4", next(submit).getStringExtra("answer_id"));
        assertEquals(1, ApiServer.list("record").get(3).getAsJsonObject().get("is_use").getAsInt());
    }

    @Test
    public void aSetThatFailsOrIsEmptyCloses() throws Exception {
        assertTrue(open(QuestionActivity.class, "is_use", "2", "cat_id", "4", "category_id", "12", "ltem_id", "").isFinishing());
        // Category 12 has no questions, so the screen toasts and closes.
        assertEquals("题库木有题", ShadowToast.getTextOfLatestToast());

        ApiServer.down = true;
        try {
            assertTrue(open(QuestionActivity.class, "is_use", "1", "cat_id", "4", "category_id", "11", "ltem_id", "").isFinishing());
        } finally {
            // down is static; finally restores it even when the assertion fails, so the rest of
            // the test and later tests reach the server.
            ApiServer.down = false;
        }
        // A failed load closes the screen with a different toast than an empty set.
        assertEquals("题库获取异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHourAndMoreCountsInFull() throws Exception {
        QuestionActivity activity = open(QuestionActivity.class, "is_use", "1", "cat_id", "4", "category_id", "11", "ltem_id", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        // After 61 minutes the timer adds an hour field: 1 hour, 1 minute and 0 to 9 seconds.
        assertTrue(text(root(activity), R.id.timer).matches("00:1:01:0\\d"));
        click(root(activity), R.id.im_datika);
        click(dialogWith(R.id.ok).getWindow().getDecorView(), R.id.ok);
        next(activity);
        int use = ApiServer.list("record").get(0).getAsJsonObject().get("use").getAsInt();
        // 61 minutes is 3660 seconds; the record's use must lie within ten seconds above that.
        assertTrue("use " + use, use >= 3660 && use < 3670);
    }
}
