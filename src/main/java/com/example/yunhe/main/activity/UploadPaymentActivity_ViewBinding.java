/*
 * Binds UploadPaymentActivity's @BindView fields from a root view, by default the window's decor
 * view, and nulls them again in unbind. Every lookup is required and typed, so a missing id or a
 * view of the wrong class fails at bind time instead of leaving a null field.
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

public class UploadPaymentActivity_ViewBinding implements Unbinder {
  private UploadPaymentActivity target;

  public UploadPaymentActivity_ViewBinding(UploadPaymentActivity target) {
    // Searching the decor view means the layout must already be set, so binding must follow
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UploadPaymentActivity_ViewBinding(UploadPaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view cannot be cast, and the
    // quoted field name appears in that error.
    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.redTvNum = Utils.findRequiredViewAsType(source, R.id.red_tv_num, "field 'redTvNum'", RedOvalDot.class);
    target.fmsg = Utils.findRequiredViewAsType(source, R.id.fmsg, "field 'fmsg'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.addPhoto = Utils.findRequiredViewAsType(source, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadPaymentActivity target = this.target;
    // Unbinding twice throws because target is cleared the first time; afterwards all of the
    // activity's bound view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCancel = null;
    target.toolbarTitle = null;
    target.redTvNum = null;
    target.fmsg = null;
    target.rlTitle = null;
    target.tvPrice = null;
    target.addPhoto = null;
    target.img = null;
    target.tvNext = null;
  }
}
