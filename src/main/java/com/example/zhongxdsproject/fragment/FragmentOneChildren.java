/*
 * Shows a home tab page: a banner carousel, news and live marquees, a horizontal row of feature
 * shortcuts, and a paged list of practice modules under a pull-to-refresh layout. onCreateView
 * reuses one inflated root view and calls initView, which resets the shared lists, wires adapters
 * and listeners, then calls index() for the banner, marquee, shortcut and title data and data()
 * for module pages. Both requests append into field lists and notify adapters, so every reload
 * path clears those lists and resets FirstResult to 1 first. Count and mode choices live in Hawk
 * under numBeanID and modeBeanID; index() overwrites them from the server, the im_set dialog edits
 * them, and its confirm button posts them back.
 */
package com.example.zhongxdsproject.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.ForResultNestedCompatFragment;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.FanKuiActivity;
import com.example.zhongxdsproject.activity.GuFenActivity;
import com.example.zhongxdsproject.activity.adapter.HomeChildOneBottomAdapter;
import com.example.zhongxdsproject.adapter.FragmentItemAdapter;
import com.example.zhongxdsproject.adapter.FragmentOneModelAdapter;
import com.example.zhongxdsproject.adapter.FragmentOneNumAdapter;
import com.example.zhongxdsproject.app.MyApplication;
import com.example.zhongxdsproject.bean.HomeChildBottomBean;
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.FragmentIndexModel;
import com.example.zhongxdsproject.model.InitActModel;
import com.example.zhongxdsproject.ui.AnswerRecordActivity;
import com.example.zhongxdsproject.ui.HomepageCollectionActivity;
import com.example.zhongxdsproject.ui.MockExaminationActivity;
import com.example.zhongxdsproject.ui.NoticeListActivity;
import com.example.zhongxdsproject.ui.QuestionActivity;
import com.example.zhongxdsproject.ui.TureYearActivity;
import com.example.zhongxdsproject.ui.WrongBookActivity;
import com.example.zhongxdsproject.utils.GlideImageLoader;
import com.example.zhongxdsproject.utils.InitActModelDao;
import com.example.zhongxdsproject.utils.Utils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.example.zhongxdsproject.view.newtree.HotelEntityAdapter;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so the header icons, the notice row and the popup icons all go
 * through one onClick switch; the fragment owns the ButterKnife-bound views, the adapters and the
 * lists those adapters display.
 */
public class FragmentOneChildren extends ForResultNestedCompatFragment implements View.OnClickListener {

