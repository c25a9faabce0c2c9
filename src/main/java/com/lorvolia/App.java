/*
 * Application subclass that sets global UI defaults and tracks live activities. A static block
 * installs the default refresh header and footer before any instance exists. onCreate stores the
 * singleton returned by getApp(), registers itself for activity lifecycle callbacks and then
 * initialises the libraries in sequence. onActivityCreated fills the activities list,
 * onActivityDestroyed prunes it, and the finish helpers use it to close screens.
 */
package com.lorvolia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.blankj.ALog;
import com.bumptech.glide.request.RequestOptions;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.loadsir.EmptyCallback;
import com.lorvolia.jihao.loadsir.ErrorCallback;
import com.lorvolia.jihao.utlis.LocationHelper;
import com.lorvolia.jihao.utlis.SPUtil;
import com.kingja.loadsir.core.LoadSir;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;
import java.util.List;

public class App extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    private static App instance;
    /**
     * Shared Glide options that show the same placeholder while loading and on error.
     */
    public static RequestOptions defaultRequestOptiuons = new RequestOptions().error(R.mipmap.ic_placeholder).placeholder(R.mipmap.ic_placeholder);
    /**
     * Activities in creation order, added and removed through the lifecycle callbacks below.
     */
    public List<Activity> activities = new ArrayList();
    // 切记,初始化静态变量时,请注意注入顺序
    static {
        // The header creator colours each layout before returning its header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            return new BezierRadarHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
    }

    public static App getApp() {
        return instance;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getApp() is valid for the initialisers that follow.
        instance = this;
        // Registered before any activity starts, so every created activity is recorded.
        registerActivityLifecycleCallbacks(this);
        MobSDK.init(this);
        // sp工具类初始化。
        SPUtil.init(this);
        initALog();
        // The final false is the debug flag passed to the crash reporter.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        initLoadSir();
        LocationHelper.init(this);
        ZXingLibrary.initDisplayOpinion(this);
    }

    private void initLoadSir() {
        // Registers the empty and error state pages that LoadSir can show.
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())//添加各种状态页
                .addCallback(new ErrorCallback())
                .commit();
    }

    public void initALog() {
        String config = ALog.init(this) // 初始化
                .setLogSwitch(true)// 设置 log 总开关，包括输出到控制台和文件
                .setConsoleSwitch(false)// 设置是否输出到控制台开关
                .setGlobalTag(null)// 设置 log 全局标签
                .setLogHeadSwitch(true)// 设置 log 头信息开关
                .setLog2FileSwitch(false)// 打印 log 时是否存到文件的开关
                .setDir("")// 日志文件目录
                .setFilePrefix("")// 日志文件前缀
                .setBorderSwitch(true)// 输出日志是否带边框开关
                .setConsoleFilter(ALog.I)// 输出到控制台的日志类型
                .setFileFilter(ALog.V)// 输出到文件的日志类型
                .setStackDeep(1)// log 栈深度
                .toString();
        // Logs the configuration summary returned by toString().
        ALog.d(config);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Null activities are never stored.
        if (activity == null) return;
        activities.add(activity);
    }

    //移除已销毁的activity
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null && activities.isEmpty()) return;
        // The contains check makes removing an untracked activity a no-op.
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    /**
     * 必须是压入到栈的activity
     */
    public void finishNameActivity(Class cls) {
        // Finishes every tracked instance of cls not already finishing, but removes from the list
        // only the last one finished; the rest leave through onActivityDestroyed.
        Activity lastFinished = null;
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                if (!activity.isFinishing()) {
                    activity.finish();
                    lastFinished = activity;
                }
            }
        }
        if (lastFinished != null) activities.remove(lastFinished);
    }

    public void finishAllNotMe(Activity us) {
        // Finishes every other tracked activity, then leaves us as the only entry, even if it was
        // not tracked before.
        for (Activity activity : activities) {
            if (activity != us)
                if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
        activities.add(us);
    }


    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

}
