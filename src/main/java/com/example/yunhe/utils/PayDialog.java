/*
 * Builds a titleless two-button dialog from dialog_pay, with message and button texts fixed at
 * construction. The protected constructor lets subclasses such as CallDialog pass their own texts.
 * Each button forwards its click to whichever listener is set at that moment.
 */
package com.example.yunhe.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.yunhe.R;

/**
 * 离开支付页的确认弹框：“继续支付”（onclickGoOn）/“离开”（onclickJump）。
 * The buttons only call the listener; the caller dismisses the dialog.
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
        // Must come before setContentView, because the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay);
        // Kept in a protected field so a subclass can change the message after construction.
        tvMessage = findViewById(R.id.tv_message);
        tvMessage.setText(message);
        TextView tvGoOn = findViewById(R.id.tv_go_on);
        tvGoOn.setText(goOnText);
        TextView tvJump = findViewById(R.id.tv_jump);
        tvJump.setText(jumpText);

        tvGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (listerer != null) {
                    listerer.onclickGoOn();
                }
            }
        });
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listerer != null) {
                    listerer.onclickJump();
                }
            }
        });

        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own background visible
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 80% of the screen width in pixels, e.g. 1080 × 0.8 = 864; the height wraps
            // the content.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setListerer(DialogListerer listerer) {
        this.listerer = listerer;
    }

    /**
     * 弹框按钮回调
     */
    public interface DialogListerer {
        /** 继续（留在当前页） */
        void onclickGoOn();

        /** 离开 / 跳转 */
        void onclickJump();
    }
}
