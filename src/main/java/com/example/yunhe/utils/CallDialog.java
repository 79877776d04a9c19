package com.example.yunhe.utils;

import android.content.Context;

/**
 * 拨打客服电话的确认弹框：“取消”（onclickGoOn）/“呼叫”（onclickJump），文字由 setTvtime 设置。
 * Same look and listener as PayDialog.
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
}
