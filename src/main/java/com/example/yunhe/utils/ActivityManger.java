/*
 * Keeps one lazily created registry of live activities in a stack. Every access is synchronized,
 * so callers on any thread share one instance and one list.
 */
package com.example.yunhe.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理（单例）。BaseActivity adds each activity in onCreate and removes it in
 * onDestroy.
 */
public class ActivityManger {
    private static ActivityManger instance;
    /**
     * Holds each activity until removeActivity; remove drops only the first equal entry.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManger() {
    }

    public static synchronized ActivityManger getInstance() {
        if (instance == null) {
            instance = new ActivityManger();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
