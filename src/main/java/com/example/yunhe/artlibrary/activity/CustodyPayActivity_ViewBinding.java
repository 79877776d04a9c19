/*
 * Binds CustodyPayActivity's twelve view fields by id and clears them again on unbind. Each lookup
 * throws when the id is absent from the source view or the view found has another type. The layout
 * must therefore contain every id listed here. After unbind, every one of those fields is null, so
 * the activity must not touch them again.
 */
package com.example.yunhe.artlibrary.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;
import com.example.yunhe.utils.RedOvalDot;

public class CustodyPayActivity_ViewBinding implements Unbinder {
  private CustodyPayActivity target;

  public CustodyPayActivity_ViewBinding(CustodyPayActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustodyPayActivity_ViewBinding(CustodyPayActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message if this lookup fails.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvJkzh = Utils.findRequiredViewAsType(source, R.id.tv_jkzh, "field 'tvJkzh'", TextView.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
    target.tvKhh = Utils.findRequiredViewAsType(source, R.id.tv_khh, "field 'tvKhh'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvBtPay = Utils.findRequiredViewAsType(source, R.id.tv_bt_pay, "field 'tvBtPay'", TextView.class);
    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.redTvNum = Utils.findRequiredViewAsType(source, R.id.red_tv_num, "field 'redTvNum'", RedOvalDot.class);
    target.fmsg = Utils.findRequiredViewAsType(source, R.id.fmsg, "field 'fmsg'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustodyPayActivity target = this.target;
    // The target reference is cleared first, so a second unbind call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops this activity's references to its views.
    target.tvPrice = null;
    target.tv = null;
    target.tvJkzh = null;
    target.tvZh = null;
    target.tvKhh = null;
    target.tvCopy = null;
    target.tvBtPay = null;
    target.imgCancel = null;
    target.toolbarTitle = null;
    target.redTvNum = null;
    target.fmsg = null;
    target.rlTitle = null;
  }
}
