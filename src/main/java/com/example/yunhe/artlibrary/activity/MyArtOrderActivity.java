/*
 * Hosts four order-list tabs in a ViewPager: all orders, consignment purchases, delivery purchases
 * and invite purchases. A MagicIndicator tab strip is tied to the pager. titleList and
 * fragmentList share positions, so index i in each describes the same tab, and the page listener
 * sets the toolbar title to match. The "order_type" extra picks the starting tab, and checkIndex
 * lets a caller switch tabs. initEvent asks HomeModel for home data to set the unread count on the
 * bell.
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
import com.example.yunhe.artlibrary.fragment.AllArtOrderFragment;
import com.example.yunhe.artlibrary.fragment.AllConsignmentOrderFragment;
import com.example.yunhe.artlibrary.fragment.AllDeliveryOrderFragment;
import com.example.yunhe.artlibrary.fragment.AllInviteOrderFragment;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.main.homemodel.HomeModel;
import com.example.yunhe.main.result.HomeResult;
import com.example.yunhe.main.view.HomeView;
import com.example.yunhe.notice.NoticeActivity;
import com.example.yunhe.utils.PagesAdapter;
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

public class MyArtOrderActivity extends BaseActivity implements HomeView {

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
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.order_pager)
    ViewPager orderPager;
    /**
     * Kept in the same order as fragmentList. The navigator reads its size for the tab count and
     * its entries for the titles.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private int order_type;

    private PagesAdapter mPagerAdapter;
    private HomeModel homeModel;

    /**
     * Points to the instance whose onCreate ran last.
     */
    public static MyArtOrderActivity myArtOrderActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_art_order);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));
        toolbarTitle.setText("全部订单");
        rlTitle.setBackgroundColor(Color.parseColor("#BF402F"));
        myArtOrderActivity = this;
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Set to -1 when the extra is absent.
        order_type = getIntent().getIntExtra("order_type", -1);

        titleList.add("全部订单");
        titleList.add("购买寄售");
        titleList.add("购买交割");
        titleList.add("邀约收购");

        fragmentList.add(new AllArtOrderFragment());
        fragmentList.add(new AllConsignmentOrderFragment());
        fragmentList.add(new AllDeliveryOrderFragment());
        fragmentList.add(new AllInviteOrderFragment());
        // Keeps up to two pages on each side of the current one. From tab 0, tabs 1 and 2 stay
        // loaded, but tab 3 may be destroyed.
        orderPager.setOffscreenPageLimit(2);

        mPagerAdapter = new PagesAdapter(getSupportFragmentManager(), fragmentList, titleList);
        orderPager.setAdapter(mPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#101E38"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#BF402F"));
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the binding to the pager then moves
                        // the indicator line.
                        orderPager.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the line as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#BF402F"));
                return indicator;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, orderPager);

        // The bell frame opens the notice list.
        fmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyArtOrderActivity.this, NoticeActivity.class);
                startActivity(intent);
            }
        });

        orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each title repeats the titleList entry at the same position.
                switch (position) {
                    case 0:
                        toolbarTitle.setText("全部订单");
                        break;
                    case 1:
                        toolbarTitle.setText("购买寄售");
                        break;
                    case 2:
                        toolbarTitle.setText("购买交割");
                        break;
                    case 3:
                        toolbarTitle.setText("邀约收购");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the page listener is added, so a jump to another tab also updates the toolbar
        // title. The mapping is: -1 (no extra) gives tab 0, 2 or 5 gives tab 1, and 1 or 6 gives
        // tab 2. Any other value leaves the pager on tab 0, and no value opens tab 3.
        switch (order_type) {
            case -1:
                orderPager.setCurrentItem(0);
                break;
            case 1:
                orderPager.setCurrentItem(2);
                break;
            case 2:
                orderPager.setCurrentItem(1);
                break;
            case 5:
                orderPager.setCurrentItem(1);
                break;
            case 6:
                orderPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void initEvent() {
        // Fetches home data with this activity as the HomeView callback. Only the success callback
        // acts, setting the red count; the no-data and error callbacks do nothing.
        homeModel = new HomeModel();
        homeModel.getHome(this);

    }

    /**
     * Only indexes 0 to 3 move the pager, and any other value is ignored. When the page actually
     * changes, the page listener also updates the toolbar title.
     */
    public void checkIndex(int index) {
        switch (index) {
            case 0:
                orderPager.setCurrentItem(0);
                break;
            case 1:
                orderPager.setCurrentItem(1);
                break;
            case 2:
                orderPager.setCurrentItem(2);
                break;
            case 3:
                orderPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onsucHome(HomeResult homeResult) {
        HomeResult.DataBean data = homeResult.getData();
        // Shows the unread count from the home response on the red dot.
        redTvNum.setRedNum(data.getUnread_num());

    }

    @Override
    public void noHome() {

    }

    @Override
    public void onerHome(String s) {

    }
}
