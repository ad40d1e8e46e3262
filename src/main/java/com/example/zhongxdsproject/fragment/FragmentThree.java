/*
 * Shows the signed-in user's profile page: a pull-to-refresh screen whose header is filled from a
 * server profile request, and whose rows each open another screen. onCreateView inflates the
 * layout once and reuses it on later calls, binds views through ButterKnife, and wires click and
 * refresh listeners in initView. Each onResume and each pull-down calls data(), which posts the
 * stored user id and fills name, invite code, course tag and avatar from the JSON reply. data()
 * also saves nickname, avatar and a teacher flag into Hawk, and onClick later reads that flag to
 * gate the punch-in screen.
 */
package com.example.zhongxdsproject.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.zhongxdsproject.ForResultNestedCompatFragment;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.PiJuanListActivity;
import com.example.zhongxdsproject.activity.PiYueShiJuanActivity;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.InformationModel;
import com.example.zhongxdsproject.ui.InformationActivity;
import com.example.zhongxdsproject.ui.MessageActivity;
import com.example.zhongxdsproject.ui.MyCollectListActivity;
import com.example.zhongxdsproject.ui.MyDownLoadActivity;
import com.example.zhongxdsproject.ui.MyKeChengActivity;
import com.example.zhongxdsproject.ui.MyKeChengBiaoActivity;
import com.example.zhongxdsproject.ui.MyNoteActivity;
import com.example.zhongxdsproject.ui.MyOrderListActivity;
import com.example.zhongxdsproject.ui.MyPunchTheClockActivity;
import com.example.zhongxdsproject.ui.MyTaskListActivity;
import com.example.zhongxdsproject.ui.MyWalletActivity;
import com.example.zhongxdsproject.ui.MylogisticsActivity;
import com.example.zhongxdsproject.ui.ScanActivity;
import com.example.zhongxdsproject.ui.StartDaKaActivity;
import com.example.zhongxdsproject.ui.StartShangkeActivity;
import com.example.zhongxdsproject.ui.TXLiveAnchorActivity;
import com.example.zhongxdsproject.ui.TingKeZhengDetailsActivity;
import com.example.zhongxdsproject.ui.WrongBookActivity;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.fanwe.library.view.CircleImageView;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the click listener for every wired row, so all navigation runs through the single
 * onClick switch.
 */
