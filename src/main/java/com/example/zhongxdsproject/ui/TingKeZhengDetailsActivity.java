/*
 * Shows the full card together with a live clock. data sends the same HttpState.my_card request
 * with the stored user id as TingKeZhengActivity does, then fills the same fields plus a code
 * image, a logo, the seat number and an expiry line. onCreate draws the date and time once. After
 * that TimeThread sleeps one second per loop and sends a message with what 1 to mHandler. mHandler
 * redraws riqi, time_h, time_m and time_s on the thread that created it, using the same formatting
 * code as onCreate.
 */
package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.TingKeZhengModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TingKeZhengDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.im_head)
    ImageView im_head;
    @BindView(R.id.tv_kechengtitle)
    TextView tv_kechengtitle;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_riqi)
    TextView tv_riqi;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_banji)
    TextView tv_banji;
    @BindView(R.id.tv_zuoweihao)
    TextView tv_zuoweihao;
    @BindView(R.id.time_h)
    TextView time_h;
    @BindView(R.id.time_m)
    TextView time_m;
    @BindView(R.id.time_s)
    TextView time_s;
    @BindView(R.id.riqi)
    TextView riqi;
    @BindView(R.id.guoqi_time)
    TextView guoqi_time;
    @BindView(R.id.im_qrcode)
    ImageView im_qrcode;
    @BindView(R.id.im_gongsiqrcode)
    ImageView im_gongsiqrcode;

    /**
     * Created in init before data, so the start callback already has a dialog to show.
     */
    SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tingkezhengdetails);
        // Views must be bound before init and before the clock fields are first written.
        ButterKnife.bind(this);

        init();

        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);

        // The pattern gives a four-digit year, then a zero-padded month and day, each followed by
        // its unit character, with spaces in between.
        SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy 年 MM 月 dd 日");
        String riqistring = sdf0.format(new Date());
        riqi.setText(riqistring);

        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
        // Formatting as HH:mm:ss and then splitting on ':' always gives three parts: for example
        // 09:05:07 becomes "09", "05", "07", so indexes 0 to 2 hold the 24-hour hour, the minute
        // and the second.
        String[] timestringarray = sdf1.format(new Date()).split(":");
        time_h.setText(timestringarray[0]);
        time_m.setText(timestringarray[1]);
        time_s.setText(timestringarray[2]);

        // The thread starts after the first draw, so the first redraw comes about one second
        // later.
        TimeThread timeThread = new TimeThread();
        timeThread.start();

    }

    // Refreshes the displayed date and clock once per tick from TimeThread
    private Handler mHandler = new Handler(){
        // mHandler is created during field initialisation with the no-argument constructor, which
        // ties it to the thread that builds the activity; that is the thread this method runs on
        // and that changes the TextViews. Only what == 1 is handled, and that is the only value
        // TimeThread sends.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy 年 MM 月 dd 日");
                String riqistring = sdf0.format(new Date());
                riqi.setText(riqistring);

                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
                String[] timestringarray = sdf1.format(new Date()).split(":");
                time_h.setText(timestringarray[0]);
                time_m.setText(timestringarray[1]);
                time_s.setText(timestringarray[2]);
            }
        }
    };

    // Posts a tick to mHandler every second
    class TimeThread extends Thread{
        @Override
        public void run() {
            // The loop has no exit condition; an interrupt is caught, printed, and the loop goes
            // on.
            while (true){
                try {
                    Thread.sleep(1000);
                    // Each tick sends a new Message that carries only what = 1; all the display
                    // values are computed in the handler.
                    Message message = new Message();
                    message.what =1;
                    mHandler.sendMessage(message);
                }catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void init(){
        dialog = new SDDialogConfirm(this);
        tv_title.setText("听课证");
        data();
    }

    public void data(){
        Map params = new HashMap<>();
        params.put("user_id",Hawk.get("userid"));

        // The request matches the summary screen: only user_id, read from Hawk under "userid".
        OkHttpClientUtils.doPost(HttpState.my_card, params, new HttpResult() {
            @Override
            public void succ(String string) {
                // The dialog is dismissed before parsing, so a failure while filling the views
                // does not leave it on screen.
                UtilsView.showHttpDialog(TingKeZhengDetailsActivity.this, dialog).dismiss();
                TingKeZhengModel model = new Gson().fromJson(string, TingKeZhengModel.class);

                Glide.with(TingKeZhengDetailsActivity.this).load(model.getData().getImg()).into(im_head);
                // Three image URLs come from the response: avatar, code image and logo, each
                // loaded into its own ImageView.
                Glide.with(TingKeZhengDetailsActivity.this).load(model.getData().getCode()).into(im_qrcode);
                Glide.with(TingKeZhengDetailsActivity.this).load(model.getData().getLogo()).into(im_gongsiqrcode);
                tv_kechengtitle.setText(model.getData().getCourse_title());
                tv_teacher.setText(model.getData().getTeacher());
                tv_name.setText("姓名:"+model.getData().getUser_name());
                tv_school.setText("上课地点:"+model.getData().getSchool_name());
                tv_riqi.setText("上课时间:"+model.getData().getTime());
                tv_time.setText(model.getData().getEnd_time());

                // getEnd_time is shown twice: without a label in tv_time and with the expiry label
                // in guoqi_time.
                guoqi_time.setText("过期时间 : "+model.getData().getEnd_time());
                tv_banji.setText("班级 : "+model.getData().getClass_title());
                tv_zuoweihao.setText("座位号 : "+model.getData().getSeat());
            }

            @Override
            public void error(String string) {
                // On error only the dialog is closed, and the views keep whatever text the layout
                // gives them.
                UtilsView.showHttpDialog(TingKeZhengDetailsActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(TingKeZhengDetailsActivity.this, dialog).show();
            }
        });
    }
}
