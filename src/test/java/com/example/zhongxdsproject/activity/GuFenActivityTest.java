package com.example.zhongxdsproject.activity;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static com.example.zhongxdsproject.ui.NoticeListActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.bean.GufenBean;
import com.example.zhongxdsproject.fragment.FragmentOneTest;
import com.example.zhongxdsproject.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 10 of the home tab: the score estimate with its post and region pickers. */
@RunWith(RobolectricTestRunner.class)
public class GuFenActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    /** Opens the estimate and waits for its options (assessment_add_info). */
    static ActivityController<GuFenActivity> open() throws Exception {
        ActivityController<GuFenActivity> c = Robolectric.buildActivity(GuFenActivity.class).setup();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Assumes setup has already shown a dialog; the wait ends once it has closed.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return c;
    }

    /** In a picker opened by this tap, takes the item of the left-hand group; returns the result the picker gave. */
    static Intent pick(Activity gufen, int button, Class<?> picker, int group, int item) {
        click(root(gufen), button);
        // The tap must start the picker for a result. The recorded intent is also the request
        // intent given back in receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(gufen).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(picker.asSubclass(Activity.class), started.intent).setup()) {
            ListView left = c.get().findViewById(R.id.lv_left);
            // Passing group as both position and id selects that left entry, which fills the right
            // list.
            left.performItemClick(null, group, group);
            ListView right = c.get().findViewById(R.id.lv_right);
            // Outside a window nothing lays the right list out, so it is measured and laid out by
            // hand at 600 by 2000 px before child 0 can exist.
            right.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            right.layout(0, 0, 600, 2000);
            // Child 0 of the right list holds the grid of items for the chosen group.
            ViewGroup grid = right.getChildAt(0).findViewById(R.id.gridView);
            grid.getChildAt(item).findViewById(R.id.ll_item).performClick();
            assertTrue(c.get().isFinishing());
            // 100 is the result code both pickers answer with, and the same code is passed on to
            // the estimate screen.
            assertEquals(100, shadowOf(c.get()).getResultCode());
            Intent result = shadowOf(c.get()).getResultIntent();
            // Delivers the picker's result to the estimate screen's onActivityResult, as if the
            // picker had returned.
            shadowOf(gufen).receiveResult(started.intent, 100, result);
            return result;
        }
    }

    @Test
    public void chosenPostRegionAndScoreGiveTheRanking() throws Exception {
        try (ActivityController<GuFenActivity> c = open()) {
            GuFenActivity gufen = c.get();
            View root = root(gufen);
            // First post group, first item.
            Intent post = pick(gufen, R.id.tv_gangwei, ChooseGangWeiActivity.class, 0, 0);
            assertEquals("1", post.getStringExtra("cat_id"));
            assertEquals("小学教师  语文", text(root, R.id.tv_gangwei));

            // The region picker answers as enrolment (ChooseBanJiActivity) reads it too.
            Intent region = pick(gufen, R.id.tv_diqu, ChooseProvinceActivity.class, 1, 0);
            assertEquals("3", region.getStringExtra("china_id"));
            assertEquals("长春市", region.getStringExtra("city"));
            assertEquals("朝阳区", region.getStringExtra("area"));
            assertEquals("长春市  朝阳区", text(root, R.id.tv_diqu));

            type(root, R.id.et_score, "80");
            click(root, R.id.bt_submit);
            RecyclerView ranking = list(root, 3);
            FragmentOneTest.tap(ranking, 0);
            // Each expected row is rank, name and score. The entered 80 ranks second, between 86
            // and 72.
            String[][] rows = {{"1", "王同学", "86"}, {"2", "张同学", "80"}, {"3", "赵同学", "72"}};
            for (int i = 0; i < rows.length; i++) {
                View row = ranking.findViewHolderForAdapterPosition(i).itemView;
                assertEquals(rows[i][0], text(row, R.id.tv_num));
                assertEquals(rows[i][1], text(row, R.id.tv_name));
                assertEquals(rows[i][2], text(row, R.id.tv_score));
            }
        }
    }

    @Test
    public void submitNeedsPostRegionAndScore() throws Exception {
        try (ActivityController<GuFenActivity> c = open()) {
            GuFenActivity gufen = c.get();
            click(root(gufen), R.id.bt_submit);
            assertEquals("请选择岗位", ShadowToast.getTextOfLatestToast());
            // Calls onActivityResult directly with request codes 1 and then 2, skipping the
            // pickers. Each step moves the refusal on to the next missing field: post, then
            // region, then score.
            gufen.onActivityResult(1, 100, new Intent().putExtra("cat_id", "1").putExtra("title", "小学教师  语文"));
            click(root(gufen), R.id.bt_submit);
            assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
            // This region result carries "name" for the shown text, unlike the picker's city and
            // area extras.
            gufen.onActivityResult(2, 100, new Intent().putExtra("china_id", "1").putExtra("name", "哈尔滨市  南岗区"));
            click(root(gufen), R.id.bt_submit);
            assertEquals("请输入分数", ShadowToast.getTextOfLatestToast());
            assertEquals(3, ApiServer.list("estimate").size());
        }
    }

    @Test
    public void aGroupWithNothingInItShowsNoRow() throws Exception {
        try (ActivityController<GuFenActivity> c = open()) {
            for (int button : new int[]{R.id.tv_gangwei, R.id.tv_diqu}) {
                click(root(c.get()), button);
                // Takes the picker's launch intent without running the picker, so its data can be
                // emptied first.
                Intent intent = shadowOf(c.get()).getNextStartedActivityForResult().intent;
                // The first post group and the first region group come without any item.
                GufenBean.DataBean data = (GufenBean.DataBean) intent.getSerializableExtra("data");
                // Both first groups are emptied on each pass, so the same steps serve either
                // picker.
                data.getCat().get(0).getChild().clear();
                data.getChina().get(0).getChild().clear();
                Class<? extends Activity> picker = button == R.id.tv_gangwei ? ChooseGangWeiActivity.class : ChooseProvinceActivity.class;
                try (ActivityController<? extends Activity> p = Robolectric.buildActivity(picker, intent).setup()) {
                    ListView right = p.get().findViewById(R.id.lv_right);
                    right.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                    right.layout(0, 0, 600, 2000);
                    // The picker opens on group 0, which is now empty, so the right list lays out
                    // no row at all.
                    assertEquals(0, right.getChildCount());
                }
            }
        }
    }
}
