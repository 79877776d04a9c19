/*
 * Binds ArtPaysFragment's tv field and its price, account, bank, copy and pay TextViews to the
 * matching ids of a root view in the constructor. unbind takes back the fragment reference and
 * sets all seven fields to null, throwing if called twice.
 */
package com.example.yunhe.artlibrary.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;

public class ArtPaysFragment_ViewBinding implements Unbinder {
  private ArtPaysFragment target;

  @UiThread
  public ArtPaysFragment_ViewBinding(ArtPaysFragment target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or non-TextView id throws, leaving later
    // fields unassigned.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvJkzh = Utils.findRequiredViewAsType(source, R.id.tv_jkzh, "field 'tvJkzh'", TextView.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
    target.tvKhh = Utils.findRequiredViewAsType(source, R.id.tv_khh, "field 'tvKhh'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvBtPay = Utils.findRequiredViewAsType(source, R.id.tv_bt_pay, "field 'tvBtPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtPaysFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references from the unbound layout.
    target.tvPrice = null;
    target.tv = null;
    target.tvJkzh = null;
    target.tvZh = null;
    target.tvKhh = null;
    target.tvCopy = null;
    target.tvBtPay = null;
  }
}
