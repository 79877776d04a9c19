/*
 * Assigns the activity's @BindView fields by looking each id up under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, so
 * setContentView must have run first. It sets no listeners; ServiceDeActivity registers those
 * itself after binding.
 */
package com.example.yunhe.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;

public class ServiceDeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null state marks the binding as already cleared.
   */
  private ServiceDeActivity target;

  public ServiceDeActivity_ViewBinding(ServiceDeActivity target) {
    // The decor view is the top of the window's hierarchy, so every id inflated by setContentView
    // is found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDeActivity_ViewBinding(ServiceDeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // naming the field from the description string, so a layout missing any of these ids fails
    // during onCreate.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.fanhuiCircleDetails = Utils.findRequiredViewAsType(source, R.id.fanhui_circle_details, "field 'fanhuiCircleDetails'", LinearLayout.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.rlBiaoti = Utils.findRequiredViewAsType(source, R.id.rl_biaoti, "field 'rlBiaoti'", RelativeLayout.class);
    target.ivAuctionArrow = Utils.findRequiredViewAsType(source, R.id.iv_auction_arrow, "field 'ivAuctionArrow'", ImageView.class);
    target.rlPtFwxy = Utils.findRequiredViewAsType(source, R.id.rl_pt_fwxy, "field 'rlPtFwxy'", RelativeLayout.class);
    target.ivUserArrow = Utils.findRequiredViewAsType(source, R.id.iv_user_arrow, "field 'ivUserArrow'", ImageView.class);
    target.rlUserFwxy = Utils.findRequiredViewAsType(source, R.id.rl_user_fwxy, "field 'rlUserFwxy'", RelativeLayout.class);
    target.ivYjArrow = Utils.findRequiredViewAsType(source, R.id.iv_yj_arrow, "field 'ivYjArrow'", ImageView.class);
    target.rlYjfk = Utils.findRequiredViewAsType(source, R.id.rl_yjfk, "field 'rlYjfk'", RelativeLayout.class);
    target.ivFpsqArrow = Utils.findRequiredViewAsType(source, R.id.iv_fpsq_arrow, "field 'ivFpsqArrow'", ImageView.class);
    target.rlFpSq = Utils.findRequiredViewAsType(source, R.id.rl_fp_sq, "field 'rlFpSq'", RelativeLayout.class);
    target.ivKfArrow = Utils.findRequiredViewAsType(source, R.id.iv_kf_arrow, "field 'ivKfArrow'", ImageView.class);
    target.rlKf = Utils.findRequiredViewAsType(source, R.id.rl_kf, "field 'rlKf'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServiceDeActivity target = this.target;
    // A second unbind throws here because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity; using them afterwards gives
    // NullPointerException.
    target.imgBack = null;
    target.fanhuiCircleDetails = null;
    target.commit = null;
    target.rlBiaoti = null;
    target.ivAuctionArrow = null;
    target.rlPtFwxy = null;
    target.ivUserArrow = null;
    target.rlUserFwxy = null;
    target.ivYjArrow = null;
    target.rlYjfk = null;
    target.ivFpsqArrow = null;
    target.rlFpSq = null;
    target.ivKfArrow = null;
    target.rlKf = null;
  }
}
