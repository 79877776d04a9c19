/*
 * Finds the six view fields of ArtPaymentActivity by id, including the ier_frag container that
 * holds the payment fragment, and nulls them on unbind.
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

public class ArtPaymentActivity_ViewBinding implements Unbinder {
  private ArtPaymentActivity target;

  /**
   * Uses the decor view as the lookup root, so it only works once setContentView has run.
   */
  public ArtPaymentActivity_ViewBinding(ArtPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArtPaymentActivity_ViewBinding(ArtPaymentActivity target, View source) {
    this.target = target;

    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.redTvNum = Utils.findRequiredViewAsType(source, R.id.red_tv_num, "field 'redTvNum'", RedOvalDot.class);
    target.fmsg = Utils.findRequiredViewAsType(source, R.id.fmsg, "field 'fmsg'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Like every lookup here, this throws if ier_frag is missing or is not a FrameLayout.
    target.ierFrag = Utils.findRequiredViewAsType(source, R.id.ier_frag, "field 'ierFrag'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ArtPaymentActivity target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCancel = null;
    target.toolbarTitle = null;
    target.redTvNum = null;
    target.fmsg = null;
    target.rlTitle = null;
    target.ierFrag = null;
  }
}