    private Unbinder unbinder;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ln_notice)
    LinearLayout ln_notice;
    @BindView(R.id.tv_gonggao)
    TextView tv_gonggao;
    @BindView(R.id.tv_zhibo)
    TextView tv_zhibo;
    @BindView(R.id.im_set)
    ImageView im_set;
    @BindView(R.id.im_talk)
    ImageView im_talk;
    @BindView(R.id.tv_titag)
    TextView tv_titag;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.treerecyclerView)
    RecyclerView treerecyclerView;
    @BindView(R.id.ln_pop)
    LinearLayout ln_pop;
    @BindView(R.id.im_pop_0)
    ImageView im_pop_0;
    @BindView(R.id.im_pop_1)
    ImageView im_pop_1;
    @BindView(R.id.im_pop_2)
    ImageView im_pop_2;
    @BindView(R.id.im_pop_3)
    ImageView im_pop_3;
    //模块练习适配器
    private HomeChildOneBottomAdapter homeChildOneBottomAdapter;
    private HotelEntityAdapter treeMAdapter;
    //顶部功能适配器
    FragmentItemAdapter mAdapter;
    /**
     * Sent as the "id" parameter of every data() request; stays an empty string when the
     * no-argument constructor is used.
     */
    private String id = "";

    public FragmentOneChildren() {

    }

    /**
     * Stores the id used by data() to choose which module list to fetch; it is only read at
     * request time, so it must be set before onCreateView triggers the first load.
     */
    public FragmentOneChildren(String id) {
        this.id = id;
    }

    /**
     * Inflated once and kept across view destruction, so a recreated view shows the same widgets
     * instead of a fresh inflation.
     */
    private View rootView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused root may still be attached to the container from the previous view; Android
        // allows only one parent, so it is detached before being returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_onechildren, null);
        }
        // Binding is redone on every onCreateView because onDestroyView unbinds; the @BindView
        // fields are valid only between these two calls.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    private void initView(View view) {
        // Because rootView is reused, initView runs again on every onCreateView; without these
        // clears the lists would keep the old items and the new responses would append duplicates.
        // The module list starts again from its first page.
        fragmentItemModels.clear();
        bannerList.clear();
        numBeanList.clear();
        modeBeanList.clear();
        list.clear();
        FirstResult = 1;
        // The field dialog is rebuilt for the current activity and is what every request callback
        // in index() and data() passes to UtilsView.showHttpDialog.
        dialog = new SDDialogConfirm(getActivity());
        //初始化数据
        numBeanList.addAll(InitActModelDao.query().getData().getNum());
        modeBeanList.addAll(InitActModelDao.query().getData().getMode());
        // All header and popup clicks are routed to this fragment's onClick switch.
        im_set.setOnClickListener(this);
        im_talk.setOnClickListener(this);
        ln_notice.setOnClickListener(this);
        im_pop_1.setOnClickListener(this);
        im_pop_2.setOnClickListener(this);
        im_pop_0.setOnClickListener(this);
        im_pop_3.setOnClickListener(this);
        //--------顶部功能区域
        //横向运行
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new FragmentItemAdapter(R.layout.adapter_fragmentitem, fragmentItemModels);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the shortcut's category id; each matched id opens a fixed screen,
                // and any id not matched here falls through to opening the item's url with
                // Utils.startOutWB.
                if (fragmentItemModels.get(position).getId() == 79) {
                    //答题记录
                    startActivity(new Intent(getActivity(), AnswerRecordActivity.class));
                } else if (fragmentItemModels.get(position).getId() == 56) {
                    //真题年年
                    startActivity(new Intent(getActivity(), TureYearActivity.class));
                } else if (fragmentItemModels.get(position).getId() == 57) {
                    //模拟考试
                    startActivity(new Intent(getActivity(), MockExaminationActivity.class));
                } else if (fragmentItemModels.get(position).getId() == 78) {//我的收藏
                    startActivity(new Intent(getActivity(), HomepageCollectionActivity.class));
                } else if (fragmentItemModels.get(position).getId() == 54) {
                    //快速练习
                    Hawk.put("questiontag", "快速练习");
                    // Quick practice writes its tag to Hawk under "questiontag" and launches
                    // QuestionActivity with is_use "2", cat_id "3" and empty category_id and
                    // ltem_id.
                    startActivity(new Intent(getActivity(), QuestionActivity.class).putExtra("is_use", "2").putExtra("cat_id", "3").putExtra("category_id", "").putExtra("ltem_id", ""));
                } else if (fragmentItemModels.get(position).getId() == 58) {//错题本
                    startActivity(new Intent(getActivity(), WrongBookActivity.class));
                } else if (fragmentItemModels.get(position).getId() == 80) {//单元刷题
                    startActivity(new Intent(getActivity(), GuFenActivity.class));
                } else {
                    Utils.startOutWB(getActivity(), fragmentItemModels.get(position).getUrl());
                }

            }
        });
        //----------------底部模块练习
        treerecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeChildOneBottomAdapter = new HomeChildOneBottomAdapter(R.layout.hotel_desc_item, list);
        treerecyclerView.setAdapter(homeChildOneBottomAdapter);
        // A module tap passes the tapped item's own values: for an item with id 12 and is_use 1
        // the extras are category_id "12" and is_use "1", with cat_id fixed at "4".
        homeChildOneBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Hawk.put("questiontag", "模块练习");
                startActivity(new Intent(getActivity(), QuestionActivity.class).putExtra("is_use", list.get(position).getIs_use() + "").putExtra("cat_id", "4").putExtra("category_id", list.get(position).getId() + "").putExtra("ltem_id", ""));
            }
        });
        //智能刷新
        refreshLayout.setRefreshHeader(new BezierCircleHeader(getActivity()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh clears only the server-filled lists, restarts paging at 1 and reissues
        // both requests; the count and mode option lists are kept.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fragmentItemModels.clear();
                bannerList.clear();
                list.clear();
                FirstResult = 1;
                index();
                data();
            }
        });

        // Load-more advances the page before requesting; if that request fails, data()'s error
        // handler steps FirstResult back so the same page is asked for next time.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                FirstResult += 1;
                data();

            }
        });
        //请求首页
        index();
        //请求课程信息
        data();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, while rootView itself stays in the field for reuse by
        // the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_set:
                // A new settings dialog is built on each tap; this local dialog shadows the field,
                // so the confirm button's callbacks show and dismiss this dialog, not the one used
                // by index() and data().
                SDDialogConfirm dialog = new SDDialogConfirm(getActivity());
                View pop = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_shuatishezhi, null);
                TextView tv_qkcz = pop.findViewById(R.id.tv_qkcz);//清空操作
                EmptyRecyclerView shuliang_recyclerView = pop.findViewById(R.id.shuliang_recyclerView);
                EmptyRecyclerView moshi_recyclerView = pop.findViewById(R.id.moshi_recyclerView);
                shuliang_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                moshi_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                // Marks the stored choice by comparing the id as text: a stored "5" matches a bean
                // whose id is 5. With nothing stored, Hawk.get returns null, equals fails for
                // every item and none is marked.
                for (int i = 0; i < numBeanList.size(); i++) {
                    if ((numBeanList.get(i).getId() + "").equals(Hawk.get("numBeanID"))) {
                        numBeanList.get(i).setChoose(true);
                    } else {
                        numBeanList.get(i).setChoose(false);
                    }
                }
                for (int i = 0; i < modeBeanList.size(); i++) {
                    if ((modeBeanList.get(i).getId() + "").equals(Hawk.get("modeBeanID"))) {
                        modeBeanList.get(i).setChoose(true);
                    } else {
                        modeBeanList.get(i).setChoose(false);
                    }
                }

                FragmentOneNumAdapter fragmentOneNumAdapter = new FragmentOneNumAdapter(R.layout.adapter_text, numBeanList);
                shuliang_recyclerView.setAdapter(fragmentOneNumAdapter);

                FragmentOneModelAdapter fragmentOneModelAdapter = new FragmentOneModelAdapter(R.layout.adapter_text, modeBeanList);
                moshi_recyclerView.setAdapter(fragmentOneModelAdapter);

                // Keeps a single selection: the tapped count is marked, its id saved to Hawk,
                // every other item unmarked, and the title updated with its num. The server only
                // learns of it when ok is pressed.
                fragmentOneNumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        numBeanList.get(position).setChoose(true);
                        Hawk.put("numBeanID", numBeanList.get(position).getId() + "");
                        for (int i = 0; i < numBeanList.size(); i++) {
                            if (i != position) {
                                numBeanList.get(i).setChoose(false);
                            }
                        }
                        fragmentOneNumAdapter.notifyDataSetChanged();
                        tv_titag.setText("模块练习—" + numBeanList.get(position).getNum());
                    }
                });

                // Same single-select rule as the count list, saved under modeBeanID; the title is
                // not changed for a mode pick.
                fragmentOneModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        modeBeanList.get(position).setChoose(true);
                        Hawk.put("modeBeanID", modeBeanList.get(position).getId() + "");
                        for (int i = 0; i < modeBeanList.size(); i++) {
                            if (i != position) {
                                modeBeanList.get(i).setChoose(false);
                            }
                        }
                        fragmentOneModelAdapter.notifyDataSetChanged();
                    }
                });

                //清空操作
                tv_qkcz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //清空拿到的集合
                        numBeanList.clear();
                        modeBeanList.clear();
                        //清空后重新拿到一份原始数据、
                        numBeanList.addAll(InitActModelDao.query().getData().getNum());
                        modeBeanList.addAll(InitActModelDao.query().getData().getMode());
                        fragmentOneNumAdapter.notifyDataSetChanged();
                        fragmentOneModelAdapter.notifyDataSetChanged();
                    }
                });

                // Sends user_id plus the saved count and mode ids, using an empty string for an id
                // never saved, to HttpState.choice_mode; the settings dialog closes on success or
                // error.
                pop.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", Hawk.get("userid"));
                        map.put("num", Hawk.get("numBeanID", ""));
                        map.put("mode", Hawk.get("modeBeanID", ""));
                        OkHttpClientUtils.doPost(HttpState.choice_mode, map, new HttpResult() {
                            @Override
                            public void succ(String data) {
                                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                                dialog.dismiss();
                                // Compares as text so a missing modeBeanID gives false rather than
                                // an exception: only "89" sets MyApplication.isZuoTi to false, and
                                // any other value, null included, sets it to true.
                                if ("89".equals(Hawk.get("modeBeanID"))) {
                                    //选中考试模式
                                    MyApplication.isZuoTi = false;
                                } else {
                                    //选中做题模式
                                    MyApplication.isZuoTi = true;
                                }

                            }

                            @Override
                            public void error(String data) {
                                dialog.dismiss();
                                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                            }

                            @Override
                            public void start() {
                                UtilsView.showHttpDialog(getActivity(), dialog).show();
                            }
                        });
                    }
                });


                dialog.setContentView(pop);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.im_talk:
                // Flips isPopShow and applies it in one step: the first tap shows ln_pop, the next
                // hides it with INVISIBLE, which keeps its layout space.
                ln_pop.setVisibility((isPopShow = !isPopShow) ? View.VISIBLE : View.INVISIBLE);
                break;
            case R.id.ln_notice:
                startActivity(new Intent(getActivity(), NoticeListActivity.class));
                break;
            case R.id.im_pop_0:
                startActivity(new Intent(getContext(), FanKuiActivity.class));
                break;
            case R.id.im_pop_2:
                // The dialog's confirm callback opens the dialer with ACTION_DIAL, which fills in
                // the number but leaves placing the call to the user, so no call permission is
                // needed.
                UtilsView.showXieYiDialog("拨号咨询", "\n                                若您要了解：\n课程安排、购买退换课程等服务\n请点击联系客服，专属客服将帮\n您解答。\n                            ", "拨打电话", "取消", getActivity(), new DialogCallBack() {
                    @Override
                    public void succ(String data) {
                        //直接拨打
                        Intent intentdh = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000000"));
                        startActivity(intentdh);
                    }

                    @Override
                    public void error(String data) {

                    }
                });
                break;
            case R.id.im_pop_3:
                UtilsView.showXieYiDialog("在线答疑", "\n                                若您要了解：\n课程、习题、学习答疑咨询,请\n点击在线答疑，专属教师将帮您\n解答。\n                            ", "在线答疑", "取消", getActivity(), new DialogCallBack() {
                    @Override
                    public void succ(String data) {

                    }

                    @Override
                    public void error(String data) {

                    }
                });
                break;
            default:
                break;
        }
    }

    //请求首页数据
    List<String> bannerList = new ArrayList<>();
    List<FragmentIndexModel.DataBean.CatBean> fragmentItemModels = new ArrayList<>();
    //初始化数量数据
    List<InitActModel.DataBean.NumBean> numBeanList = new ArrayList<>();
    //初使化模式数据
    List<InitActModel.DataBean.ModeBean> modeBeanList = new ArrayList<>();
    //底部模块练习
    List<HomeChildBottomBean.DataBean> list = new ArrayList<>();
    /**
     * Progress dialog shared by index() and data(); created in initView, so it exists before
     * either request starts.
     */
    SDDialogConfirm dialog;

    /**
     * Posts user_id to HttpState.index and, on success, fills the banner, marquees, shortcut row
     * and module title, and records the server's count and mode ids.
     */
    public void index() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.index, map, new HttpResult() {
            @Override
            public void succ(String data) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                // The response can arrive after the view is destroyed; the progress dialog is
                // dismissed first so it closes either way, then no bound view is touched.
                if (getView() == null) {
                    return;
                }
                FragmentIndexModel fragmentIndexModel = new Gson().fromJson(data, FragmentIndexModel.class);
                // The server's values overwrite the ids saved by the settings dialog, so after
                // every index() call the dialog preselects what the server returned.
                Hawk.put("numBeanID", fragmentIndexModel.getData().getUsers().getNum());
                Hawk.put("modeBeanID", fragmentIndexModel.getData().getUsers().getMode());
                // Same rule as the confirm button: mode "89" turns MyApplication.isZuoTi off, any
                // other mode turns it on.
                if (fragmentIndexModel.getData().getUsers().getMode().equals("89")) {
                    //选中考试模式
                    MyApplication.isZuoTi = false;
                } else {
                    //选中做题模式
                    MyApplication.isZuoTi = true;
                }

                //加载轮播图
                for (FragmentIndexModel.DataBean.BannerBean bannerBean : fragmentIndexModel.getData().getBanner()) {
                    // Appends to bannerList, so callers must clear it first or the carousel
                    // repeats the earlier images.
                    bannerList.add(bannerBean.getBanner_img());
                }
                //设置banner样式
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(BannerConfig.CENTER);
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
                //设置图片集合
                banner.setImages(bannerList);
                //设置轮播时间
                banner.setDelayTime(5000);
                //banner设置方法全部调用完毕时最后调用
                banner.start();
                //banner点击事件
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The carousel position indexes the parsed model's banner list, which has
                        // the same order as bannerList, so the tapped image opens its own url.
                        Uri uri = Uri.parse(fragmentIndexModel.getData().getBanner().get(position).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
                //开启跑马灯效果
                tv_gonggao.setSelected(true);
                tv_zhibo.setSelected(true);
                //公告跑马灯
                if (fragmentIndexModel.getData().getNews() != null && fragmentIndexModel.getData().getNews().size() != 0) {
                    String news_title = fragmentIndexModel.getData().getNews().get(0).getTitle();
                    tv_gonggao.setText(news_title);
                }
                //直播跑马灯
                if (fragmentIndexModel.getData().getLive() != null && fragmentIndexModel.getData().getLive().size() != 0) {
                    String news_title = fragmentIndexModel.getData().getLive().get(0).getTitle();
                    tv_zhibo.setText(news_title);
                }

                //设置功能
                fragmentItemModels.addAll(fragmentIndexModel.getData().getCat());
                mAdapter.notifyDataSetChanged();
                //模块练习
                tv_titag.setText("模块练习—" + fragmentIndexModel.getData().getModel());

            }

            @Override
            public void error(String data) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(getActivity(), dialog).show();
            }
        });
    }

    //答疑、反馈弹窗
    boolean isPopShow = false;
    //分页
    int FirstResult = 1;

    /**
     * Posts user_id, the current page and this fragment's id to HttpState.modular and appends the
     * returned modules to list, so the adapter shows every page loaded so far.
     */
    public void data() {
        final Map<String, String> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("page", FirstResult + "");
        map.put("id", id);
        OkHttpClientUtils.doPost(HttpState.modular, map, new HttpResult() {
            @Override
            public void succ(String data) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                if (getView() == null) {
                    return;
                }
                HomeChildBottomBean oneBottomBean = new Gson().fromJson(data, HomeChildBottomBean.class);
                list.addAll(oneBottomBean.getData());
                Log.e("zsy", "");
                // A short page is taken as the last: 3 items turn load-more off, while exactly 5
                // keep it on, and the next page, if empty, turns it off.
                if (oneBottomBean.getData().size() < 5) {
                    //有小于5条数据
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                homeChildOneBottomAdapter.notifyDataSetChanged();
                // data() serves the first load, pull-to-refresh and load-more alike, so both
                // indicators are finished whichever gesture started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String data) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                if (getView() == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes load-more's increment: a failed request for page 3 sets FirstResult back
                // to 2, so the next pull asks for page 3 again; page 1 is never decremented.
                if (FirstResult > 1) {
                    FirstResult--;
                }
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(getActivity(), dialog).show();
            }
        });
    }


    //轮播图点击事件
    OnBannerListener bannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {

        }
    };

    /**
     * Performs the same reset and reload as the pull-to-refresh listener, without needing the
     * gesture, so the count and mode lists are again left as they are.
     */
    public void refresh() {
        Log.i("zhangsijia", "refresh: ");
        fragmentItemModels.clear();
        bannerList.clear();
        list.clear();
        FirstResult = 1;
        index();
        data();
    }

}
