/*
 * Looks up the twelve view fields of ArtPayReadyActivity by id and assigns them, then clears them
 * again on unbind.
 */
package com.example.yunhe.artlibrary.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;
import com.example.yunhe.utils.RedOvalDot;

public class ArtPayReadyActivity_ViewBinding implements Unbinder {
  private ArtPayReadyActivity target;

  /**
   * The lookup root is the decor view, so the layout must already be set with setContentView.
   */
  public ArtPayReadyActivity_ViewBinding(ArtPayReadyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Only the fields are assigned here. The activity attaches its click listeners itself in
   * onCreate, after binding.
   */
  public ArtPayReadyActivity_ViewBinding(ArtPayReadyActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has a different
    // type.
    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.redTvNum = Utils.findRequiredViewAsType(source, R.id.red_tv_num, "field 'redTvNum'", RedOvalDot.class);
    target.fmsg = Utils.findRequiredViewAsType(source, R.id.fmsg, "field 'fmsg'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPerfect = Utils.findRequiredViewAsType(source, R.id.tv_perfect, "field 'tvPerfect'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyiTv'", TextView.class);
    target.immediatelyPay = Utils.findRequiredViewAsType(source, R.id.immediately_pay, "field 'immediatelyPay'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArtPayReadyActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all twelve fields releases the activity's references to its views.
    target.imgCancel = null;
    target.toolbarTitle = null;
    target.redTvNum = null;
    target.fmsg = null;
    target.rlTitle = null;
    target.name = null;
    target.tvPhone = null;
    target.tvPerfect = null;
    target.tvPrice = null;
    target.xieyiTv = null;
    target.immediatelyPay = null;
    target.ivSelect = null;
  }
}
