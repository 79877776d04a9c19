package com.example.yunhe.utils;

import android.content.Context;

/**
 * 拨打客服电话的确认弹框：“取消”（onclickGoOn）/“呼叫”（onclickJump），文字由 setTvtime 设置。
 * Same look and listener as PayDialog. Unlike PayDialog it closes itself when 呼叫 is tapped,
 * because the dialer opens on top and the caller does not dismiss it.
 */
public class CallDialog extends PayDialog {

    public CallDialog(Context context) {
        super(context, "", "取消", "呼叫");
    }

    /**
     * 设置提示文字（例如“客服电话”+号码）
     */
    public void setTvtime(String text) {
        tvMessage.setText(text);
    }

    @Override
    protected void onJump() {
        dismiss();
        super.onJump();
    }
}
