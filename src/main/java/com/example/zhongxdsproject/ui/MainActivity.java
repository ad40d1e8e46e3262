/*
 * Hosts the three-tab home screen: checking a RadioGroup button hides the fragment currently shown
 * and shows the fragment stored under that tab's tag in the FrameLayout container, creating and
 * adding it on first use. onCreate binds views, resets a few Hawk keys, opens tab 1, registers a
 * local broadcast receiver (unregistered in onDestroy) and logs into TUIKit with credentials read
 * from Hawk, recording a successful login in SharedPreferences and Hawk. A static flag reports
 * whether the activity is between onResume and onPause, and two Back presses within 2.5 seconds
 * exit the app.
 */
package com.example.zhongxdsproject.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject._about.ExampleUtil;
import com.example.zhongxdsproject.app.MyApplication;
import com.example.zhongxdsproject.fragment.FragmentOne;
import com.example.zhongxdsproject.fragment.FragmentThree;
import com.example.zhongxdsproject.fragment.FragmentTwoNew;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class MainActivity extends BaseActivity {
    @BindView(R.id.contenter)
    FrameLayout contenter;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    /**
     * Static so other classes can check it without an instance; set true in onResume and false in
     * onPause.
     */
    public static boolean isForeground = false;
    private MessageReceiver mMessageReceiver;
    /**
     * The receiver's filter holds only this action, and the KEY_ constants name the intent extras
     * it reads.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Must always point at the fragment now visible, because showFragment hides whatever this
     * holds before switching tabs.
     */
    public Fragment currentFragment;
    /**
     * Milliseconds allowed between two Back presses for the second one to exit.
     */
    private static final int QUIT_INTERVAL = 2500;
    /**
     * Starts at 0, so the first Back press after launch always falls outside the interval and only
     * shows the prompt.
     */
    private long lastBackPressed;
    public static Activity mainActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Static handle to the running instance, set first so it is available before the rest of
        // setup runs.
        mainActivity=this;
        // Binding has to come before init(), which dereferences rgGroup.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        // These keys are reset to the same values on each creation, as MessageActivity and
        // MoKaoBaoGaoActivity also do.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
        init();
        registerMessageReceiver();
        // The user id and password are read from Hawk, so they must have been stored before this
        // activity starts.
        TUIKit.login(Hawk.get("userid"), Hawk.get("txpassword"), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // On success, auto_login is written to the userInfo preferences with commit(),
                // which writes synchronously, and islogin is also set in Hawk.
                SharedPreferences userInfo  = getSharedPreferences("userInfo", MODE_PRIVATE);
                SharedPreferences.Editor edit = userInfo .edit();
                edit.putBoolean("auto_login", true);
                edit.commit();
                Hawk.put("islogin", true);

            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {

            }
        });
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Pairs with registerMessageReceiver(); without it LocalBroadcastManager would keep
        // holding the receiver, and through it this activity, after destroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();

    }


    /**
     * 显示悬浮窗
     */
    private void showWindow() {
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            mLayoutParams.type= WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            mLayoutParams.type= WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        //设置window type

        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // With START|TOP gravity, x and y are offsets from the top-left corner, so the window sits
        // at the left edge 800 pixels down.
        mLayoutParams.x = 0;
        mLayoutParams.y = 800;
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;
        // NOT_TOUCH_MODAL passes touches outside the window to the windows behind it, and
        // NOT_FOCUSABLE keeps it from taking key input.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.format = PixelFormat.RGBA_8888;


        // Inflated with no parent, so the layout's own root params are not applied and the
        // window's size comes from mLayoutParams instead.
        View mContainer = LayoutInflater.from(this).inflate(R.layout.layout_window_alert,null,true);

        wm.addView(mContainer,mLayoutParams);



    }
    public void init() {
        // Opens the first tab directly, because the listener attached below fires only on later
        // changes to the checked button.
        setTabSelection(1);
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the three button ids to tab indexes 1 to 3; any other id is ignored.
                switch (checkedId) {
                    case R.id.rb_one:
                        setTabSelection(1);
                        break;
                    case R.id.rb_tow:
                        setTabSelection(2);
                        break;
                    case R.id.rb_three:
                        setTabSelection(3);
                        break;
                    default:
                }
            }
        });
    }

    /**
     * 根据传入的index参数来设置选中的tab页
     *
     * @param index
     */
    public void setTabSelection(int index) {
        // An index outside 1 to 3 matches no case and leaves the current tab in place.
        switch (index) {
            case 1:
                showFragment("protect");
                break;
            case 2:
                showFragment("lesson");
                break;
            case 3:
                showFragment("mine");
                break;
        }
    }

    private void showFragment(String tag) {

        // The previous tab is hidden rather than removed, so its view and state survive;
        // commitAllowingStateLoss lets this commit even after the state has been saved.
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .hide(currentFragment).commitAllowingStateLoss();
        }

        // Looking the fragment up by tag means each tab's fragment is created once and then reused
        // on later visits.
        currentFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (currentFragment == null) {
            switch (tag) {
                case "protect":
                    currentFragment = new FragmentOne();

                    break;
                case "lesson":
                    currentFragment = new FragmentTwoNew();

                    break;
                case "mine":
                    currentFragment = new FragmentThree();
                    break;
            }
            // The first visit adds the new fragment under its tag so the lookup above finds it
            // next time.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contenter, currentFragment, tag)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).show(currentFragment).commitAllowingStateLoss();

        } else {
            // The fragment is already attached, so showing it is enough.
            getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).show(currentFragment).commitAllowingStateLoss();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with lastBackPressed at 0, a press at 10000 ms gives 10000 > 2500, so the
        // prompt shows and 10000 is stored; a second press at 11500 gives 1500, so the app exits.
        // Super is never called, and false is returned for every key.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackPressed) > QUIT_INTERVAL) {
                lastBackPressed = currentTime;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
            } else {
                // The exit sends the task to the background, has MyApplication close the app, and
                // then finishes this activity.
                moveTaskToBack(false);
                MyApplication.closeApp(MainActivity.this);
                finish();
            }
        }
        return false;
    }


    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent inside this process with
     * MESSAGE_RECEIVED_ACTION reach it.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Builds a text from the message extra, adding extras only when ExampleUtil reports them
     * non-empty; any exception thrown here is caught and ignored.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }

                }
            } catch (Exception e) {
            }
        }
    }
}
