/*
 * ButterKnife view binder for PerfectUserActivity: it finds the title-bar views, the four input
 * fields and the submit button by id and assigns them to the activity's fields, and sets them back
 * to null on unbind. The constructor does all the lookups in one pass, so the activity may use
 * these fields only after binding and not after unbind. Unbind is allowed once.
 */
package com.example.yunhe.artlibrary.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;
import com.example.yunhe.utils.RedOvalDot;

public class PerfectUserActivity_ViewBinding implements Unbinder {
  private PerfectUserActivity target;

  /**
   * Falls back to the window's decor view as the root, which holds views only after
   * setContentView.
   */
  public PerfectUserActivity_ViewBinding(PerfectUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the activity reference so unbind can clear the same fields later.
   */
  public PerfectUserActivity_ViewBinding(PerfectUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class, so a layout
    // change that drops or retypes one of these views fails at bind time.
    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.redTvNum = Utils.findRequiredViewAsType(source, R.id.red_tv_num, "field 'redTvNum'", RedOvalDot.class);
    target.fmsg = Utils.findRequiredViewAsType(source, R.id.fmsg, "field 'fmsg'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardid = Utils.findRequiredViewAsType(source, R.id.et_cardid, "field 'etCardid'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
  }

  @Override
  public void unbind() {
    PerfectUserActivity target = this.target;
    // Calling unbind a second time throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCancel = null;
    target.toolbarTitle = null;
    target.redTvNum = null;
    target.fmsg = null;
    target.rlTitle = null;
    target.etName = null;
    target.etCardid = null;
    target.etPhone = null;
    target.etEmail = null;
    target.tvBt = null;
  }
}
