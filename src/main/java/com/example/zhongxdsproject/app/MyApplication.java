package com.example.zhongxdsproject.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.example.zhongxdsproject.business.InitBusiness;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    // The same placeholder OrderInformationActivity registers for WeChat pay.
    public static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
    public static IWXAPI api;
    // IM app id: a placeholder, no real id.
    public static int sdkAppId = 0;
    // Set by FragmentOneChildren from the chosen mode, read by QuestionSingLeelectionView.
    public static boolean isZuoTi;

    private static Context context;
    private static List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Hawk.init(this).build();
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        InitBusiness.start(this);
        InitBusiness.setUserListener();
        InitBusiness.addMessageListener();
    }

    /**
     * The application context, for helpers that have no screen (BdLocationUtil).
     */
    public static Context getContext() {
        return context;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every tracked activity (double back on the main screen).
     */
    public static void closeApp(Context context) {
        exitActivity();
    }

    /**
     * Finishes every tracked activity (log out).
     */
    public static void exitActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
