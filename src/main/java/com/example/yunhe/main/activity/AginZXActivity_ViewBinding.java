/*
 * Assigns the seven view fields of AginZXActivity by id and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view. findRequiredViewAsType throws if an
 * id is missing or the view has another type, and the quoted field name appears in that message.
 * Each id here must match the @BindView id of the same field in the activity.
 */
package com.example.yunhe.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;
import com.example.yunhe.utils.RedOvalDot;

public class AginZXActivity_ViewBinding implements Unbinder {
  private AginZXActivity target;

  public AginZXActivity_ViewBinding(AginZXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AginZXActivity_ViewBinding(AginZXActivity target, View source) {
    this.target = target;

    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.redTvNum = Utils.findRequiredViewAsType(source, R.id.red_tv_num, "field 'redTvNum'", RedOvalDot.class);
    target.fmsg = Utils.findRequiredViewAsType(source, R.id.fmsg, "field 'fmsg'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.expertCode = Utils.findRequiredViewAsType(source, R.id.expert_code, "field 'expertCode'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    AginZXActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCancel = null;
    target.toolbarTitle = null;
    target.redTvNum = null;
    target.fmsg = null;
    target.rlTitle = null;
    target.expertCode = null;
    target.tvSubmit = null;
  }
}
