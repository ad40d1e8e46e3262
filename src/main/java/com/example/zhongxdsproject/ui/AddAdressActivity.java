/*
 * Lets the user enter a new delivery address and post it to the address_add endpoint. The region
 * comes from a city picker whose selection is written into tv_adress. The default flag is toggled
 * by tapping a row and kept in ismoren. Name, phone and detail are typed into edit fields. On
 * submit all of these are read at once, so the last picker choice and toggle state are what get
 * sent. A shared progress dialog is shown on request start and dismissed on success or error, and
 * only success closes the screen.
 */
package com.example.zhongxdsproject.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class AddAdressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    //选择地址
    @BindView(R.id.ln_adress)
    LinearLayout ln_adress;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    //收货人
    @BindView(R.id.et_username)
    EditText et_username;
    //手机号
    @BindView(R.id.et_phonenum)
    EditText et_phonenum;
    //详细地址
    @BindView(R.id.et_adressdetails)
    EditText et_adressdetails;
    @BindView(R.id.ln_moren)
    LinearLayout ln_moren;
    @BindView(R.id.im_moren)
    ImageView im_moren;

    /**
     * Starts false, and each tap on the default row flips it. It is read only when submit is
     * pressed.
     */
    boolean ismoren = false;

    @BindView(R.id.bt_adress)
    Button bt_adress;
    /**
     * Rebuilt on every tap of the address row, replacing the previous picker.
     */
    CityPicker cityPicker;

    /**
     * Created once in init and passed to UtilsView.showHttpDialog in each request callback.
     */
    SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addadress);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views.
     */
    public void init() {
        tv_title.setText("增加地址");
        ln_adress.setOnClickListener(this);
        bt_adress.setOnClickListener(this);
        ln_moren.setOnClickListener(this);
        dialog = new SDDialogConfirm(this);
        // These three Hawk keys are rewritten each time the screen is created, with the same
        // values AdressListActivity writes.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ln_adress:
                // The wheels open preset to the given province, city and district. Only the
                // province wheel wraps around.
                cityPicker = new CityPicker.Builder(AddAdressActivity.this).textSize(14)
                        .title("地址选择")
                        .titleBackgroundColor("#FFFFFF")
                        .confirTextColor("#696969")
                        .cancelTextColor("#696969")
                        .province("黑龙江省")
                        .city("哈尔滨市")
                        .district("道里区")
                        .textColor(Color.parseColor("#000000"))
                        .provinceCyclic(true)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .onlyShowProvinceAndCity(false)
                        .build();
                cityPicker.show();
                // The listener is attached after show(). The selection arrives later, when the
                // user confirms.
                cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        //省份
                        String province = citySelected[0];
                        //城市
                        String city = citySelected[1];
                        //区县
                        String district = citySelected[2];
                        String code = citySelected[3];
                        //为TextView赋值
                        tv_adress.setText(province.trim() + city.trim() + district.trim());
                    }
                });
                break;
            case R.id.ln_moren:
                // The icon is updated right after the flip, so it always matches the value submit
                // will read.
                ismoren = !ismoren;
                if (ismoren) {
                    im_moren.setImageResource(R.mipmap.choosecheck_fture);
                } else {
                    im_moren.setImageResource(R.mipmap.choosecheck_false);
                }
                break;
            case R.id.bt_adress:
                // Maps the toggle to the server's codes: "1" when default is on, "2" when it is
                // off.
                if (ismoren) {
                    //1是默认 2是不默认
                    addAdressdata("1");
                } else {
                    addAdressdata("2");
                }
                break;
        }
    }

    //增加地址接口
    public void addAdressdata(String is_defaule) {
        // Every value is taken from the views as they are now. Empty fields are sent as empty
        // strings.
        Map<String, String> parms = new HashMap<>();
        // The user id comes from Hawk storage under "userid", written elsewhere.
        parms.put("user_id", Hawk.get("userid"));
        parms.put("name", et_username.getText().toString());
        parms.put("mobile", et_phonenum.getText().toString());
        parms.put("address", tv_adress.getText().toString());
        parms.put("addressdetails", et_adressdetails.getText().toString());
        parms.put("is_defaule", is_defaule);
        // The callback's start runs first and shows the dialog. Then either succ or error runs and
        // dismisses it.
        OkHttpClientUtils.doPost(HttpState.address_add, parms, new HttpResult() {
            @Override
            public void succ(String res) {
                UtilsView.showHttpDialog(AddAdressActivity.this, dialog).dismiss();
                Toast.makeText(AddAdressActivity.this, "添加成功", Toast.LENGTH_LONG).show();
                // Returns to the previous screen. AdressListActivity reloads in onResume, so a new
                // entry shows there.
                finish();
            }

            @Override
            public void error(String res) {
                UtilsView.showHttpDialog(AddAdressActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(AddAdressActivity.this, dialog).show();
            }
        });
    }

}
