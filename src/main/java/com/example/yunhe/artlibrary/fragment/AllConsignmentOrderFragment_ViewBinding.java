/*
 * Looks up the recy and swp views in a given root and assigns them to AllConsignmentOrderFragment.
 * unbind drops the fragment reference before clearing those two fields, so it works only once.
 */
package com.example.yunhe.artlibrary.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;

public class AllConsignmentOrderFragment_ViewBinding implements Unbinder {
  private AllConsignmentOrderFragment target;

  @UiThread
  public AllConsignmentOrderFragment_ViewBinding(AllConsignmentOrderFragment target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the fields still be cleared after this.target is set to
    // null.
    AllConsignmentOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.swp = null;
  }
}
