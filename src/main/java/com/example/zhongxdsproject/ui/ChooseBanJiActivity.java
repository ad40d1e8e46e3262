/*
 * Collects what a course sign-up needs before it opens OrderInformationActivity: a city and area,
 * then a school, a class and, for in-person courses, a seat, along with a name, a phone number, an
 * agreement tick and an uploaded card image. onCreate fetches the data the place picker needs. The
 * place result loads the schools, a school tap fills the class grid, and a class tap sets the
 * class id. The seat and image pickers report back through onActivityResult. The pickers, list
 * taps and results all share the two lists, the chosen positions, banJiID and shangkeAdress, which
 * the submit button finally reads.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.ChooseProvinceActivity;
import com.example.zhongxdsproject.adapter.ChooseBanJiAdapter;
import com.example.zhongxdsproject.adapter.ChooseSchoolAdapter;
import com.example.zhongxdsproject.bean.CommenBean;
import com.example.zhongxdsproject.bean.GufenBean;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.ChooseSchoolModel;
import com.example.zhongxdsproject.model.ChooseZuoWeIModel;
import com.example.zhongxdsproject.utils.GlideEngine;
import com.example.zhongxdsproject.utils.MyToast;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.example.zhongxdsproject.view.RoundImageView;
import com.example.zhongxdsproject.wxapi.WxEvent;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.pedaily.yc.ycdialoglib.loading.ViewLoading;
import com.zsaaaaa.http.okhttp.OkHttpUtils;
import com.zsaaaaa.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseBanJiActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.re_back)
    RelativeLayout reBack;
    @BindView(R.id.re_choose_weizhi)
    LinearLayout reChooseWeizhi;
    @BindView(R.id.tv_weizhi)
    TextView tvWeizhi;
    @BindView(R.id.re_choose_xiaoqu)
    LinearLayout reChooseXiaoqu;
    @BindView(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    @BindView(R.id.choose_schoolrecyclerView)
    EmptyRecyclerView choose_schoolrecyclerView;
    @BindView(R.id.choose_banjirecyclerView)
    EmptyRecyclerView choose_banjirecyclerView;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.bt_adress)
    Button bt_adress;
    @BindView(R.id.tv_zuowei)
    TextView tv_zuowei;
    @BindView(R.id.re_choosezuowei)
    LinearLayout re_choosezuowei;
    @BindView(R.id.re_choose_zuowei)
    RelativeLayout reChooseZuowei;
    @BindView(R.id.tv_owneradress)
    TextView tv_owneradress;

    private String city, area;
    SDDialogConfirm dialog;
    /**
     * Backing list of the school adapter; it is only cleared and refilled in place, so the adapter
     * keeps showing this same object.
     */
    private List<ChooseSchoolModel.DataBean> choose_schoollist = new ArrayList<>();
    /**
     * Backing list of the class grid adapter; a school tap or a new place empties and refills it
     * in place rather than replacing it.
     */
    private List<ChooseSchoolModel.DataBean.ChildrenBean> choose_banjilist = new ArrayList<>();
    ChooseSchoolAdapter mChoose_SchoolAdapter;
    ChooseBanJiAdapter mChoose_banjimAdapter;
    /**
     * Id of the chosen class as text, or "" when no class is chosen; it is passed to the seat
     * picker and on to the order screen.
     */
    String banJiID= "";
    /**
     * Indexes into choose_schoollist and choose_banjilist of the last school and class tapped;
     * onActivityResult uses them to rebuild the address when a seat comes back.
     */
    int schoolPosition =0;
    int banjiPositio =0;
    private GufenBean gufenBean;
    /**
     * School name, class title and, once picked, seat name joined with no separator, e.g. school
     * "A", class "B" and seat "C" give "ABC"; it is null when no class applies.
     */
    String shangkeAdress;
    /**
     * Course kind from the "type" extra; the value "面授课程" shows the seat row and makes a seat
     * required on submit.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosebanji);
        ButterKnife.bind(this);
        // type has to be read first, because the seat row's visibility below depends on it.
        type = getIntent().getStringExtra("type");
        // Registered here and unregistered in onDestroy, so WxEvent posts reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        if("面授课程".equals(type)){
            reChooseZuowei.setVisibility(View.VISIBLE);
        }else {
            reChooseZuowei.setVisibility(View.GONE);
        }
        // init creates dialog, so it must run before the request below, whose start callback shows
        // that dialog.
        init();
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
        Map map = new HashMap();
        // Sends an empty body; the parsed reply is kept in gufenBean, and the place picker cannot
        // open until it has arrived.
        OkHttpClientUtils.doPost(HttpState.assessment_add_info, map, new HttpResult() {
            @Override
            public void succ(String s) {
                UtilsView.showHttpDialog(ChooseBanJiActivity.this, dialog).dismiss();
                gufenBean = new Gson().fromJson(s, GufenBean.class);
            }

            @Override
            public void error(String s) {
                UtilsView.showHttpDialog(ChooseBanJiActivity.this, dialog).dismiss();
                Toast.makeText(ChooseBanJiActivity.this,s,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(ChooseBanJiActivity.this, dialog).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

     @Subscribe(threadMode = ThreadMode.MAIN)
     public void Event(WxEvent event){
         MyToast.show(this,event.getType());
         if(event.getCode().equals("0")){
             finish();
         }
     }
    public void init() {
        tv_title.setText("选择班级");
        dialog = new SDDialogConfirm(this);

        // Schools are shown as a single vertical list, and classes below as a grid of three per
        // row.
        choose_schoolrecyclerView.setLayoutManager(new LinearLayoutManager(ChooseBanJiActivity.this));
        mChoose_SchoolAdapter = new ChooseSchoolAdapter(R.layout.adapter_chooseschooladress, choose_schoollist);
        choose_schoolrecyclerView.setAdapter(mChoose_SchoolAdapter);

        mChoose_SchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped school and unmarks all others, so exactly one is flagged;
                // tapping position 2 of four leaves 2 true and 0, 1 and 3 false.
                choose_schoollist.get(position).setChoose(true);
                schoolPosition = position;
               for(int i =0;i<choose_schoollist.size();i++){
                   if(i!=position){
                       choose_schoollist.get(i).setChoose(false);
                   }
               }
                mChoose_SchoolAdapter.notifyDataSetChanged();
                // The class grid switches to the tapped school's children; the lists hold the same
                // bean objects, so choose flags set later stay on that school's data.
                choose_banjilist.clear();
                choose_banjilist.addAll(choose_schoollist.get(position).getChildren());
                // The new school's first class becomes the default, and its id, position and
                // address text are taken from it; a seat is chosen anew for it. If the school has
                // no classes, the class, address and seat of the school before go, and the seat row
                // is hidden.
                tv_zuowei.setText("去选择");
                if(choose_banjilist.size()!=0){
                    choose_banjilist.get(0).setChoose(true);
                    banjiPositio = 0;
                    banJiID = choose_banjilist.get(0).getClass_id()+"";
                    re_choosezuowei.setVisibility(View.VISIBLE);
                    shangkeAdress  = choose_schoollist.get(position).getSchool_name()+choose_banjilist.get(0).getClass_title();
                } else {
                    banJiID = "";
                    shangkeAdress = null;
                    re_choosezuowei.setVisibility(View.GONE);
                }
                // Refreshes the grid after the list and its flags have both changed.
                mChoose_banjimAdapter.notifyDataSetChanged();
            }
        });


        choose_banjirecyclerView.setLayoutManager(new GridLayoutManager(ChooseBanJiActivity.this, 3));
        mChoose_banjimAdapter = new ChooseBanJiAdapter(R.layout.adapter_choosebanji, choose_banjilist);
        choose_banjirecyclerView.setAdapter(mChoose_banjimAdapter);
        mChoose_banjimAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Marks the tapped class and clears the others; the seat text resets because any
               // seat picked before belonged to the previous class.
               choose_banjilist.get(position).setChoose(true);
               banjiPositio = position;
               banJiID = choose_banjilist.get(position).getClass_id()+"";
               tv_zuowei.setText("去选择");
               // The address is rebuilt from the school at schoolPosition, so it stays right only
               // while that index still points to the school whose classes are shown.
               shangkeAdress = choose_schoollist.get(schoolPosition).getSchool_name()+choose_banjilist.get(position).getClass_title();
                for(int i =0;i<choose_banjilist.size();i++){
                    if(i!=position){
                        choose_banjilist.get(i).setChoose(false);
                    }
                }
                mChoose_banjimAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Requests schools for the chosen city and area and the "kechengID" extra. The results
     * replace those of the place chosen before in choose_schoollist.
     */
    public void getdata() {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("area", area);
        map.put("id", getIntent().getStringExtra("kechengID"));

        OkHttpClientUtils.doPost(HttpState.school, map, new HttpResult() {
            @Override
            public void succ(String s) {
                UtilsView.showHttpDialog(ChooseBanJiActivity.this, dialog).dismiss();
                ChooseSchoolModel chooseSchoolModel = new Gson().fromJson(s, ChooseSchoolModel.class);
                // Clearing and refilling the adapter's own list, rather than assigning a new one,
                // is what lets notifyDataSetChanged show the new schools.
                choose_schoollist.clear();
                choose_schoollist.addAll(chooseSchoolModel.getData());
                // Marks the first class only if the class list still holds entries at the time the
                // reply arrives.
                if(choose_banjilist.size()!=0){
                    choose_banjilist.get(0).setChoose(true);
                }
                mChoose_SchoolAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String s) {
                UtilsView.showHttpDialog(ChooseBanJiActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(ChooseBanJiActivity.this, dialog).show();
            }
        });
    }

    @Override
    protected  void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the seat picker and result 3 its success code; the seat comes back as a
        // SeatBean under "result".
        if(requestCode==1&&resultCode==3){
            if (data.getSerializableExtra("result") != null) {
                ChooseZuoWeIModel.DataBean.SeatBean seatBean = (ChooseZuoWeIModel.DataBean.SeatBean) data.getSerializableExtra("result");
                tv_zuowei.setText(seatBean.getName());
                // The seat name is appended to the school and class found at the stored positions,
                // e.g. "A" + "B" + "C".
                shangkeAdress = choose_schoollist.get(schoolPosition).getSchool_name()+choose_banjilist.get(banjiPositio).getClass_title()+seatBean.getName();
            }
        }else if (requestCode == 11 && resultCode == 100) {
            // Request 11 with result 100 is the place picker's answer; the label shows city and
            // area joined with no separator.
            city = data.getStringExtra("city");
            area = data.getStringExtra("area");
            tvWeizhi.setText(city + area);
            // The classes, class, address and seat of the place chosen before go with it.
            choose_banjilist.clear();
            mChoose_banjimAdapter.notifyDataSetChanged();
            banJiID = "";
            shangkeAdress = null;
            re_choosezuowei.setVisibility(View.GONE);
            tv_zuowei.setText("去选择");
            // Loads the schools for the new place only after the old class state is cleared, so no
            // stale class id can be submitted.
            getdata();
        }
        // A separate if rather than else-if, so it is tested whatever the codes above were; 188 is
        // the code passed to forResult in the image picker.
        if (resultCode == RESULT_OK&& requestCode == 188) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            Glide.with(ChooseBanJiActivity.this).load(selectList.get(0).getCompressPath()).into(img);
            ViewLoading.show(ChooseBanJiActivity.this, "正在上传中...", false);
            final Map map = new HashMap();
            map.put("user_id", Hawk.get("userid"));
            File files = new File(selectList.get(0).getCompressPath());
            // Uploads the compressed image as the multipart file "card" with the stored user id as
            // a form parameter, in the same step as the pick.
            OkHttpUtils.post().params(map).url(HttpState.course_registration_card).addFile("card", "card", new File(selectList.get(0).getCompressPath())).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    MyToast.show(ChooseBanJiActivity.this, "连接服务器失败");
                    ViewLoading.dismiss(ChooseBanJiActivity.this);
                }

                @Override
                public void onResponse(String response, int id) {
                    CommenBean commenBean = new Gson().fromJson(response, CommenBean.class);
                    ViewLoading.dismiss(ChooseBanJiActivity.this);
                    // Only code 200 counts as success; any other code shows the server's msg
                    // instead.
                    if (commenBean.code == 200) {
                        MyToast.show(ChooseBanJiActivity.this, "上传成功");
                    } else {
                        MyToast.show(ChooseBanJiActivity.this, commenBean.msg);
                    }
                }
            });
        }

    }

    @OnClick({R.id.re_back, R.id.re_choose_xiaoqu, R.id.img, R.id.re_choosezuowei, R.id.re_choose_zuowei, R.id.tv_xieyi, R.id.bt_adress, R.id.re_choose_weizhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_back:
                finish();
                break;
            // Opens the place picker with request 11, which onActivityResult matches together with
            // result 100.
            case R.id.re_choose_weizhi:
                // Nothing to pass on until the startup request has succeeded.
                if (gufenBean == null) {
                    return;
                }
                GufenBean.DataBean dataBean = gufenBean.getData();
                Intent intent = new Intent(ChooseBanJiActivity.this, ChooseProvinceActivity.class);
                // Passes the data part of the startup reply on to the place picker.
                intent.putExtra("data", dataBean);
                startActivityForResult(intent, 11);
                break;
            case R.id.tv_xieyi:
                MyToast.show(ChooseBanJiActivity.this,"查看协议");
                break;
            case R.id.re_choosezuowei:
                Intent intent1 = new Intent(ChooseBanJiActivity.this,ChooseZuoWeiActivity.class);
                // Sends banJiID as it stands, which is "" when no class has been chosen.
                intent1.putExtra("banJiID",banJiID);
                startActivityForResult(intent1,1);
                break;
            case R.id.bt_adress:
                // Checks run in a fixed order: image, agreement tick, name, phone, place, and the
                // seat last, only for in-person courses; the first check that fails shows its
                // toast and stops.
                if (selectList == null || selectList.size() == 0) {
                    MyToast.show(ChooseBanJiActivity.this, "请选择一张图片");
                } else {
                    if (!checkbox.isChecked()) {
                        MyToast.show(ChooseBanJiActivity.this, "请先勾选协议");
                    } else if (TextUtils.isEmpty(et_username.getText().toString().trim())) {
                        MyToast.show(ChooseBanJiActivity.this, "请先勾选协议");
                    } else if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        MyToast.show(ChooseBanJiActivity.this, "请先勾选协议");
                    } else if ("去选择".equals(tvWeizhi.getText().toString().trim())) {
                        MyToast.show(ChooseBanJiActivity.this, "请先选择位置");
                    } else if ("去选择".equals(tv_zuowei.getText().toString().trim())&&"面授课程".equals(type)) {
                        MyToast.show(ChooseBanJiActivity.this, "请选择座位");
                    } else {
                        // The extra "password" carries the phone field's text, and "zuoweiid"
                        // carries the seat label's text, which is "去选择" when no seat was picked
                        // for a course that does not need one.
                        startActivity(new Intent(ChooseBanJiActivity.this, OrderInformationActivity.class)
                                .putExtra("kechengID", getIntent().getStringExtra("kechengID"))
                                .putExtra("username", et_username.getText().toString())
                                .putExtra("password", et_phone.getText().toString())
                                .putExtra("zuoweiid", tv_zuowei.getText().toString())
                                .putExtra("banjiid", banJiID+"")
                                .putExtra("shangkeAdress",shangkeAdress)
                        );
                    }
                }
                break;
            case R.id.img:
                // Opens the gallery or camera for exactly one image, with free cropping and
                // compression; the result arrives in onActivityResult under request 188, where the
                // compressed path is read.
                PictureSelector.create(ChooseBanJiActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isOriginalImageControl(false)
                        .minSelectNum(1)
                        .isCamera(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .isCamera(true)
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)
                        .previewImage(true)
                        .compress(true)
                        .forResult(188);
                break;
        }
    }

    /**
     * Images from the last pick; it is null until the first result under request 188, and the
     * submit button refuses to go on while it is null or empty.
     */
    private List<LocalMedia> selectList;
}
