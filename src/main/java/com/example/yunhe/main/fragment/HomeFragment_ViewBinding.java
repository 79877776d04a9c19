/*
 * Performs ButterKnife view binding for HomeFragment. The constructor finds each bound id in the
 * inflated view and assigns it into the fragment's package-private fields, and unbind nulls them
 * again. Utils.findRequiredViewAsType fails at bind time if an id is missing from the layout or
 * the view has another type, naming the field in the message.
 */
package com.example.yunhe.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;
import com.example.yunhe.utils.RedOvalDot;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. Null marks them as already cleared.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.ser = Utils.findRequiredViewAsType(source, R.id.ser, "field 'ser'", ImageView.class);
    target.serEdt = Utils.findRequiredViewAsType(source, R.id.ser_edt, "field 'serEdt'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.redJiaobao = Utils.findRequiredViewAsType(source, R.id.red_jiaobao, "field 'redJiaobao'", RedOvalDot.class);
    target.flMsg = Utils.findRequiredViewAsType(source, R.id.fl_msg, "field 'flMsg'", FrameLayout.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    target.recyHome = Utils.findRequiredViewAsType(source, R.id.recy_home, "field 'recyHome'", RecyclerView.class);
    target.swpHome = Utils.findRequiredViewAsType(source, R.id.swp_home, "field 'swpHome'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the fragment once unbinding
    // starts.
    this.target = null;

    // Drops every view reference so the fragment does not keep a destroyed view tree alive. Code
    // in HomeFragment that may run later, such as the swpHome checks, has to expect these nulls.
    target.ser = null;
    target.serEdt = null;
    target.rlSearch = null;
    target.redJiaobao = null;
    target.flMsg = null;
    target.llHome = null;
    target.recyHome = null;
    target.swpHome = null;
  }
}