public class FragmentThree extends ForResultNestedCompatFragment implements View.OnClickListener {
    /**
     * Inflated view kept across view recreations; onCreateView inflates only while this is null,
     * so later calls reuse the same tree and its widgets keep their last shown profile values.
     */
    private View rootView;
    @BindView(R.id.im_leixing)
    ImageView im_leixing;
    @BindView(R.id.re_information)
    RelativeLayout re_information;
    @BindView(R.id.re_mykecheng)
    RelativeLayout re_mykecheng;
    @BindView(R.id.re_mycollect)
    RelativeLayout re_mycollect;
    @BindView(R.id.re_myorderlist)
    RelativeLayout re_myorderlist;
    @BindView(R.id.re_download)
    RelativeLayout re_download;
    @BindView(R.id.re_wallet)
    RelativeLayout re_wallet;
    @BindView(R.id.re_wuliu)
    RelativeLayout re_wuliu;
    @BindView(R.id.re_cuotiben)
    RelativeLayout re_cuotiben;
    @BindView(R.id.re_task)
    RelativeLayout re_task;
    @BindView(R.id.re_note)
    RelativeLayout re_note;
    @BindView(R.id.rl_piyueshijuan)
    RelativeLayout rl_piyueshijuan;
    @BindView(R.id.rl_pijuan)
    RelativeLayout rl_pijuan;
    @BindView(R.id.rl_zixun)
    RelativeLayout rl_zixun;
    @BindView(R.id.re_punchheclock)
    RelativeLayout re_punchheclock;
    @BindView(R.id.re_tingkezheng)
    RelativeLayout re_tingkezheng;
    @BindView(R.id.im_scan)
    ImageView im_scan;
    @BindView(R.id.re_woyaoshangke)
    RelativeLayout re_woyaoshangke;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.re_kecheng_tag)
    RelativeLayout re_kecheng_tag;
    @BindView(R.id.tv_kecheng_title)
    TextView tv_kecheng_title;
    @BindView(R.id.tv_kecheng_tag)
    TextView tv_kecheng_tag;
    @BindView(R.id.tv_kecheng_time)
    TextView tv_kecheng_time;
    @BindView(R.id.im_head)
    CircleImageView im_head;
    @BindView(R.id.re_kqdk)
    RelativeLayout re_kqdk;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.re_mykechengbiao)
    RelativeLayout re_mykechengbiao;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls the bound
     * fields, so they must not be touched after that point.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained rootView may still be attached to the container of the previous view;
        // detaching it first avoids the exception Android throws when a view that already has a
        // parent is added again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflated with a null parent, so the root element's layout parameters are not
            // resolved against the container.
            rootView = inflater.inflate(R.layout.fragment_three, null);
        }
        // Binding runs on every call, including for a reused view, because onDestroyView cleared
        // the fields through the previous unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    /**
     * Attaches this fragment as click listener to twenty views, creates the dialog that data()
     * shows during requests, and configures the refresh layout; the dialog must exist before
     * onResume first calls data().
     */
    private void initView(View v) {
        im_leixing.setOnClickListener(this);
        re_information.setOnClickListener(this);
        re_mykecheng.setOnClickListener(this);
        re_mycollect.setOnClickListener(this);
        re_myorderlist.setOnClickListener(this);
        re_download.setOnClickListener(this);
        re_wallet.setOnClickListener(this);
        re_wuliu.setOnClickListener(this);
        re_cuotiben.setOnClickListener(this);
        re_task.setOnClickListener(this);
        re_note.setOnClickListener(this);
        re_punchheclock.setOnClickListener(this);
        re_tingkezheng.setOnClickListener(this);
        re_woyaoshangke.setOnClickListener(this);
        im_scan.setOnClickListener(this);
        re_kqdk.setOnClickListener(this);
        rl_piyueshijuan.setOnClickListener(this);
        rl_pijuan.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        re_mykechengbiao.setOnClickListener(this);
        dialog = new SDDialogConfirm(getActivity());
        // 下拉刷新
        refreshLayout.setRefreshHeader(new BezierCircleHeader(getActivity()));
// 上拉加载
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        // With load more disabled, only the pull-down gesture reaches data() through the listeners
        // below.
        refreshLayout.setEnableLoadMore(false);   //是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                data();
            }
        });
    }

    /**
     * Progress dialog shared by every request; created in initView and shown or dismissed through
     * UtilsView.showHttpDialog in data()'s callbacks.
     */
    SDDialogConfirm dialog;

    /**
     * Reloads the profile each time the fragment resumes, so the header and the stored Hawk values
     * are refreshed after returning from any screen opened in onClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        data();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Posts a map holding only user_id, read from the Hawk key userid, to the users endpoint.
     * start shows the dialog; succ and error both dismiss it and then return early if the view is
     * gone. Otherwise both end the refresh and load-more animations, so the spinner stops whether
     * the call succeeded or failed.
     */
    public void data() {
        Map map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.users, map, new HttpResult() {
            @Override
            public void succ(String data) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                // The reply can arrive after onDestroyView; getView() is then null and the bound
                // fields were nulled by unbind, so the callback returns before touching any
                // widget.
                if (getView() == null) {
                    return;
                }
                Gson gson = new Gson();
                InformationModel informationModel = gson.fromJson(data, InformationModel.class);
                // An empty or null user name falls back to a fixed placeholder text; for example
                // user_name "" shows the placeholder, while user_name "abc" shows "abc". The empty
                // check comes first and uses "".equals, so a null name does not throw there.
                if ("".equals(informationModel.getData().getUser_name()) || informationModel.getData().getUser_name() == null) {
                    tv_name.setText("\u6682\u672a\u8bbe\u7f6e\u6635\u79f0");
                } else {
                    tv_name.setText(informationModel.getData().getUser_name());
                }
                tv_code.setText(informationModel.getData().getInvite());
                // The course tag block is hidden when the face title is empty, yet title and time
                // are still written into its text views below.
                if (informationModel.getData().getMy_face_title().equals("")) {
                    re_kecheng_tag.setVisibility(View.GONE);
                } else {
                    re_kecheng_tag.setVisibility(View.VISIBLE);
                }
                tv_kecheng_title.setText(informationModel.getData().getMy_face_title());
                tv_kecheng_time.setText(informationModel.getData().getMy_face_time());
                Glide.with(getActivity()).load(informationModel.getData().getImg()).into(im_head);
                // Saves the displayed text rather than the raw field, so the placeholder is what
                // gets stored when no nickname is set.
                Hawk.put("nick_name", tv_name.getText().toString());
                Hawk.put("nick_img", informationModel.getData().getImg());
                // Type 1 hides the teacher rows and stores isteacher false; any other type value
                // shows those rows and stores true, which onClick reads for the punch-in row.
                if (informationModel.getData().getType() == 1) {
                    re_woyaoshangke.setVisibility(View.GONE);
                    re_kqdk.setVisibility(View.GONE);
                    Hawk.put("isteacher", false);
                    re_woyaoshangke.setVisibility(View.GONE);
                    rl_piyueshijuan.setVisibility(View.GONE);
                    rl_zixun.setVisibility(View.GONE);
                    rl_pijuan.setVisibility(View.GONE);
                } else {
                    rl_zixun.setVisibility(View.VISIBLE);
                    rl_pijuan.setVisibility(View.VISIBLE);
                    rl_piyueshijuan.setVisibility(View.VISIBLE);
                    re_woyaoshangke.setVisibility(View.VISIBLE);
                    re_woyaoshangke.setVisibility(View.VISIBLE);
                    re_kqdk.setVisibility(View.VISIBLE);
                    Hawk.put("isteacher", true);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String message) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                if (getView() == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(getActivity(), dialog).show();
            }
        });
    }

    /**
     * Dispatches on the clicked view id; most cases start the matching activity with an Intent
     * that carries no extras, and ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_leixing:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.re_information:
                startActivity(new Intent(getActivity(), InformationActivity.class));
                break;
            case R.id.re_mykecheng:
                startActivity(new Intent(getActivity(), MyKeChengActivity.class));
                break;
            case R.id.re_mycollect:
                startActivity(new Intent(getActivity(), MyCollectListActivity.class));
                break;
            case R.id.re_myorderlist:
                startActivity(new Intent(getActivity(), MyOrderListActivity.class));
                break;
            case R.id.re_download:
                startActivity(new Intent(getActivity(), MyDownLoadActivity.class));
                break;
            case R.id.re_wallet:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.re_wuliu:
                startActivity(new Intent(getActivity(), MylogisticsActivity.class));
                break;
            case R.id.re_note:
                startActivity(new Intent(getActivity(), MyNoteActivity.class));
                break;
            case R.id.re_cuotiben:
                startActivity(new Intent(getActivity(), WrongBookActivity.class));
                break;
            case R.id.re_task:
                startActivity(new Intent(getActivity(), MyTaskListActivity.class));
                break;
            case R.id.re_punchheclock:
                // When the flag stored by data() is true, a toast is shown instead of opening the
                // screen. Until a profile load has stored it, the user counts as no teacher.
                if (Hawk.get("isteacher", false)) {
                    Toast.makeText(getActivity(), "\u60a8\u662f\u8001\u5e08\u65e0\u6cd5\u8fdb\u5165\u6253\u5361", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(new Intent(getActivity(), MyPunchTheClockActivity.class));
                }
                break;
            case R.id.re_tingkezheng:
                startActivity(new Intent(getActivity(), TingKeZhengDetailsActivity.class));
                break;
            case R.id.re_woyaoshangke:
                startActivity(new Intent(getActivity(), StartShangkeActivity.class));
                break;
            case R.id.rl_piyueshijuan:
                startActivity(new Intent(getActivity(), PiYueShiJuanActivity.class));
                break;
            case R.id.rl_pijuan:
                startActivity(new Intent(getActivity(), PiJuanListActivity.class));
                break;
            case R.id.im_scan:
                startActivity(new Intent(getActivity(), ScanActivity.class));
                break;
            case R.id.re_kqdk:
                startActivity(new Intent(getActivity(), StartDaKaActivity.class));
                break;
            case R.id.tv_right1:
                startActivity(new Intent(getActivity(), TXLiveAnchorActivity.class));
                break;
            // Copies whatever text tv_code currently shows, so before the first successful data()
            // call it copies the layout's initial text; a toast with a fixed message confirms the
            // copy.
            case R.id.tv_copy:
                // 获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                ClipData clipData = ClipData.newPlainText("Label", tv_code.getText().toString());
                // 把剪贴数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clipData);
                Toast.makeText(getActivity(), "\u590d\u5236\u6210\u529f", Toast.LENGTH_LONG).show();
                break;
            case R.id.re_mykechengbiao:
                startActivity(new Intent(getActivity(), MyKeChengBiaoActivity.class));
                break;
        }
    }
}
