/*
 * Keeps one process-wide stack of live activities, with the most recently added on top. Pages push
 * with addActivity and pop with removeActivity, and currentActivity reads the top.
 * finishAllActivity finishes them all and empties the stack. startActivity launches from the
 * application context, so it still works once no activity is left.
 */
package com.gardavo.zhuxinsuan.manager;

import android.app.Activity;
import android.content.Intent;

import com.gardavo.zhuxinsuan.app.App;

import java.util.Stack;

/**
 * 管理当前存活的Activity
 */
public class ActivitysManager {

    private static ActivitysManager mActivitysManager;

    //存活的Activity，栈顶为当前Activity
    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ActivitysManager getInstance() {
        if (mActivitysManager == null) {
            synchronized (ActivitysManager.class) {
                if (mActivitysManager == null) {
                    mActivitysManager = new ActivitysManager();
                }
            }
        }
        return mActivitysManager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Stack.remove(Object) does nothing if the activity was never added or is already gone.
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * @return 当前Activity，没有时为null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivity() {
        // The loop only calls finish; the stack is cleared afterwards so currentActivity returns
        // null straight away.
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * 用Application打开页面（所有Activity关闭后使用）
     */
    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(App.getAppContext(), cls);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }
}
