/*
 * Shows two payment pages in a swipeable pager: full payment (支付全款) on the first tab and deposit
 * (支付定金) on the second. The pages are an ArtPaysFragment and an ArtPayFragment, each given the
 * order id, the order type and its own amount from the launching intent. A MagicIndicator tab
 * strip is built over the same title list and bound to the ViewPager, so taps and swipes stay in
 * step. Both the cancel button and the back key open one PayDialog. Continuing only dismisses the
 * dialog, while jumping opens MyArtOrderActivity with the order type and finishes this screen.
 */
package com.example.yunhe.artlibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.fragment.ArtPayFragment;
import com.example.yunhe.artlibrary.fragment.ArtPaysFragment;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.utils.PagesAdapter;
import com.example.yunhe.utils.PayDialog;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @fileName: ArtPayActivity
 * @Description: 艺术品支付模式。
 */
public class ArtPayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.img_cancel)
    TextView imgCancel;
    @BindView(R.id.fmsg)
    FrameLayout fmsg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.red_tv_num)
    RedOvalDot redTvNum;

    /**
     * A single dialog instance is shared by the cancel button and the back key, and each of them
     * installs its own listener before the user can press a button.
     */
    private PayDialog payDialog;
    /**
     * fragmentList and titleList are index-aligned: position 0 is full payment and position 1 is
     * deposit. The pager adapter and the tab navigator both read them by index, so they must
     * always grow together.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private PagesAdapter pagesAdapter;
    /**
     * Set to -1 when the intent has no order_type. It is only forwarded to the fragments and to
     * the order list, and never branched on here.
     */
    private int order_type;
    /**
     * Boxed, but assigned only from getDoubleExtra, which returns a primitive and defaults to 0.
     * So after onCreate these two amounts are never null.
     */
    private Double price;
    private Double dprice;
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_pay);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));
        fmsg.setVisibility(View.GONE);
        payDialog = new PayDialog(this);
        // The dialog is made non-cancelable, so it is closed only through the dismiss calls in its
        // two listener callbacks.
        payDialog.setCancelable(false);
        toolbarTitle.setText("支付方式");
        rlTitle.setBackgroundColor(Color.parseColor("#BF402F"));
        Intent intent = getIntent();
        // The "order_sn" extra that ArtPayReadyActivity also sends is not read here.
        order_id = intent.getStringExtra("order_id");
        // price feeds the full-payment tab and deposit_price feeds the deposit tab; a missing
        // extra shows as 0.
        price = intent.getDoubleExtra("price", 0);
        dprice = intent.getDoubleExtra("deposit_price", 0);
        order_type = intent.getIntExtra("order_type",-1);
        // Behaves exactly like onBackPressed: the user is asked before leaving the payment screen,
        // instead of the screen closing at once.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.show();
                payDialog.setListerer(new PayDialog.DialogListerer() {
                    @Override
                    public void onclickGoOn() {
                        payDialog.dismiss();

                    }

                    @Override
                    public void onclickJump() {
                        payDialog.dismiss();
                        // Goes to the order list with the same order_type. finish() then removes
                        // this payment screen, so Back from the list does not return to it.
                        Intent intent = new Intent(ArtPayActivity.this, MyArtOrderActivity.class);
                        intent.putExtra("order_type",order_type);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
        titleList.add("支付全款");
        titleList.add("支付定金");
        // Each fragment gets its own Bundle with the same order_id and order_type but a different
        // amount: price for this tab and dprice for the next.
        ArtPaysFragment aPays = new ArtPaysFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("price", price);
        bundle.putString("order_id", order_id);
        bundle.putInt("order_type",order_type);
        aPays.setArguments(bundle);
        ArtPayFragment artPayFragment = new ArtPayFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putDouble("price", dprice);
        bundle1.putString("order_id", order_id);
        bundle1.putInt("order_type",order_type);
        artPayFragment.setArguments(bundle1);
        fragmentList.add(aPays);
        fragmentList.add(artPayFragment);

        // The adapter receives both index-aligned lists, so page i is shown under title i.
        pagesAdapter = new PagesAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewpager.setAdapter(pagesAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip's width instead of making the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titleList, which keeps it equal to the two pages in
                // fragmentList.
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour blends from the normal colour to the selected colour as the
                // pager scrolls toward its page.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#101E38"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#BF402F"));
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so this click handler can capture it; tapping a title
                        // moves the pager to the matching page.
                        viewpager.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline only as wide as the title text, not the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#BF402F"));
                return indicator;

            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets the pager's scroll and selection events drive the
        // indicator, while the title clicks above drive the pager.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initEvent() {
    }

    /**
     * Back never leaves directly, because super.onBackPressed is not called. Only the dialog's
     * jump action finishes this screen.
     */
    @Override
    public void onBackPressed() {
        payDialog.show();
        payDialog.setListerer(new PayDialog.DialogListerer() {
            @Override
            public void onclickGoOn() {
                payDialog.dismiss();

            }

            @Override
            public void onclickJump() {
                payDialog.dismiss();
                Intent intent = new Intent(ArtPayActivity.this, MyArtOrderActivity.class);
                intent.putExtra("order_type",order_type);
                startActivity(intent);
                finish();
            }
        });
    }
}
