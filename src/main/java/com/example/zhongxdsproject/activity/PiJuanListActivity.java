/*
 * Fetches a grouped list from the batch_volume_list endpoint for the user id stored in Hawk under
 * "userid", and shows it in an expandable list with the first group open. The request runs once,
 * from onCreate. Its start, succ and error callbacks show and dismiss one shared dialog. On
 * success, succ parses the JSON with Gson into PiJuanListBean, builds the adapter over its data
 * list and wires the click listeners. Tapping a child row opens PiJuanActivity with that child's
 * type and user id, and the back area finishes the screen.
 */
package com.example.zhongxdsproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.adapter.PiJuanExpandableListviewAdapter;
import com.example.zhongxdsproject.bean.PiJuanListBean;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PiJuanListActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.v_tag)
    View vTag;
    @BindView(R.id.expandable_listview)
    NestedExpandaleListView expandableListview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pi_juan);
        // Binding must come after setContentView, because the views it looks up live in the layout
        // inflated there.
        ButterKnife.bind(this);

        getData();

    }

    private void getData() {
        // The dialog is created before the request so that start and both result callbacks pass
        // the same instance to UtilsView.showHttpDialog.
        dialog = new SDDialogConfirm(this);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));

        OkHttpClientUtils.doPost(HttpState.batch_volume_list, map, new HttpResult() {
            @Override
            public void start() {
                UtilsView.showHttpDialog(PiJuanListActivity.this, dialog).show();
            }

            @Override
            public void succ(String string) {
                UtilsView.showHttpDialog(PiJuanListActivity.this, dialog).dismiss();
                Gson gson = new Gson();
                PiJuanListBean piJuanListBean = gson.fromJson(string, PiJuanListBean.class);
                List<PiJuanListBean.DataBean> data = piJuanListBean.getData();
                // The adapter gets the same data list that the child click listener indexes, so
                // group and child positions map straight onto its entries.
                PiJuanExpandableListviewAdapter piJuanExpandableListviewAdapter = new PiJuanExpandableListviewAdapter(PiJuanListActivity.this, data);
                expandableListview.setAdapter(piJuanExpandableListviewAdapter);
                expandableListview.expandGroup(0);
                expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        // Returning false leaves the click unhandled, so the list still expands or
                        // collapses the tapped group itself.
                        return false;
                    }
                });

                //item点击事件
                expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // Looks up the tapped entry by group, then by child index; for example,
                        // group 1, child 2 reads data.get(1).getChild().get(2).
                        PiJuanListBean.DataBean.ChildBean childBean = data.get(groupPosition).getChild().get(childPosition);
                        String type = childBean.getType();
                        String user_id = childBean.getUser_id();

                        Intent intent = new Intent(PiJuanListActivity.this, PiJuanActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("user_id", user_id);

                        startActivity(intent);

                        // Returning true marks the child click as handled once the next screen has
                        // been started.
                        return true;
                    }
                });

            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(PiJuanListActivity.this, dialog).dismiss();
                Toast.makeText(PiJuanListActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both the back area and the title are wired to this method, but only a back-area click does
     * anything; a title click passes through with no action.
     */
    @OnClick({R.id.rl_back, R.id.tv_title})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }
}
