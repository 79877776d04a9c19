package com.example.yunhe.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类（单例）
 */
public class SPUtils {
    private static final String FILE_NAME = "yunhe_sp";
    private static SPUtils instance;
    private Context context;

    private SPUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Every call takes the latest context given, so a new application instance (e.g. a new test)
     * never writes through an old one.
     */
    public static synchronized SPUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtils(context);
        } else {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据（String）；null 删除该 key
     */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory values at once, so a read right after sees the new value.
        editor.apply();
    }

    /**
     * 读取数据（String）；没有该 key 时返回 defaultValue
     */
    public Object getValue(String key, Object defaultValue) {
        return sp().getString(key, (String) defaultValue);
    }
}
