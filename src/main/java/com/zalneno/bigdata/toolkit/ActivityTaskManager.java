/*
 * A process-wide registry of live activities, used to finish screens by class or all at once. A
 * lazily created singleton holds an ordered list in which each activity appears at most once.
 * Every method is synchronized on the instance, so registration from lifecycle callbacks and bulk
 * closing do not interleave. Closing removes entries before calling finish(), so the later
 * removeActivity from onDestroy finds nothing left to remove.
 */
package com.zalneno.bigdata.toolkit;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 界面栈管理: every BaseActivity puts itself here in onCreate and removes itself in onDestroy.
 */
public class ActivityTaskManager {

    private static ActivityTaskManager instance;

    private final List<Activity> activityList = new ArrayList<>();

    private ActivityTaskManager() {
    }

    /**
     * Synchronized so that two threads asking at once still get the same single instance.
     */
    public static synchronized ActivityTaskManager getInstance() {
        if (instance == null) {
            instance = new ActivityTaskManager();
        }
        return instance;
    }

    // 入栈
    public synchronized void putActivity(Activity activity) {
        // Null and an already registered activity are ignored, which keeps one entry per activity.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    // 出栈
    public synchronized void removeActivity(Activity activity) {
        // Removing an activity that is not in the list is a no-op.
        activityList.remove(activity);
    }

    // 是否有该类的界面
    public synchronized boolean hasActivity(Class<?> cls) {
        for (Activity activity : activityList) {
            // An exact class match: a subclass instance does not count as cls.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    // 关闭该类的所有界面
    public synchronized void closeActivity(Class<?> cls) {
        Iterator<Activity> it = activityList.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                // The iterator's remove avoids a ConcurrentModificationException while the loop is
                // still walking the list.
                it.remove();
                // Skips activities already finishing, so finish() is not requested twice.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    // 关闭所有界面
    public synchronized void closeAllActivity() {
        // Works on a copy and clears the list first, so the list is empty before any finish() call
        // returns.
        List<Activity> list = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    // 关闭除该类以外的所有界面
    public synchronized void closeAllActivityExceptOne(Class<?> cls) {
        Iterator<Activity> it = activityList.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (!activity.getClass().equals(cls)) {
                it.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    // 界面个数
    public synchronized int size() {
        return activityList.size();
    }
}
