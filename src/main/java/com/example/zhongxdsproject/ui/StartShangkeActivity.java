/*
 * Shows the teacher's course list and starts a live class for the courses they tick. The list is
 * loaded page by page from open_punch_list, and the pull-to-refresh layout drives the paging
 * through the shared page counter FirstResult and the shared list. When the button is tapped, the
 * code checks the Android version and then the overlay permission. It then joins the ids of the
 * ticked rows and opens KaiShiZhiBo with them. Static helpers ask for the overlay permission and
 * report the result through OnWindowPermissionListener.
 */
package com.example.zhongxdsproject.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.TeacherKeChengChooseAdapter;
import com.example.zhongxdsproject.anchor.KaiShiZhiBo;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.TeacherChooseModel;
import com.example.zhongxdsproject.utils.MyToast;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartShangkeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    TeacherKeChengChooseAdapter mAdapter;
    /**
     * Backing list shared by the adapter and the paging code: refresh clears it, and each
     * successful page is appended to it.
     */
    private List<TeacherChooseModel.DataBean> list = new ArrayList<>();
    SDDialogConfirm dialog;
    /**
     * Page number sent as "page". It starts at 1, is reset to 1 on refresh and goes up by one on
     * each load-more.
     */
    int FirstResult = 1;
    double Latitude = 0;
    double Longitude = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_startdaka);
        // Must run before init, because init dereferences the bound views.
        ButterKnife.bind(this);
        init();
        // Overwrites these three Hawk keys every time this screen is created.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
        


    }

    private boolean checkScrRecordPermission() {
        boolean result = false;

        // Returns true only on API 21 (Lollipop) and above, which matches the 5.0 message shown
        // when it returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public void init() {
        tv_title.setText("选择课程");

        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the list and notifying before the request makes stale rows disappear at
                // once, and page 1 is then appended to an empty list.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult=1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // The page is raised before the request. If the request fails, error() lowers it
                // again so the same page is asked for next time.
                FirstResult++;
                data();


            }
        });
        // The adapter wraps the same list instance that data() appends to, so notifyDataSetChanged
        // is enough to show new rows.
        mAdapter = new TeacherKeChengChooseAdapter(R.layout.adapter_teachershangkechoose, list);

        recyclerView.setAdapter(mAdapter);
        // The empty view is inflated without a parent, so it is added to the RecyclerView's parent
        // with full-size centred params before being registered with setEmptyView.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(view, params);
        recyclerView.setEmptyView(view);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // The first page loads here. The adapter is already attached, so the success callback can
        // notify it.
        data();
        create_group();
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!checkScrRecordPermission()) {
                    Toast.makeText(getApplicationContext(), "当前安卓系统版本过低，仅支持5.0及以上系统", Toast.LENGTH_SHORT).show();
                } else {
                    // If the overlay permission is missing, checkPermission has already opened the
                    // settings screen, and the user must tap again after granting it.
                    if (!checkPermission(StartShangkeActivity.this)) {

                        return;
                    } else {
                        String course_school_id = "";
                        int first = -1;
                        // Collects every ticked row's id followed by "_" and remembers the index
                        // of the first ticked row. For example, ticked ids 7 and 9 give "7_9_"
                        // with first pointing at the row for 7.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isHasChecked()) {
                                course_school_id += list.get(i).getCourse_school_id() + "_";
                                if (first < 0) {
                                    first = i;
                                }

                            }
                        }
                        // An empty string means no row was ticked, and first is still -1, so
                        // returning here keeps list.get(first) from being reached.
                        if (TextUtils.isEmpty(course_school_id)) {
                            MyToast.show(StartShangkeActivity.this,"请选择课程");
                            return;
                        }
                       // Drops the trailing "_", so "7_9_" becomes "7_9".
                       String  school_ids = course_school_id.substring(0, course_school_id.length() - 1);
                        // course_info_id comes from the first checked row.
                        startActivity(new Intent(StartShangkeActivity.this, KaiShiZhiBo.class)
                                .putExtra("course_school_id",school_ids)
                                .putExtra("course_info_id",""+list.get(first).getCourse_info_id())
                                );
                    }
                }
            }
        });

    }

    /**
     * Posts the stored user id to create_group. All three callbacks are empty, so the reply has no
     * effect on this screen.
     */
    public void create_group() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.create_group, map, new HttpResult() {
            @Override
            public void error(String e) {

            }

            @Override
            public void succ(String result) {

            }

            @Override
            public void start() {

            }
        });
    }

    /**
     * Requests page FirstResult of the type-1 list for the stored user. A progress dialog is shown
     * in start() and dismissed in both outcomes.
     */
    public void data() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("type", "1");
        map.put("page", FirstResult + "");
        OkHttpClientUtils.doPost(HttpState.open_punch_list, map, new HttpResult() {
            @Override
            public void succ(String result) {

                UtilsView.showHttpDialog(StartShangkeActivity.this, dialog).dismiss();
                TeacherChooseModel model = new Gson().fromJson(result, TeacherChooseModel.class);
                // A response with fewer than 10 items is treated as the last page, so load-more is
                // switched off. A refresh does not switch it on again; only init does.
                if (model == null || model.getData().size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Rows are appended rather than replaced, so the list grows across load-more
                // pages.
                list.addAll(model.getData());
                mAdapter.notifyDataSetChanged();
                // Both finish calls run whichever gesture started the request, so the refresh or
                // load-more spinner always stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // Only when nothing has been loaded at all is the server's message shown as a
                // toast.
                if(list.size()==0){
                    MyToast.show(StartShangkeActivity.this,model.getMessage());
                }

            }

            @Override
            public void error(String e) {
                UtilsView.showHttpDialog(StartShangkeActivity.this, dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Page 1 is never lowered, so a failed refresh retries page 1.
                if (FirstResult > 1) {
                    FirstResult--;
                }
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(StartShangkeActivity.this, dialog).show();

            }
        });

    }




    /**
     * 申请叠加权限
     */
    public static boolean checkPermission(Activity activity) {

        // Below API 23 this always returns true. On 23 and above, without overlay permission, it
        // opens that app's overlay settings with request code 0 and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                Toast.makeText(activity, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), 0);
                return false;
            }
        }
        return true;
    }

    /**
     * Matches request code 0 from checkPermission. Success is decided by checking canDrawOverlays
     * again, not by resultCode, so a user who grants the permission and presses back still counts
     * as a success. A null listener only gets the toast.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnWindowPermissionListener listener) {
        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
                Toast.makeText(activity.getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onFailure();
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }
    }

    /**
     * Callback for onActivityResult: exactly one of its methods is called per matching result.
     */
    public interface OnWindowPermissionListener {
        void onSuccess();

        void onFailure();
    }

}
