// Stand-in for the jzxiang pickerview library (TimePickerDialog), written for this app.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Bottom dialog with a year wheel and a month wheel limited to min..max; the sure button reports the chosen
 * month (its first instant, kept inside min..max) to the callback, cancel just closes.
 */
public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener callback;
    private String cancelText = "取消", sureText = "确定", titleText = "", yearText = "", monthText = "";
    private boolean cyclic = true;
    private long minMillis, maxMillis, currentMillis;
    /**
     * Here normalColor only tints the year and month unit labels next to the wheels, and
     * selectorColor tints all wheel items, whether selected or not. The library colours unselected
     * and selected wheel items separately.
     */
    private int themeColor = 0xFF333333, normalColor = 0xFF999999, selectorColor = 0xFF333333, textSizeSp = 12;
    private NumberPicker yearPicker, monthPicker;
    private final Calendar min = Calendar.getInstance(), max = Calendar.getInstance();

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Override public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null && d.getWindow() != null) {
            Window w = d.getWindow();
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            w.setGravity(Gravity.BOTTOM);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = requireContext();
        float d = c.getResources().getDisplayMetrics().density;
        min.setTimeInMillis(minMillis);
        max.setTimeInMillis(Math.max(minMillis, maxMillis));
        Calendar cur = Calendar.getInstance();
        cur.setTimeInMillis(clamp(currentMillis));

        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(c);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(themeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(c, cancelText), title = barText(c, titleText), sure = barText(c, sureText);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * d)));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * d)));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(c);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        int pad = (int) (12 * d);
        wheels.setPadding(pad, pad, pad, pad);
        yearPicker = wheel(c);
        monthPicker = wheel(c);
        int y0 = min.get(Calendar.YEAR), y1 = max.get(Calendar.YEAR);
        String[] years = new String[y1 - y0 + 1];
        for (int i = 0; i < years.length; i++) years[i] = String.valueOf(y0 + i);
        yearPicker.setMinValue(y0);
        yearPicker.setMaxValue(y1);
        yearPicker.setDisplayedValues(years);
        yearPicker.setWrapSelectorWheel(cyclic);
        yearPicker.setValue(cur.get(Calendar.YEAR));
        updateMonths(cur.get(Calendar.MONTH) + 1);
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) { updateMonths(monthPicker.getValue()); }
        });
        wheels.addView(yearPicker);
        wheels.addView(label(c, yearText));
        wheels.addView(monthPicker);
        wheels.addView(label(c, monthText));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { dismiss(); }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { sureClicked(); }
        });
        return root;
    }

    /** Reports the chosen year/month (its first instant, kept within min..max). */
    private void sureClicked() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        currentMillis = clamp(cal.getTimeInMillis());
        if (callback != null) callback.onDateSet(this, currentMillis);
        dismiss();
    }

    private void updateMonths(int wanted) {
        int year = yearPicker.getValue();
        int m0 = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int m1 = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        String[] months = new String[m1 - m0 + 1];
        for (int i = 0; i < months.length; i++) months[i] = String.format("%02d", m0 + i);
        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(m0);
        monthPicker.setMaxValue(m1);
        monthPicker.setDisplayedValues(months);
        monthPicker.setWrapSelectorWheel(cyclic);
        monthPicker.setValue(Math.max(m0, Math.min(m1, wanted)));
    }

    private long clamp(long t) { return Math.max(min.getTimeInMillis(), Math.min(max.getTimeInMillis(), t)); }

    private NumberPicker wheel(Context c) {
        NumberPicker p = new NumberPicker(c);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Wheel text colour and size are set only on API 29 and up, where NumberPicker has these
        // setters. On older devices the wheels keep the platform look. The library draws its own
        // wheels and applies the configured colours and text size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            p.setTextColor(selectorColor);
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp + 4, c.getResources().getDisplayMetrics()));
        }
        return p;
    }

    private TextView label(Context c, String text) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTextColor(normalColor);
        t.setTextSize(textSizeSp + 2);
        int pad = (int) (6 * c.getResources().getDisplayMetrics().density);
        t.setPadding(pad, 0, pad * 3, 0);
        return t;
    }

    private TextView barText(Context c, String text) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTextColor(0xFFFFFFFF);
        t.setTextSize(16);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (14 * c.getResources().getDisplayMetrics().density);
        t.setPadding(pad, 0, pad, 0);
        return t;
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) { dialog.callback = listener; return this; }
        public Builder setCancelStringId(String s) { dialog.cancelText = s; return this; }
        public Builder setSureStringId(String s) { dialog.sureText = s; return this; }
        public Builder setTitleStringId(String s) { dialog.titleText = s; return this; }
        public Builder setYearText(String s) { dialog.yearText = s; return this; }
        public Builder setMonthText(String s) { dialog.monthText = s; return this; }
        public Builder setCyclic(boolean cyclic) { dialog.cyclic = cyclic; return this; }
        public Builder setMinMillseconds(long millis) { dialog.minMillis = millis; return this; }
        public Builder setMaxMillseconds(long millis) { dialog.maxMillis = millis; return this; }
        public Builder setCurrentMillseconds(long millis) { dialog.currentMillis = millis; return this; }
        public Builder setThemeColor(int color) { dialog.themeColor = color; return this; }
        /** YEAR_MONTH is the only type: year and month wheels. */
        public Builder setType(Type type) { return this; }
        public Builder setWheelItemTextNormalColor(int color) { dialog.normalColor = color; return this; }
        public Builder setWheelItemTextSelectorColor(int color) { dialog.selectorColor = color; return this; }
        public Builder setWheelItemTextSize(int sp) { dialog.textSizeSp = sp; return this; }
        public TimePickerDialog build() { return dialog; }
    }
}
