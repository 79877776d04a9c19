/*
 * ButterKnife view binder for MyArtOrderActivity: it looks up each view the activity needs by id
 * under a root view and stores it in the activity's fields, and clears them again on unbind. The
 * lookups run once, in the constructor, and must finish before the activity touches any of these
 * fields. Unbind may be called only once.
 */
package com.example.yunhe.artlibrary.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;
import com.example.yunhe.utils.RedOvalDot;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyArtOrderActivity_ViewBinding implements Unbinder {
  private MyArtOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups will find nothing.
   */
  public MyArtOrderActivity_ViewBinding(MyArtOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyArtOrderActivity_ViewBinding(MyArtOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, so the
    // layout and these field types must stay in step.
    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.redTvNum = Utils.findRequiredViewAsType(source, R.id.red_tv_num, "field 'redTvNum'", RedOvalDot.class);
    target.fmsg = Utils.findRequiredViewAsType(source, R.id.fmsg, "field 'fmsg'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyArtOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first lets a repeated call be detected and stops this binder
    // from holding the activity alive.
    this.target = null;

    target.imgCancel = null;
    target.toolbarTitle = null;
    target.redTvNum = null;
    target.fmsg = null;
    target.rlTitle = null;
    target.magicIndicator = null;
    target.orderPager = null;
  }
}
