/*
 * Loads one order, chosen by the "order_id" intent extra and the stored user id, from
 * my_order_info, and fills the detail text views from the parsed response. init sets the title and
 * creates the dialog, then calls data once. There is no list or paging, and after a failed request
 * the fields keep their layout text.
 */
package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.OrderDetailsModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_kechengname)
    TextView tv_kechengname;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_tuijianma)
    TextView tv_tuijianma;
    @BindView(R.id.tv_yaoqingma)
    TextView tv_yaoqingma;

    @BindView(R.id.tv_laoshibianhao)
    TextView tv_laoshibianhao;

    @BindView(R.id.tv_adress)
    TextView tv_adress;

    @BindView(R.id.tv_kuaidipeisong)
    TextView tv_kuaidipeisong;
    @BindView(R.id.tv_adressdetail)
    TextView tv_adressdetail;

    @BindView(R.id.bt_zixun)
    Button bt_zixun;

    @BindView(R.id.tv_ordernum)
    TextView tv_ordernum;

    @BindView(R.id.tv_moneytime)
    TextView tv_moneytime;

    /**
     * Shown by start and dismissed by both succ and error through UtilsView.showHttpDialog.
     */
    SDDialogConfirm dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_orderdetails);
        // Binding has to come before init, because succ writes to the bound text views.
        ButterKnife.bind(this);
        init();
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");//设置标题的文字
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("订单详情");
        dialog = new SDDialogConfirm(this);
        data();
    }

    public void data() {
        Map params = new HashMap<>();
        // getStringExtra gives null when the starting intent has no "order_id" extra, and the
        // value is put into params as it is.
        params.put("order_id", getIntent().getStringExtra("order_id"));
        params.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.my_order_info, params, new HttpResult() {
            @Override
            public void succ(String msg) {
                UtilsView.showHttpDialog(OrderDetailsActivity.this, dialog).dismiss();
                OrderDetailsModel model = new Gson().fromJson(msg, OrderDetailsModel.class);
                tv_kechengname.setText(model.getData().getTitle());
                // The text is start, a dash, end, four spaces, then the count and 课时. For example,
                // 9:00, 11:00 and 2 give "9:00-11:00    2课时".
                tv_time.setText(model.getData().getStart_time() + "-" + model.getData().getEnd_time() + "    " + model.getData().getCount() + "课时");
                tv_laoshibianhao.setText(model.getData().getSale_id());
                // An empty invite shows the two placeholder texts. Any other value shows the
                // invite itself, and tv_yaoqingma gets the fixed text -1.
                if(model.getData().getInvite().equals("")){
                    tv_tuijianma.setText("未填写推荐码");
                    tv_yaoqingma.setText("无优惠");
                }else {
                    tv_tuijianma.setText(model.getData().getInvite());
                    tv_yaoqingma.setText("-1");
                }
                tv_money.setText(model.getData().getPrice());
                tv_adress.setText(model.getData().getClass_id());
                // Order mode 1 picks the courier-delivery label; every other value, 0 included,
                // picks the self-pickup label.
                if (model.getData().getOrder_mode() == 1) {
                    tv_kuaidipeisong.setText("快递配送");
                } else {
                    tv_kuaidipeisong.setText("资料自取");
                }
                // Name and mobile share the first line, four spaces apart, and the pickup address
                // goes on the second.
                tv_adressdetail.setText(model.getData().getName() + "    " + model.getData().getMobile() + "\n" + model.getData().getTake_address());
                // Concatenating with "" turns the order number into text whatever its type.
                tv_ordernum.setText(""+model.getData().getOrder_sn());
                tv_moneytime.setText(model.getData().getCreate_time());
            }

            @Override
            public void error(String msg) {
                // Only the dialog is closed, so the views keep whatever the layout gave them.
                UtilsView.showHttpDialog(OrderDetailsActivity.this, dialog).dismiss();

            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(OrderDetailsActivity.this, dialog).show();
            }
        });
    }
}
