/*
 * Looks up JgJsImgActivity's seven bound views by id and clears them on unbind. A missing id or a
 * view of the wrong type makes the lookup throw. After unbind all seven fields are null.
 */
package com.example.yunhe.artlibrary.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;
import com.example.yunhe.utils.RedOvalDot;

public class JgJsImgActivity_ViewBinding implements Unbinder {
  private JgJsImgActivity target;

  public JgJsImgActivity_ViewBinding(JgJsImgActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JgJsImgActivity_ViewBinding(JgJsImgActivity target, View source) {
    this.target = target;

    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.redTvNum = Utils.findRequiredViewAsType(source, R.id.red_tv_num, "field 'redTvNum'", RedOvalDot.class);
    target.fmsg = Utils.findRequiredViewAsType(source, R.id.fmsg, "field 'fmsg'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
  }

  @Override
  public void unbind() {
    JgJsImgActivity target = this.target;
    // The target is cleared first, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imgCancel = null;
    target.toolbarTitle = null;
    target.redTvNum = null;
    target.fmsg = null;
    target.rlTitle = null;
    target.recy = null;
    target.tvBt = null;
  }
}
