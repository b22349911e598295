package com.melmerio.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application: keeps the stack of open activities (so screens can close others or end the
 * app) and whether any of them is on screen.
 */
public class ProjectApp extends Application {
    public static ProjectApp application;
    /** This device's id, sent with the app status. */
    public static String MEID = "";

    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    public static ProjectApp getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        MEID = id == null ? "" : id;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** True when no activity of the app is started (the app went to the background). */
    public boolean isBackground() {
        return startedCount <= 0;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity of the given class. */
    public void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass().equals(cls)) {
                activities.remove(a);
                a.finish();
            }
        }
    }

    /** Finishes every open activity except those of the given class. */
    public void finishOtherActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(activities)) {
            if (!a.getClass().equals(cls)) {
                activities.remove(a);
                a.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
        activities.clear();
    }

    /** Closes every screen and ends the app's process. */
    public void exit() {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
