/*
 * Finds each of the detail activity's views by resource id and stores it in the activity's
 * matching field, then sets those fields back to null on unbind. Either constructor fills every
 * field at once; the one taking only the activity uses its window's decor view as the root to
 * search. The stored target is the only state, and unbind clears it first, so unbinding twice
 * throws.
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
import com.youth.banner.Banner;

public class ArtLibraryDeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, marking the bindings as cleared.
   */
  private ArtLibraryDeActivity target;

  public ArtLibraryDeActivity_ViewBinding(ArtLibraryDeActivity target) {
    // The decor view holds the content only after setContentView, which is why the activity binds
    // right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required: a missing id or a view of another class makes ButterKnife throw with
   * the quoted field text, so layout and field types must agree.
   */
  public ArtLibraryDeActivity_ViewBinding(ArtLibraryDeActivity target, View source) {
    this.target = target;

    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.redTvNum = Utils.findRequiredViewAsType(source, R.id.red_tv_num, "field 'redTvNum'", RedOvalDot.class);
    target.fmsg = Utils.findRequiredViewAsType(source, R.id.fmsg, "field 'fmsg'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    target.tvZx = Utils.findRequiredViewAsType(source, R.id.tv_zx, "field 'tvZx'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.rdJgRecy = Utils.findRequiredViewAsType(source, R.id.rd_jg_recy, "field 'rdJgRecy'", RecyclerView.class);
    target.tvZxbg = Utils.findRequiredViewAsType(source, R.id.tv_zxbg, "field 'tvZxbg'", TextView.class);
    target.tvTgd = Utils.findRequiredViewAsType(source, R.id.tv_tgd, "field 'tvTgd'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCons = Utils.findRequiredViewAsType(source, R.id.tv_cons, "field 'tvCons'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    // Banner comes from the banner library, so the layout's view at this id must be that class.
    target.youthBanner = Utils.findRequiredViewAsType(source, R.id.youth_banner, "field 'youthBanner'", Banner.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtLibraryDeActivity target = this.target;
    // Checked before clearing anything, so a repeated unbind fails loudly rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on its views once bindings are released.
    target.imgCancel = null;
    target.toolbarTitle = null;
    target.redTvNum = null;
    target.fmsg = null;
    target.rlTitle = null;
    target.tvName = null;
    target.tvCate = null;
    target.tvZx = null;
    target.tvSize = null;
    target.tv = null;
    target.tvPrice = null;
    target.tvJg = null;
    target.tvJs = null;
    target.rdJgRecy = null;
    target.tvZxbg = null;
    target.tvTgd = null;
    target.tvMoney = null;
    target.tvCons = null;
    target.tvDelivery = null;
    target.youthBanner = null;
    target.tvYear = null;
  }
}
