/*
 * Lets the user withdraw from a balance passed in as the money intent extra. The all button copies
 * the balance's integer part into the amount field. The submit button checks that the amount is
 * present, is an integer and does not exceed the balance before getData posts it with the stored
 * user ID. After the server accepts, a result dialog is shown, and its succ callback subtracts the
 * amount from the displayed balance.
 */
package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.utils.Utils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class CashWithdrawalActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.et_moneynum)
    EditText et_moneynum;

    SDDialogConfirm dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashwithdrawal);
        ButterKnife.bind(this);
        init();
    }

    public void init(){
        // Writes these three Hawk entries each time the screen starts, replacing earlier values
        // under those keys.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
        dialog = new SDDialogConfirm(this);
        tv_title.setText("提现");
        // The displayed balance text is what both click handlers later read and compare against.
        tv_money.setText(getIntent().getStringExtra("money"));
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("CashWithdrawal","tv_money.getText().toString()="+tv_money.getText().toString());
                String money = tv_money.getText().toString();
                // Cuts at the first dot, so 123.45 becomes 123; text with no dot is copied whole.
                int dot = money.indexOf(".");
                // 取余额的整数部分
                et_moneynum.setText(dot < 0 ? money : money.substring(0,dot));
            }
        });

        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, so only a non-empty integer
                // within the balance reaches getData.
                if(et_moneynum.getText().toString().equals("")){
                    Toast.makeText(CashWithdrawalActivity.this,"请输入要提现的金额",Toast.LENGTH_LONG).show();
                }else if(!Utils.isInteger(et_moneynum.getText().toString())){
                    Toast.makeText(CashWithdrawalActivity.this,"输入规范的提现金额",Toast.LENGTH_LONG).show();
                }else if(Utils.isNull(tv_money.getText().toString())||Double.valueOf(et_moneynum.getText().toString())>Double.valueOf(tv_money.getText().toString())){
                    Toast.makeText(CashWithdrawalActivity.this,"你别闹,你没有那么多的余额",Toast.LENGTH_LONG).show();
                }else{
                    getData();
                }
            }
        });
    }


    public void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("money", et_moneynum.getText().toString()+"");
        // Sends the amount text as typed and the user ID kept in Hawk under userid.
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.my_cash, map, new HttpResult() {
            @Override
            public void succ(String mDate) {
                UtilsView.showHttpDialog(CashWithdrawalActivity.this, dialog).dismiss();
                UtilsView.showDeleteDialog("提现操作成功", "预计1个工作日到账，请注意查收", "确定", "取消", CashWithdrawalActivity.this, new DialogCallBack() {
                    @Override
                    public void succ(String mDate) {
                        // This updates the screen only. A balance of 50 minus a withdrawal of 20
                        // shows 30.0, because a double joined to an empty string keeps its decimal
                        // part.
                        tv_money.setText(Double.valueOf(tv_money.getText().toString())-Double.valueOf(et_moneynum.getText().toString())+"");
                        et_moneynum.setText("");
                    }

                    // Leaves the balance and amount as they are when the dialog reports error.
                    @Override
                    public void error(String mDate) {

                    }
                });
            }

            @Override
            public void error(String mDate) {
                UtilsView.showHttpDialog(CashWithdrawalActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                // start shows the loading dialog that succ and error dismiss again.
                UtilsView.showHttpDialog(CashWithdrawalActivity.this, dialog).show();
            }
        });
    }
}
