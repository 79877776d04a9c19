/*
 * ButterKnife binder for WelcomeActivity. The constructor looks up tempIgv and tv by id under the
 * source view and casts each to its declared type; unbind sets both back to null, and works only
 * once.
 */
package com.example.yunhe.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Without a source, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.tempIgv = Utils.findRequiredViewAsType(source, R.id.temp_igv, "field 'tempIgv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A repeated unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tempIgv = null;
    target.tv = null;
  }
}
