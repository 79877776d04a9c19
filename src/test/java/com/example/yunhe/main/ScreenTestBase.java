package com.example.yunhe.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import com.example.yunhe.AppTestBase;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

/** Steps shared by the start, login, home, search and 我的 tests. */
public abstract class ScreenTestBase extends AppTestBase {

    protected static String saved(String key) {
        Object v = SPUtils.getInstance(RuntimeEnvironment.getApplication()).getValue(key, "");
        return v == null ? "" : String.valueOf(v);
    }

    /** Taps a tab of MainActivity's tab bar. */
    protected static void openTab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab fragment of that class in MainActivity. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }
}
