package com.example.yunhe.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base tab/page: the subclass builds (and binds) its view in initView and loads its data in
 * initData. initData is called by this class once per created view, after the subclass's
 * onViewCreated has run, so anything set up there (adapters, models) is ready.
 */
public abstract class BaseFragment extends Fragment {
    /** 宿主 activity，onAttach 时设置 */
    protected Context mContext;

    /**
     * 创建并返回 fragment 的布局（在这里绑定控件）
     */
    public abstract View initView();

    /**
     * 加载数据。The base does nothing here.
     */
    public void initData() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView();
    }

    /**
     * Runs after onViewCreated (and onActivityCreated) each time the view is created.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        initData();
    }

    public void showToast(String toastMessage) {
        // Null or empty messages are silently dropped, as in BaseActivity.
        if (!TextUtils.isEmpty(toastMessage)) {
            Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置宿主窗口的透明度（弹出 PopupWindow 时变暗，关闭时恢复为 1）
     *
     * @param bgAlpha 0.0 - 1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        Activity activity = getActivity();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
