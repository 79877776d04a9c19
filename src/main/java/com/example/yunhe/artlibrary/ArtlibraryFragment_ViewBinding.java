/*
 * Looks up each of the fragment's views by resource id inside a supplied root view and writes it
 * into the fragment's matching field, then sets those same fields back to null on unbind. The
 * constructor performs every lookup at once, so the fragment's fields are usable as soon as it
 * returns. The stored target is the only state: unbind clears it first, so a second unbind throws
 * instead of running again.
 */
package com.example.yunhe.artlibrary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yunhe.R;
import com.example.yunhe.utils.RedOvalDot;

public class ArtlibraryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private ArtlibraryFragment target;

  /**
   * source must be the inflated layout root that contains every id below. If a required view is
   * missing or has a different class, ButterKnife's lookup throws, and the quoted field text
   * identifies which binding failed.
   */
  public ArtlibraryFragment_ViewBinding(ArtlibraryFragment target, View source) {
    this.target = target;

    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The class given here must match the view declared in the layout, since the lookup casts the
    // found view to it.
    target.redTvNum = Utils.findRequiredViewAsType(source, R.id.red_tv_num, "field 'redTvNum'", RedOvalDot.class);
    target.fmsg = Utils.findRequiredViewAsType(source, R.id.fmsg, "field 'fmsg'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ser = Utils.findRequiredViewAsType(source, R.id.ser, "field 'ser'", ImageView.class);
    target.serEdt = Utils.findRequiredViewAsType(source, R.id.ser_edt, "field 'serEdt'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.btSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", TextView.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    target.cateRecy = Utils.findRequiredViewAsType(source, R.id.cate_recy, "field 'cateRecy'", RecyclerView.class);
    target.tvEra = Utils.findRequiredViewAsType(source, R.id.tv_era, "field 'tvEra'", TextView.class);
    target.ivEra = Utils.findRequiredViewAsType(source, R.id.iv_era, "field 'ivEra'", ImageView.class);
    target.rlEra = Utils.findRequiredViewAsType(source, R.id.rl_era, "field 'rlEra'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.contantRecy = Utils.findRequiredViewAsType(source, R.id.contant_recy, "field 'contantRecy'", RecyclerView.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", SwipeRefreshLayout.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArtlibraryFragment target = this.target;
    // Checking before touching any field makes a double unbind fail loudly rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding never holds the
    // fragment after unbind.
    this.target = null;

    // Nulling every view field lets the views be released once the fragment's view is torn down,
    // even if the fragment object itself lives on.
    target.imgCancel = null;
    target.toolbarTitle = null;
    target.redTvNum = null;
    target.fmsg = null;
    target.rlTitle = null;
    target.ser = null;
    target.serEdt = null;
    target.rlSearch = null;
    target.btSearch = null;
    target.llHome = null;
    target.cateRecy = null;
    target.tvEra = null;
    target.ivEra = null;
    target.rlEra = null;
    target.tvMoney = null;
    target.ivMoney = null;
    target.rlMoney = null;
    target.contantRecy = null;
    target.swp = null;
    target.tvTwo = null;
    target.ivTwo = null;
    target.rlTwo = null;
  }
}
