/*
 * Assigns the six view fields of ArticalDeActivity by id and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view. findRequiredViewAsType throws if an
 * id is missing or the view has another type, naming the field in that message. unbind works once
 * only: it nulls target first, so a second call throws IllegalStateException.
 */
package com.example.yunhe.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;
import com.example.yunhe.utils.RedOvalDot;

public class ArticalDeActivity_ViewBinding implements Unbinder {
  private ArticalDeActivity target;

  public ArticalDeActivity_ViewBinding(ArticalDeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticalDeActivity_ViewBinding(ArticalDeActivity target, View source) {
    this.target = target;

    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.redTvNum = Utils.findRequiredViewAsType(source, R.id.red_tv_num, "field 'redTvNum'", RedOvalDot.class);
    target.fmsg = Utils.findRequiredViewAsType(source, R.id.fmsg, "field 'fmsg'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The web field must keep the R.id.web id used by @BindView in the activity; renaming one
    // without the other makes this lookup fail.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    ArticalDeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCancel = null;
    target.toolbarTitle = null;
    target.redTvNum = null;
    target.fmsg = null;
    target.rlTitle = null;
    target.web = null;
  }
}
