/*
 * Lets the user edit an existing address and submit it. init fills the form from the address
 * object passed in the launching intent and sets the default checkbox from it. onClick then drives
 * three actions: choosing a region with a city picker, toggling the default flag, and submitting.
 * Submission posts the form fields plus the stored user id to the address update endpoint, shows a
 * progress dialog while the request runs and closes the screen on success. The ismoren flag is the
 * state shared by init, the toggle and the submit path.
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
import com.example.zhongxdsproject.model.AdressModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class ChageAdressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ln_adress)
    LinearLayout ln_adress;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_phonenum)
    EditText et_phonenum;
    @BindView(R.id.et_adressdetails)
    EditText et_adressdetails;
    @BindView(R.id.ln_moren)
    LinearLayout ln_moren;
    @BindView(R.id.im_moren)
    ImageView im_moren;
    @BindView(R.id.bt_adress)
    Button bt_adress;
    /**
     * Whether the address is marked as default. It is set from the intent data in init, flipped by
     * the checkbox row and read on submit.
     */
    boolean ismoren = false;
    CityPicker cityPicker;
    SDDialogConfirm dialog;
    /**
     * The address being edited; its address_id identifies the record in the update request.
     */
    AdressModel.DataBean dataBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addadress);
        // Binding must happen before init, which uses the bound views.
        ButterKnife.bind(this);
        init();
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("修改地址");
        bt_adress.setText("修改地址");
        ln_adress.setOnClickListener(this);
        bt_adress.setOnClickListener(this);
        ln_moren.setOnClickListener(this);
        dialog = new SDDialogConfirm(this);

        // The launching intent must carry a serializable AdressModel.DataBean under the key
        // "adress", because every field below is read from it.
        dataBean= (AdressModel.DataBean) getIntent().getSerializableExtra("adress");
        et_username.setText(dataBean.getName());
        et_phonenum.setText(dataBean.getMobile());
        tv_adress.setText(dataBean.getAddress());
        et_adressdetails.setText(dataBean.getAddressdetails());
        // Only an is_default value of exactly 1 counts as default; any other value leaves the box
        // unchecked.
        if(dataBean.getIs_default()==1){
            ismoren=true;
        }else{
            ismoren=false;
        }
        if (ismoren) {
            im_moren.setImageResource(R.mipmap.choosecheck_fture);
        } else {
            im_moren.setImageResource(R.mipmap.choosecheck_false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ln_adress:
                // A new picker is built on each tap, preset to the given province, city and
                // district.
                cityPicker = new CityPicker.Builder(this)
                        .textSize(14)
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

                // This listener is registered right after show() within the same UI-thread call,
                // so it is in place before the user can confirm a choice.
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


                        // The region text is the three trimmed parts joined with no separator. For
                        // example, the preset values give "黑龙江省哈尔滨市道里区". This text is what gets
                        // submitted as address.
                        tv_adress.setText(province.trim() + city.trim() + district.trim());
                    }
                });
                break;
            case R.id.ln_moren:
                // The icon is refreshed immediately so it matches the new flag value.
                ismoren=!ismoren;
                if (ismoren) {
                    im_moren.setImageResource(R.mipmap.choosecheck_fture);
                } else {
                    im_moren.setImageResource(R.mipmap.choosecheck_false);
                }
                break;
            case R.id.bt_adress:
                // The server flag is the string "1" for default and "2" otherwise, not a boolean.
                if (ismoren) {
                    chageAdressdata("1");
                } else {
                    chageAdressdata("2");
                }
                break;
        }
    }

    public void chageAdressdata(String isDefault) {
        // A raw map is used because the user id comes from Hawk untyped. The numeric address id is
        // turned into text by string concatenation.
        Map map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("address_id", dataBean.getAddress_id()+"");
        map.put("name", et_username.getText().toString());
        map.put("mobile", et_phonenum.getText().toString());
        map.put("address", tv_adress.getText().toString());
        map.put("addressdetails", et_adressdetails.getText().toString());
        map.put("is_defaule", isDefault);
        // start shows the progress dialog before the request, and succ and error both dismiss it.
        // Only succ reports success and finishes, so on error the form stays open for another try.
        OkHttpClientUtils.doPost(HttpState.address_up, map,new HttpResult(){
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(ChageAdressActivity.this,dialog).dismiss();
                Toast.makeText(ChageAdressActivity.this,"修改成功",Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void error(String response) {
                UtilsView.showHttpDialog(ChageAdressActivity.this,dialog).dismiss();
            }
            @Override
            public void start() {
                UtilsView.showHttpDialog(ChageAdressActivity.this,dialog).show();
            }
        });

    }
}
