package com.example.yunhe.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 离开支付页的确认弹框：“继续支付”（onclickGoOn）/“离开”（onclickJump）。
 * The view is built in code. The buttons only call the listener; the caller dismisses the dialog.
 * The listener is read at click time, so it may be set after show().
 */
public class PayDialog extends Dialog {
    private DialogListerer listerer;
    /** 提示文字 */
    protected final TextView tvMessage;

    public PayDialog(Context context) {
        this(context, "订单尚未支付，确定要离开吗？", "继续支付", "离开");
    }

    /**
     * Builds the two-button dialog with the given message and button texts.
     */
    protected PayDialog(Context context, String message, String goOnText, String jumpText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextColor(Color.parseColor("#101E38"));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(dp(20), dp(28), dp(20), dp(28));
        root.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvGoOn = button(context, goOnText, "#101E38");
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        TextView tvJump = button(context, jumpText, "#BF402F");
        buttons.addView(tvGoOn, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(tvJump, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listerer != null) {
                    listerer.onclickGoOn();
                }
            }
        });
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onJump();
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * “离开”/“呼叫” 被点击
     */
    protected void onJump() {
        if (listerer != null) {
            listerer.onclickJump();
        }
    }

    public void setListerer(DialogListerer listerer) {
        this.listerer = listerer;
    }

    private TextView button(Context context, String text, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * 弹框按钮回调
     */
    public static interface DialogListerer {
        /** 继续（留在当前页） */
        void onclickGoOn();

        /** 离开 / 跳转 */
        void onclickJump();
    }
}
