/*
 * Full-payment screen: it reads the order's price, id and type from the launching Intent, styles
 * the title bar, and hosts an ArtPaysFragment in the ier_frag container with those same values as
 * arguments. The views are bound by ButterKnife in onCreate before any of them is used. Back and
 * the cancel button both close the activity.
 */
package com.example.yunhe.artlibrary.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.fragment.ArtPaysFragment;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

public class PayAmountActivity extends BaseActivity {


    @BindView(R.id.img_cancel)
    TextView imgCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.red_tv_num)
    RedOvalDot redTvNum;
    @BindView(R.id.fmsg)
    FrameLayout fmsg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ier_frag)
    FrameLayout ierFrag;

    /**
     * Created once per onCreate and handed the order values through its arguments Bundle.
     */
    private ArtPaysFragment artPaysFragment;
    /**
     * Boxed Double, but it is always assigned from getDoubleExtra, which returns a primitive, so
     * it is never null after onCreate.
     */
    private Double price;
    private String order_id;
    private int order_type;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_amount);
        // Must come after setContentView so the binder finds the views; every view access below
        // depends on it.
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));
        rlTitle.setBackgroundColor(Color.parseColor("#BF402F"));
        // The message frame in the shared title bar has no use on this screen.
        fmsg.setVisibility(View.GONE);
        // Missing extras fall back to price 0 and order_type -1, and order_id becomes null; all
        // three are forwarded to the fragment unchecked.
        price = getIntent().getDoubleExtra("price", 0);
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getIntExtra("order_type", -1);
        toolbarTitle.setText("支付全款");
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        artPaysFragment = new ArtPaysFragment();
        // The keys match the Intent extra names, so the fragment reads the same names the caller
        // used.
        Bundle bundle = new Bundle();
        bundle.putDouble("price", price);
        bundle.putString("order_id", order_id);
        bundle.putInt("order_type", order_type);
        artPaysFragment.setArguments(bundle);
        replaceFragment(artPaysFragment);
    }


    /**
     * Puts the given fragment in the ier_frag container, replacing whatever is there.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ier_frag, fragment);
        // With this entry, the first Back press pops the transaction instead of finishing the
        // activity at once.
        fragmentTransaction.addToBackStack(null);//添加到返回栈
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // super pops the fragment entry added in replaceFragment, and finish then closes the
        // activity anyway, so a single Back press leaves the screen rather than showing an empty
        // container.
        super.onBackPressed();
        finish();
    }
}
