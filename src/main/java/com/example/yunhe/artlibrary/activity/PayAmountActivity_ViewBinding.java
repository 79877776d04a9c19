/*
 * ButterKnife view binder for PayAmountActivity: it resolves the title-bar views and the fragment
 * container by id and writes them into the activity's fields, then nulls them on unbind. Binding
 * happens only in the constructor; unbind may run once.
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

public class PayAmountActivity_ViewBinding implements Unbinder {
  private PayAmountActivity target;

  /**
   * Searches from the decor view, so setContentView must have been called first.
   */
  public PayAmountActivity_ViewBinding(PayAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayAmountActivity_ViewBinding(PayAmountActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given class.
    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.redTvNum = Utils.findRequiredViewAsType(source, R.id.red_tv_num, "field 'redTvNum'", RedOvalDot.class);
    target.fmsg = Utils.findRequiredViewAsType(source, R.id.fmsg, "field 'fmsg'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The activity's replaceFragment uses this same id as its fragment container.
    target.ierFrag = Utils.findRequiredViewAsType(source, R.id.ier_frag, "field 'ierFrag'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PayAmountActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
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
