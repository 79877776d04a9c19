/*
 * Assigns the twelve view fields of DelUserActivity by id and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view. findRequiredViewAsType throws if an
 * id is missing or the view is of another type, and the quoted field name appears in the message.
 * Each id here must match the @BindView id of the same field in the activity.
 */
package com.example.yunhe.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;
import com.example.yunhe.utils.RedOvalDot;

public class DelUserActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and a null value afterwards marks this binding as used
   * up.
   */
  private DelUserActivity target;

  public DelUserActivity_ViewBinding(DelUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DelUserActivity_ViewBinding(DelUserActivity target, View source) {
    this.target = target;

    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.redTvNum = Utils.findRequiredViewAsType(source, R.id.red_tv_num, "field 'redTvNum'", RedOvalDot.class);
    target.fmsg = Utils.findRequiredViewAsType(source, R.id.fmsg, "field 'fmsg'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvAgin = Utils.findRequiredViewAsType(source, R.id.tv_agin, "field 'tvAgin'", TextView.class);
    target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.rlAgin = Utils.findRequiredViewAsType(source, R.id.rl_agin, "field 'rlAgin'", RelativeLayout.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    target.ivAgain = Utils.findRequiredViewAsType(source, R.id.iv_again, "field 'ivAgain'", ImageView.class);
  }

  @Override
  public void unbind() {
    DelUserActivity target = this.target;
    // The check runs before target is nulled, so a second unbind throws IllegalStateException
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, including the rows and
    // images that onClick uses.
    target.imgCancel = null;
    target.toolbarTitle = null;
    target.redTvNum = null;
    target.fmsg = null;
    target.rlTitle = null;
    target.tvFirst = null;
    target.tvAgin = null;
    target.tvAffirm = null;
    target.rlFirst = null;
    target.rlAgin = null;
    target.ivFirst = null;
    target.ivAgain = null;
  }
}
