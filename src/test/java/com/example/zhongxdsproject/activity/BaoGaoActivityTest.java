/*
 * Robolectric tests of the report screen. setUp runs QuestionActivityTest.student() and stores a
 * question tag in Hawk. open launches the report for an answer id and idles until the set name
 * fills in or a toast appears. The tests then read the score fields, the knowledge tree, the
 * answer grid and the intents started from the two analysis buttons.
 */
package com.example.zhongxdsproject.activity;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.next;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.rows;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.student;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 2: the report of a submitted set, and its ways into the analysis. */
@RunWith(RobolectricTestRunner.class)
public class BaoGaoActivityTest {

    @Before
    public void setUp() throws Exception {
        student();
        // With this tag the ranking row stays hidden, as the first test checks. The second test
        // stores 模拟考试 instead, before opening, to make it show.
        Hawk.put("questiontag", "模块练习");
    }

    static BaoGaoActivity open(String answerId) throws Exception {
        final BaoGaoActivity activity = Robolectric.buildActivity(BaoGaoActivity.class, new Intent().putExtra("answer_id", answerId)).setup().get();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either signal ends the wait: a filled name for a known answer, or a toast for an
                // unknown one such as "99".
                return !text(root(activity), R.id.tv_juanmingcheng).isEmpty() || ShadowToast.getLatestToast() != null;
            }
        });
        return activity;
    }

    /**
     * Returns the resource id that the cell's tv_num background was built from, which tells the
     * right and wrong backgrounds apart. The holder at i must already be laid out.
     */
    static int background(RecyclerView grid, int i) {
        return shadowOf(grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_num).getBackground()).getCreatedFromResId();
    }

    @Test
    public void reportShowsTheScoresTreeAndGridAndOpensTheAnalysis() throws Exception {
        BaoGaoActivity activity = open("1");
        View root = root(activity);
        assertEquals("职业理念", text(root, R.id.tv_juanmingcheng));
        assertEquals("2024-06-05 20:00", text(root, R.id.tv_jiaojuanshijian));
        assertEquals("20", text(root, R.id.tv_defen));
        assertEquals("100", text(root, R.id.tv_zongfen));
        assertEquals("5分0秒", text(root, R.id.tv_yongshi));
        assertEquals("1", text(root, R.id.tv_dadui));
        assertEquals("20.0分", text(root, R.id.tv_quanzhan_pingjun));
        assertEquals(View.GONE, root.findViewById(R.id.ll_paiming).getVisibility());
        ExpandableListAdapter tree = ((ExpandableListView) root.findViewById(R.id.expandable_listview)).getExpandableListAdapter();
        assertEquals("综合素质", tree.getGroup(0));
        assertEquals("职业理念", tree.getChild(0, 0));
        // The grid holds five answer cells. The first is the one right answer counted in tv_dadui,
        // and the second is wrong.
        RecyclerView grid = rows(activity, R.id.two_recyclerView, 5);
        assertEquals(R.mipmap.pic_baogao_right_bg, background(grid, 0));
        assertEquals(R.mipmap.pic_baogao_wrong_bg, background(grid, 1));

        // The wrong-only analysis sends type "2" and the full analysis sends type "1". Both open
        // JieXiActivity with the answer id.
        click(root, R.id.ll_cuotijiexi);
        Intent wrong = next(activity);
        assertEquals(JieXiActivity.class.getName(), wrong.getComponent().getClassName());
        assertEquals("1", wrong.getStringExtra("answer_id"));
        assertEquals("2", wrong.getStringExtra("type"));
        click(root, R.id.ll_quanbujiexi);
        assertEquals("1", next(activity).getStringExtra("type"));
    }

    @Test
    public void aMockExamsReportRanksAndAnUnknownOneIsRefused() throws Exception {
        Hawk.put("questiontag", "模拟考试");
        View root = root(open("2"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_paiming).getVisibility());
        assertEquals("1", text(root, R.id.tv_paiming));
        assertEquals("0", text(root, R.id.tv_fenshu));

        // An unknown id shows no data, only the 没有数据 toast; open returns as soon as that toast
        // exists.
        open("99");
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }
}
