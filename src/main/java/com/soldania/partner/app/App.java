/*
 * Holds process-wide state for the app. onCreate stores the application context, a main-thread
 * Handler, the main thread id and the screen size in static fields, then installs activity
 * lifecycle callbacks, initializes Hawk storage and starts an initialization service. Screens join
 * and leave the activity set through addActivity and removeActivity, and finishAllActivities,
 * finishActivity and killApp walk that set to close them. getResources resets any non-default font
 * scale, so text ignores the system font size. The static getters and runOnMainThread let other
 * code use this state without a Context.
 */
package com.soldania.partner.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.soldania.partner.services.InitializeService;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class App extends Application{

    protected static Context appContext;

    protected static Handler mainHandler;

    /**
     * Kernel thread id taken in onCreate, which runs on the main thread; isMainThread compares
     * Process.myTid() against it.
     */
    protected static int mainThreadId;

    private static App instance;

    /**
     * These stay -1 until initScreenMetrics runs from onCreate, and screenWidth always ends up
     * holding the shorter side.
     */
    public static int screenWidth = -1;
    public static int screenHeight = -1;
    public static float density = -1;
    public static int densityDpi = -1;

    /**
     * Created lazily by the first addActivity call and null until then, which is why every reader
     * checks for null.
     */
    private Set<Activity> activities;

    boolean restarting = false;

    static {
        // Runs once when the class loads, before any layout exists, so every SmartRefreshLayout
        // created later picks up these defaults.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        SmartRefreshLayout.setDefaultRefreshInitializer(new AppRefreshInitializer());
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new AppRefreshHeaderCreator());
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static synchronized App getInstance() {
        return instance;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static boolean isMainThread() {
        return Process.myTid() == getMainThreadId();
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
    }
    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed here, before onCreate, so classes held in secondary dex files can
        // load.
        super.attachBaseContext(base);
        //多dex配置
        MultiDex.install(this);
    }

    public void initScreenMetrics() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        densityDpi = metrics.densityDpi;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The swap gives portrait sizes: a landscape reading of 2340x1080 becomes width 1080 and
        // height 2340.
        if (screenWidth > screenHeight) {
            int shorterSide = screenHeight;
            screenHeight = screenWidth;
            screenWidth = shorterSide;
        }
    }

    public boolean isRestarting() {
        return restarting;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = null;
        // A font scale of 1 means default. With a system scale such as 1.3, a fresh default
        // Configuration with scale 1.0 is pushed into the resources, so sp sizes render as if
        // fonts were not enlarged.
        if (res.getConfiguration().fontScale != 1) {
            config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        } else {
            return res;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//API 17
            createConfigurationContext(config);
        } else {
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }


    /**
     * Finishes each tracked activity but leaves it in the set. BaseActivity.onDestroy removes each
     * one later, as it is destroyed.
     */
    public void finishAllActivities() {
        if (activities != null) {
            synchronized (activities) {
                for (Activity activity : activities) {
                    if (activity != null)
                        activity.finish();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {//非默认值
            // Calling getResources reapplies the default configuration whenever the new system
            // scale is not 1.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // These are set first so that getInstance, getAppContext and the main-thread checks work
        // for everything started afterwards.
        instance = this;
        appContext = getApplicationContext();
        // Created on the main thread inside onCreate, so this Handler posts to the main looper.
        mainHandler = new Handler();
        mainThreadId = Process.myTid();
        initScreenMetrics();

        registerLifecycleCallbacks();

        //Hawk initialize
        Hawk.init(this).build();

        InitializeService.start(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // 内存低时调用 gc()
        System.gc();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        System.exit(0);
        Process.killProcess(Process.myPid());
    }

    /**
     * Runs the task at once when already on the main thread; otherwise it queues the task on
     * mainHandler to run later.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    /**
     * Both drops the activity from the set and finishes it. A null activity, or a set that does
     * not exist yet, makes this do nothing.
     */
    public void removeActivity(Activity act) {
        if (activities != null && act != null) {
            activities.remove(act);
            act.finish();
        }
    }

    public void addActivity(Activity act) {
        if (activities == null) {
            activities = new HashSet<Activity>();
        }
        if (act != null) {
            activities.add(act);
        }
    }

    /**
     * Only the first activity whose class equals cls exactly is removed and finished. Subclasses
     * don't match, and with several instances the one chosen depends on HashSet order.
     */
    public void finishActivity(Class<?> cls) {
        if (activities != null) {
            Iterator<Activity> it = activities.iterator();
            if (it != null) {
                while (it.hasNext()) {
                    Activity activity = it.next();
                    if (activity != null && activity.getClass().equals(cls)) {
                        it.remove();
                        activity.finish();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Finishes every tracked activity first, then ends the process.
     */
    public void killApp() {
        if (activities != null) {
            synchronized (activities) {
                for (Activity activity : activities) {
                    activity.finish();
                }
            }
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    public void restartApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above the launcher activity if that
        // activity is already in the task.
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}
