/*
 * Shows the current user's course punch-in card and lets them punch in at class start or class
 * end. onCreate binds the views, then init wires the buttons, starts a location request that fills
 * Latitude and Longitude, and calls data to load the course info. data's response fills the card
 * and sets the punch button's label. The button's click handler reads only that label to choose a
 * punch type. setdata posts that punch with the stored coordinates and the course ids from the
 * last loaded model, then calls data again so the label follows the server.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.MyPunchTheClockModel;
import com.example.zhongxdsproject.utils.BdLocationUtil;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.fanwe.library.view.CircleImageView;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPunchTheClockActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right1)
    TextView tv_right1;
    @BindView(R.id.im_head)
    CircleImageView im_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_banji)
    TextView tv_banji;
    @BindView(R.id.tv_kechengname)
    TextView tv_kechengname;
    @BindView(R.id.tv_kechengadress)
    TextView tv_kechengadress;
    @BindView(R.id.tv_kechengtime)
    TextView tv_kechengtime;
    @BindView(R.id.tv_kechengup)
    TextView tv_kechengup;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.tv_daka)
    TextView tv_daka;
    /**
     * Loading dialog shared by every request: each request shows it in start and dismisses it in
     * succ or error.
     */
    SDDialogConfirm dialog;
    /**
     * Set only by a successful data call, and setdata reads its course ids, so a punch depends on
     * an earlier load having succeeded.
     */
    MyPunchTheClockModel myPunchTheClockModel;
    /**
     * Coordinates sent with each punch; they stay 0 until a location result of the network type
     * arrives.
     */
    double Latitude = 0;
    double Longitude = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypunchtheclock);
        // Views must be bound before init, which sets their text and listeners.
        ButterKnife.bind(this);
        init();
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }

    public void init() {
        dialog = new SDDialogConfirm(this);
        tv_title.setText("打卡");
        tv_right1.setVisibility(View.VISIBLE);
        tv_right1.setText("打卡记录");
        tv_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyPunchTheClockActivity.this, MyPunchTheClockListActivity.class));
            }
        });
        tv_daka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label is the mode: the class-start label sends type 1 and the
                // class-end label sends type 2. Any other label, such as the disabled one set when
                // both punches exist, does nothing.
                if (tv_daka.getText().toString().equals("上课打卡")) {
                    setdata(1);
                } else if (tv_daka.getText().toString().equals("下课打卡")) {
                    setdata(2);
                }
            }
        });
        BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {


            @Override
            public void myLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                //到此处就能得到当前位置的相关信息
                if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                    Latitude = bdLocation.getLatitude();
                    Longitude = bdLocation.getLongitude();
                }
            }
        });
        data();
    }


    public void data() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.punch_info, map, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(MyPunchTheClockActivity.this, dialog).dismiss();
                myPunchTheClockModel = new Gson().fromJson(response, MyPunchTheClockModel.class);
                Glide.with(MyPunchTheClockActivity.this).load(myPunchTheClockModel.getData().getImg()).into(im_head);
                tv_name.setText(myPunchTheClockModel.getData().getUser_name());
                tv_banji.setText("班级:" + myPunchTheClockModel.getData().getClasses());
                tv_kechengname.setText(myPunchTheClockModel.getData().getTitle());
                tv_kechengadress.setText("上课地点:" + myPunchTheClockModel.getData().getAddress());
                tv_kechengtime.setText("上课时间:" + myPunchTheClockModel.getData().getTime());
                tv_kechengup.setText("上课打卡:" + myPunchTheClockModel.getData().getClass_begin());
                tv_down.setText("下课打卡:" + myPunchTheClockModel.getData().getClass_end());
                // An empty class-begin time means no start punch yet, so the button offers a start
                // punch; otherwise it offers an end punch. For example, begin "" gives the start
                // label, while begin set with end "" gives the end label.
                if (myPunchTheClockModel.getData().getClass_begin().equals("")) {
                    tv_daka.setText("上课打卡");
                } else {
                    tv_daka.setText("下课打卡");
                }
                // When both times are non-empty, the label chosen above is overridden and the
                // button is disabled.
                if (!myPunchTheClockModel.getData().getClass_begin().equals("") && !myPunchTheClockModel.getData().getClass_end().equals("")) {
                    tv_daka.setText("无法打卡");
                    tv_daka.setEnabled(false);
                }

            }

            @Override
            public void error(String error) {
                UtilsView.showHttpDialog(MyPunchTheClockActivity.this, dialog).dismiss();
                // On any failure the button is disabled and a dialog reports that there is no
                // course; both of the dialog's callbacks do nothing.
                tv_daka.setEnabled(false);
                tv_daka.setText("无法打卡");
                UtilsView.showDeleteDialog("提示", "没有课程！！！", "确定", "取消", MyPunchTheClockActivity.this, new DialogCallBack() {
                    @Override
                    public void succ(String url) {

                    }

                    @Override
                    public void error(String error) {

                    }
                });
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MyPunchTheClockActivity.this, dialog).show();
            }
        });
    }

    public void setdata(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        // Ids come from the model loaded by data; appending "" turns them into strings like the
        // other parameters.
        map.put("course_info_id", myPunchTheClockModel.getData().getCourse_info_id() + "");
        map.put("course_school_id", myPunchTheClockModel.getData().getCourse_school_id() + "");
        map.put("type", type + "");
        map.put("lng", Longitude + "");
        map.put("lat", Latitude + "");
        OkHttpClientUtils.doPost(HttpState.punch, map, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(MyPunchTheClockActivity.this, dialog).dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    Toast.makeText(MyPunchTheClockActivity.this, object.optString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The label is switched at once, but the data call that follows rewrites it from
                // the server's begin and end times.
                if (type == 1) {
                    tv_daka.setText("下课打卡");
                } else {
                    tv_daka.setText("上课打卡");
                }
                data();

            }

            @Override
            public void error(String error) {
                UtilsView.showHttpDialog(MyPunchTheClockActivity.this, dialog).dismiss();
                // A failed punch leaves the label unchanged, so the same punch type is sent on the
                // next tap.
                Toast.makeText(MyPunchTheClockActivity.this, error, Toast.LENGTH_LONG).show();


            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MyPunchTheClockActivity.this, dialog).show();
            }
        });
    }
}
