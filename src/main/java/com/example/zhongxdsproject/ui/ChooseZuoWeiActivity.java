/*
 * A seat picker that sends the banJiID intent extra to the classroom endpoint, parses the JSON
 * reply into ChooseZuoWeIModel and shows the seats in a grid whose column count comes from the
 * reply. Tapping a seat sets its tag to 2 and clears tag 2 from any other seat, while tapping a
 * seat tagged 1 only shows a toast. The button returns the chosen seat under the "result" extra
 * with result code 3 and closes the screen. The list field backs the adapter, so each change to it
 * is followed by a notify call.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.ChooseZuoWeiAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.ChooseZuoWeIModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择座位
 */
public class ChooseZuoWeiActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    ChooseZuoWeiAdapter mAdapter;

    @BindView(R.id.tv_zuoweiname)
    TextView tv_zuoweiname;

    @BindView(R.id.bt_luozuo)
    Button bt_luozuo;

    /**
     * Shared with mAdapter, which renders this same list. Items are edited in place and the
     * adapter is notified afterwards.
     */
    private List<ChooseZuoWeIModel.DataBean.SeatBean> list=new ArrayList<>();

    /**
     * The last seat picked by a tap. It stays null until a seat with a tag other than 1 is tapped,
     * and the button sends it as it is.
     */
    ChooseZuoWeIModel.DataBean.SeatBean seatBean;


    SDDialogConfirm dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosezuowei);
        ButterKnife.bind(this);
        // init starts the seat request, so the request is already under way before the three Hawk
        // values below are written.
        init();

        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);

    }

    public  void init() {
        tv_title.setText("选择座位");
        dialog=new SDDialogConfirm(this);
        mAdapter=new ChooseZuoWeiAdapter(R.layout.adapter_choosezuowei,list);
        recyclerView.setAdapter(mAdapter);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The empty view is added to the RecyclerView's parent, which is cast to ViewGroup, and is
        // then registered so EmptyRecyclerView shows it while the list has no items.
        View v = inflater.inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ((ViewGroup)recyclerView.getParent()).addView(v,params);
        recyclerView.setEmptyView(v);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Any tag other than 1 can be selected; tag 1 is refused with a toast.
                if (list.get(position).getTag()!=1){

                    list.get(position).setTag(2);
                    seatBean=list.get(position);
                    tv_zuoweiname.setText(list.get(position).getName());
                    // Example: tags [0, 2, 0] and a tap on position 2 give [0, 0, 2]. Tapping
                    // position 1 again leaves it at 2, because the loop skips the tapped index.
                    for (int i=0;i<list.size();i++){
                        if (position!=i) {
                            if (list.get(i).getTag() == 2) {
                                list.get(i).setTag(0);
                            }

                        }

                    }
                    // The whole list is redrawn because both the new choice and the previous one
                    // may have changed.
                    adapter.notifyDataSetChanged();
                }else{
                    Toast.makeText(ChooseZuoWeiActivity.this,"座位已经被选择",Toast.LENGTH_LONG).show();
                }




            }
        });

        bt_luozuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("result",seatBean);
                // Result code 3 and the "result" key are what the calling screen reads back.
                setResult(3,intent);
                finish();


            }
        });

        data();

    }

    public void data(){

        getZuoWeiData();

    }

    public void getZuoWeiData(){
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("banJiID"));
        OkHttpClientUtils.doPost(HttpState.classroom, map, new HttpResult() {
            @Override
            public void succ(String re) {
                UtilsView.showHttpDialog(ChooseZuoWeiActivity.this,dialog).dismiss();
                Gson gson=new Gson();
                ChooseZuoWeIModel chooseZuoWeIModel= gson.fromJson(re,ChooseZuoWeIModel.class);
                // The layout manager is set only after a successful reply, with getLongX columns;
                // for example, getLongX 6 and 24 seats give 4 rows of 6.
                recyclerView.setLayoutManager(new GridLayoutManager(ChooseZuoWeiActivity.this,chooseZuoWeIModel.getData().getLongX()));
                // Seats are appended, not replaced. This request runs once from init, so the list
                // starts empty.
                list.addAll(chooseZuoWeIModel.getData().getSeat());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String re) {
                UtilsView.showHttpDialog(ChooseZuoWeiActivity.this,dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(ChooseZuoWeiActivity.this,dialog).show();

            }
        });
    }
}
