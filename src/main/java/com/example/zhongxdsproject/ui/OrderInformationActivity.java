/*
 * Order confirmation screen. It loads the course summary, lets the user pick a delivery or
 * self-pickup address, sends the order, and then starts WeChat payment with the parameters the
 * server returns. Network callbacks fill the two address lists and orderInformationTopModel, which
 * the submit click then reads. The submit response stores orderId, and the EventBus handler uses
 * it when the payment result arrives. The delivery list is reloaded on every onResume, while the
 * pickup list and course info load once from init().
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.we.swipe.helper.WeSwipe;

import com.alibaba.fastjson.JSONObject;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.AdressKuaidipeisongAdapter;
import com.example.zhongxdsproject.adapter.AdressZiliaoziqvAdapter;
import com.example.zhongxdsproject.bean.WXinPayBean;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.AdressModel;
import com.example.zhongxdsproject.model.OrderInformationTopModel;
import com.example.zhongxdsproject.utils.MyToast;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.wxapi.WxEvent;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zsaaaaa.http.okhttp.OkHttpUtils;
import com.zsaaaaa.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderInformationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_kechengname)
    TextView tv_kechengname;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_maike_num)
    EditText etMaikeNum;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    /**
     * The address adapters are rebuilt on every mode switch and are null until their mode is first
     * shown. getPeiSongAdressdata checks the delivery adapter for null before using it.
     */
    AdressKuaidipeisongAdapter adressKuaidipeisongAdapter;
    AdressZiliaoziqvAdapter ziliaoziqvAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_shangkeadress)
    TextView tv_shangkeadress;
    @BindView(R.id.et_teachernum)
    EditText etTeachernum;
    @BindView(R.id.ln_tag)
    LinearLayout lnTag;
    @BindView(R.id.re_bottom)
    RelativeLayout reBottom;
    @BindView(R.id.bt_qianzi)
    Button bt_qianzi;
    /**
     * Created anew for every payment in toWxPay.
     */
    private IWXAPI iwxapi;
    @BindView(R.id.bt_addadress)
    Button bt_addadress;
    /**
     * One progress dialog shared by every request. Each request shows it through
     * UtilsView.showHttpDialog on start and dismisses it on success or error.
     */
    SDDialogConfirm dialog;
    /**
     * In both lists, is_default 1 marks the entry the user picked and 2 marks the rest. The submit
     * click reads that flag to find the address to send.
     */
    private List<AdressModel.DataBean> kuaiDiPeiSonglist = new ArrayList<>();
    private List<AdressModel.DataBean> ziLiaoZiQvlist = new ArrayList<>();
    /**
     * Stays null until order_list succeeds, and the submit click does nothing while it is null
     * because the price comes from it.
     */
    private OrderInformationTopModel orderInformationTopModel;
    /**
     * Each holds address, details, name and mobile joined with no separator, for the entry picked
     * in that mode.
     */
    private String address_kuaidi;
    private String address_ziqu;
    /**
     * Set from a successful submit response and read by Event to open the order details.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderinformation);
        ButterKnife.bind(this);
        // Registered before any request, so payment results posted later reach Event. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        init();
        // These Hawk keys are overwritten every time the screen is created.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    public void init() {
        bt_qianzi.setOnClickListener(this);
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bt_addadress.setOnClickListener(this);
        tv_title.setText("确认订单");
        // Only a change of selection calls this, so the list shown always matches the checked
        // radio button. Each call builds a fresh adapter over the list that is already loaded.
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1://配送
                        ChooseRb_1();
                        break;
                    case R.id.rb_2://自取
                        ChooseRb_2();
                        break;
                }
            }
        });
        tv_shangkeadress.setText(getIntent().getStringExtra("shangkeAdress"));
        // The pickup list is requested once here, while the delivery list is requested from
        // onResume.
        getZiTiAdressdata();
        getOrderListdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the user returns from AddAdressActivity or ChageAdressActivity,
        // so added or edited addresses appear.
        getPeiSongAdressdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //快递配送
    public void ChooseRb_1() {
        bt_addadress.setVisibility(View.VISIBLE);
        adressKuaidipeisongAdapter = new AdressKuaidipeisongAdapter(this);
        adressKuaidipeisongAdapter.setDelectedItemListener(new AdressKuaidipeisongAdapter.DeletedItemListener() {
            @Override
            public void deleted(int positon) {
                // The entry is removed locally only after the server confirms the delete.
                deleteAdressdata(positon);
            }

            @Override
            public void chage(int positon) {
                startActivity(new Intent(OrderInformationActivity.this, ChageAdressActivity.class).putExtra("adress", kuaiDiPeiSonglist.get(positon)));
            }

            @Override
            public void item(int positon) {
                // This makes the choice single: the tapped entry becomes 1 and all others 2. For
                // example, tapping position 1 in a list of three gives flags 2, 1, 2.
                kuaiDiPeiSonglist.get(positon).setIs_default(1);
                for (int i = 0; i < kuaiDiPeiSonglist.size(); i++) {
                    if (i != positon) {
                        kuaiDiPeiSonglist.get(i).setIs_default(2);
                    }
                }
                adressKuaidipeisongAdapter.notifyDataSetChanged();

            }
        });
        recyclerView.setAdapter(adressKuaidipeisongAdapter);
        // Swipe handling is attached again each time the adapter is replaced.
        WeSwipe.attach(recyclerView).setType(2);
        adressKuaidipeisongAdapter.setList(kuaiDiPeiSonglist);
    }

    //自取
    public void ChooseRb_2() {
        bt_addadress.setVisibility(View.GONE);
        ziliaoziqvAdapter = new AdressZiliaoziqvAdapter(this);

        ziliaoziqvAdapter.setDelectedItemListener(new AdressZiliaoziqvAdapter.DeletedItemListener() {
            // Pickup addresses come from the server, so delete and edit do nothing here; only
            // selection is handled.
            @Override
            public void deleted(int positon) {

            }

            @Override
            public void chage(int positon) {

            }

            @Override
            public void item(int positon) {
                ziLiaoZiQvlist.get(positon).setIs_default(1);
                for (int i = 0; i < ziLiaoZiQvlist.size(); i++) {
                    if (i != positon) {
                        ziLiaoZiQvlist.get(i).setIs_default(2);
                    }
                }
                ziliaoziqvAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(ziliaoziqvAdapter);
        WeSwipe.attach(recyclerView).setType(2);
        ziliaoziqvAdapter.setList(ziLiaoZiQvlist);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WxEvent event) {
        MyToast.show(this, event.getType());
        if (event.getCode().equals("0")) {
            startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("order_id", orderId));
            finish();
        }
    }

    private void toWxPay(final String appid, final String partnerid, final String prepayid, final String wxpackage, final String noncestr, final String timestamp, final String sign) {
        // The API object is registered with the app id before the request is built, because
        // sendReq goes through this same instance.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        // The request is sent from a new background thread; packageValue is the fixed
        // "Sign=WXPay".
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.packageValue = "Sign=WXPay";
                request.sign = sign;
                iwxapi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_qianzi:
                // Without the course info there is no price to send, so the click is ignored until
                // order_list has answered.
                if (orderInformationTopModel == null) {
                    return;
                }
                // Scans every delivery entry; if several are flagged 1, the last one wins. If none
                // is flagged, address_kuaidi keeps whatever an earlier click left in it.
                for (int i = 0; i < kuaiDiPeiSonglist.size(); i++) {
                    if (kuaiDiPeiSonglist.get(i).getIs_default() == 1) {
                        address_kuaidi = kuaiDiPeiSonglist.get(i).getAddress() + kuaiDiPeiSonglist.get(i).getAddressdetails() + kuaiDiPeiSonglist.get(i).getName() + kuaiDiPeiSonglist.get(i).getMobile();
                    }
                }

                // The sales teacher number is checked first, before either mode's address check.
                if (TextUtils.isEmpty(etTeachernum.getText().toString().trim())) {
                    MyToast.show(this, "请输入销售老师编号");
                    return;
                }
                Map params = new HashMap<>();
                // order_mode is "1" for delivery and "2" otherwise, which includes the case where
                // neither radio button is checked.
                if (rb1.isChecked()) {
                    params.put("order_mode", "1");
                    if (TextUtils.isEmpty(address_kuaidi)) {
                        MyToast.show(this, "请选择地址");
                        return;
                    }
                    params.put("address", address_kuaidi);
                } else {
                    params.put("order_mode", "2");
                    for (int i = 0; i < ziLiaoZiQvlist.size(); i++) {
                        if (ziLiaoZiQvlist.get(i).getIs_default() == 1) {
                            address_ziqu = ziLiaoZiQvlist.get(i).getAddress() + ziLiaoZiQvlist.get(i).getAddressdetails() + ziLiaoZiQvlist.get(i).getName() + ziLiaoZiQvlist.get(i).getMobile();
                        }
                    }
                    if (TextUtils.isEmpty(address_ziqu)) {
                        MyToast.show(this, "请选择地址");
                        return;
                    }
                    params.put("address", address_ziqu);
                }
                // Course, seat, class, name and mobile come from the launching intent's extras,
                // the user id from Hawk, and the price from the loaded course info.
                params.put("user_id", Hawk.get("userid"));
                params.put("course_id", getIntent().getStringExtra("kechengID"));
                params.put("seat", getIntent().getStringExtra("zuoweiid"));
                params.put("pay_id", "1");
                params.put("price", "" + orderInformationTopModel.getData().getCourse_price());
                params.put("sale_id", etTeachernum.getText().toString().trim());
                params.put("name", getIntent().getStringExtra("username"));
                params.put("mobile", getIntent().getStringExtra("password"));
                // A blank invite field is still sent, as an empty string.
                if (TextUtils.isEmpty(etMaikeNum.getText().toString().trim())) {
                    params.put("invite", "");
                } else {
                    params.put("invite", etMaikeNum.getText().toString().trim());

                }
                params.put("class_id", getIntent().getStringExtra("banjiid"));
                // This request has no start callback, so the dialog is shown here by hand and
                // dismissed in both outcomes.
                UtilsView.showHttpDialog(this, dialog).show();
                OkHttpUtils.post()
                        .params(params)
                        .url(HttpState.submit_task)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                MyToast.show(OrderInformationActivity.this, "连接服务器失败");
                                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).dismiss();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).dismiss();
                                // Only code 200 carries payment data. Any other code shows the
                                // server message, and no payment starts.
                                WXinPayBean bean = JSONObject.parseObject(response, WXinPayBean.class);
                                if (bean.getCode() == 200) {
                                    WXinPayBean.DataBean dataBean = bean.getData();
                                    // orderId is saved before payment starts so that Event can
                                    // open the matching order once WeChat reports back.
                                    orderId = dataBean.getOrder_id();
                                    String appid = dataBean.getAppid();
                                    String partnerid = dataBean.getPartnerid();
                                    String prepayid = dataBean.getPrepayid();
                                    String packagee = "Sign=WXPay";
                                    String noncestr = dataBean.getNoncestr();
                                    // The numeric timestamp becomes a string by concatenation,
                                    // because PayReq takes strings.
                                    String timestamp = "" + dataBean.getTimestamp();
                                    String sign = dataBean.getSign();
                                    toWxPay(appid, partnerid, prepayid, packagee, noncestr, timestamp, sign);
                                } else {
                                    MyToast.show(OrderInformationActivity.this, bean.getMessage());
                                }
                            }
                        });
                break;
            case R.id.bt_addadress:
                startActivity(new Intent(this, AddAdressActivity.class));
                break;
        }
    }

    //获取配送地址数据
    public void getPeiSongAdressdata() {
        // The list is emptied and handed to the adapter before the request, so old entries vanish
        // at once and addAll in succ cannot duplicate them.
        kuaiDiPeiSonglist.clear();
        if (adressKuaidipeisongAdapter != null) {
            adressKuaidipeisongAdapter.setList(kuaiDiPeiSonglist);
        }
        Map params = new HashMap<>();
        params.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.address_list, params, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).dismiss();
                AdressModel adressModel = new Gson().fromJson(response, AdressModel.class);
                kuaiDiPeiSonglist.addAll(adressModel.getData());
                // The delivery adapter is rebuilt only when delivery mode is checked; otherwise
                // the list waits until the user switches to it.
                if (rb1.isChecked()) {
                    ChooseRb_1();
                }
            }

            @Override
            public void error(String response) {
                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).show();

            }
        });
    }

    //获取自取地址数据
    public void getZiTiAdressdata() {
        Map params = new HashMap<>();
        params.put("user_id", Hawk.get("userid"));
        // The request carries a fixed address value along with the user id.
        params.put("address", "哈尔滨");
        OkHttpClientUtils.doPost(HttpState.address_own, params, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).dismiss();
                AdressModel adressModel = new Gson().fromJson(response, AdressModel.class);
                // The list is not cleared first, so a second call would append a second copy of
                // every entry.
                ziLiaoZiQvlist.addAll(adressModel.getData());

            }

            @Override
            public void error(String response) {
                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).show();
            }
        });
    }

    //删除地址
    public void deleteAdressdata(final int positon) {
        Map params = new HashMap<>();
        params.put("user_id", Hawk.get("userid"));
        // The id is read from the entry at the swiped position when the request is built. The same
        // position is then removed on success.
        params.put("address_id", "" + kuaiDiPeiSonglist.get(positon).getAddress_id());
        OkHttpClientUtils.doPost(HttpState.address_del, params, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).dismiss();
                // The entry is removed from the backing list and from the adapter, so both stay in
                // step.
                kuaiDiPeiSonglist.remove(positon);
                adressKuaidipeisongAdapter.removeDataByPosition(positon);
            }

            @Override
            public void error(String response) {
                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).show();
            }
        });
    }

    //获取订单列表
    public void getOrderListdata() {
        Map params = new HashMap<>();
        params.put("user_id", Hawk.get("userid"));
        params.put("course_id", getIntent().getStringExtra("kechengID"));
        OkHttpClientUtils.doPost(HttpState.order_list, params, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).dismiss();
                // Fills the course name, time, lesson count and price. The price appears in both
                // tv_money and tvPrice, and the model is kept for the submit click.
                orderInformationTopModel = new Gson().fromJson(response, OrderInformationTopModel.class);
                tv_kechengname.setText(orderInformationTopModel.getData().getCourse_title());
                // The time and lesson count share one line, separated by spaces.
                tv_time.setText(orderInformationTopModel.getData().getTime() + "     " + orderInformationTopModel.getData().getCount() + "课时");
                tv_money.setText("￥" + orderInformationTopModel.getData().getCourse_price());
                tvPrice.setText("￥" + orderInformationTopModel.getData().getCourse_price());
            }

            @Override
            public void error(String response) {
                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).dismiss();

            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(OrderInformationActivity.this, dialog).show();
            }
        });
    }
}
