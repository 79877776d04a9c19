package com.example.yunhe.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类（单例）
 * Values are stored by their type: String, Integer, Boolean, Float and Long natively, anything
 * else as its toString() text; a null value removes the key.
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
     * 保存数据，按 value 的类型存储
     */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once, so a read right after sees the new value.
        editor.apply();
    }

    /**
     * 读取数据，返回与 defaultValue 相同的类型。
     * A missing key gives defaultValue. With a String default any stored value comes back as text;
     * with another default a stored value of a different type gives defaultValue.
     */
    public Object getValue(String key, Object defaultValue) {
        Object value = sp().getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return value;
        }
        if (defaultValue instanceof String) {
            return String.valueOf(value);
        }
        return defaultValue;
    }
}
