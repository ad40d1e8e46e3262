/*
 * Lists the user's saved addresses, fetched from the address_list endpoint each time the screen
 * resumes, so returning from the add or edit screens shows fresh data. kuaiDiPeiSonglist is shared
 * by the fetch, the delete call and the adapter callbacks. The positions the adapter reports index
 * straight into this list. Deleting posts to address_del and, on success, removes the entry from
 * both the list and the adapter. Tapping a row marks it as default only on this device's copy,
 * without a request.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.we.swipe.helper.WeSwipe;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.AdressKuaidipeisongAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.AdressModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdressListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.bt_addadress)
    Button bt_addadress;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    /**
     * The list backing the screen. It is cleared before each fetch and refilled when the fetch
     * succeeds.
     */
    private List<AdressModel.DataBean> kuaiDiPeiSonglist = new ArrayList<>();

    SDDialogConfirm dialog;

    AdressKuaidipeisongAdapter adressKuaidipeisongAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adresslist);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tv_title.setText("地址列表");

        bt_addadress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdressListActivity.this, AddAdressActivity.class));
            }
        });

        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    @Override
    protected void onResume() {
        // Runs on first display and again on every return to this screen, including after
        // AddAdressActivity finishes.
        getPeiSongAdressdata();
        super.onResume();
    }

    //获取地址接口
    public void getPeiSongAdressdata() {
        // Cleared before the request is sent, so a new result replaces the old entries instead of
        // being appended to them.
        kuaiDiPeiSonglist.clear();
        Map<String, String> parms = new HashMap<>();
        parms.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.address_list, parms, new HttpResult() {
            @Override
            public void succ(String res) {
                UtilsView.showHttpDialog(AdressListActivity.this, dialog).dismiss();
                // The response must contain a data list, because its entries are added straight
                // into kuaiDiPeiSonglist.
                AdressModel adressModel = new Gson().fromJson(res, AdressModel.class);
                kuaiDiPeiSonglist.addAll(adressModel.getData());
                // A new adapter and listener are made on every successful fetch and replace the
                // previous ones.
                adressKuaidipeisongAdapter = new AdressKuaidipeisongAdapter(AdressListActivity.this);
                adressKuaidipeisongAdapter.setDelectedItemListener(new AdressKuaidipeisongAdapter.DeletedItemListener() {
                    @Override
                    public void deleted(int position) {
                        // The position is passed on. deleteAdressdata reads the address id from
                        // kuaiDiPeiSonglist at that index.
                        deleteAdressdata(position);
                    }

                    @Override
                    public void chage(int position) {
                        // Passes the list entry as a Serializable extra (AdressModel.DataBean).
                        startActivity(new Intent(AdressListActivity.this, ChageAdressActivity.class).putExtra("adress", kuaiDiPeiSonglist.get(position)));
                    }

                    @Override
                    public void item(int position) {
                        // Exactly one entry ends up as 1 and the rest as 2. For example, tapping
                        // position 1 of three gives 2, 1, 2. Nothing is sent to the server.
                        kuaiDiPeiSonglist.get(position).setIs_default(1);
                        for (int i = 0; i < kuaiDiPeiSonglist.size(); i++) {
                            if (i != position) {
                                kuaiDiPeiSonglist.get(i).setIs_default(2);
                            }
                        }
                        adressKuaidipeisongAdapter.notifyDataSetChanged();
                    }
                });
                recyclerView.setAdapter(adressKuaidipeisongAdapter);
                //打开或者关闭左滑删除功能
                WeSwipe.attach(recyclerView).setType(2);
                // Called after setAdapter, so the adapter is already on the view when it gets its
                // data.
                adressKuaidipeisongAdapter.setList(kuaiDiPeiSonglist);


            }

            @Override
            public void error(String res) {
                UtilsView.showHttpDialog(AdressListActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(AdressListActivity.this, dialog).show();
            }
        });
    }


    //删除地址接口
    public void deleteAdressdata(int positon) {
        Map<String, String> parms = new HashMap<>();
        parms.put("user_id", Hawk.get("userid"));
        // The numeric id is turned into text by concatenating it with an empty string.
        parms.put("address_id", "" + kuaiDiPeiSonglist.get(positon).getAddress_id());
        OkHttpClientUtils.doPost(HttpState.address_del, parms, new HttpResult() {
            @Override
            public void succ(String res) {
                UtilsView.showHttpDialog(AdressListActivity.this, dialog).dismiss();
                // Uses the position captured when the delete started. The list and the adapter are
                // both trimmed, so they stay the same length.
                kuaiDiPeiSonglist.remove(positon);
                adressKuaidipeisongAdapter.removeDataByPosition(positon);
            }

            @Override
            public void error(String res) {
                UtilsView.showHttpDialog(AdressListActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(AdressListActivity.this, dialog).show();
            }
        });
    }
}
