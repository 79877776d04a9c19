/*
 * Shows the detail of one artwork and routes the user onward from it. onCreate binds the views and
 * prepares the toolbar and image banner; initEvent reads the "art_id" extra and asks
 * ArtLibraryModel for the detail, passing this activity as the callback. onsucDel stores the
 * result in data and fills the texts, agency list and banner; every button handler later reads
 * that data. Four buttons open JgJsImgActivity with a type code and the whole data object; two
 * action buttons open ArtPayReadyActivity unless the status marks the piece unavailable. onERdel
 * shows the error text and onLgin sends the user to login in a fresh task.
 */
package com.example.yunhe.artlibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.yunhe.MyApplication;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.adapter.ArtzxjgAdapter;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.ArtDetailResult;
import com.example.yunhe.artlibrary.view.ArtDetailView;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;
import com.example.yunhe.utils.photocat.ImagePagerActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ArtLibraryDeActivity extends BaseActivity implements ArtDetailView, View.OnClickListener {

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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_jg)
    TextView tvJg;
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.rd_jg_recy)
    RecyclerView rdJgRecy;
    @BindView(R.id.tv_zxbg)
    TextView tvZxbg;
    @BindView(R.id.tv_tgd)
    TextView tvTgd;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_cons)
    TextView tvCons;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.youth_banner)
    Banner youthBanner;
    @BindView(R.id.tv_year)
    TextView tvYear;
    private ArtLibraryModel artLibraryModel;
    /**
     * Set just before each navigation and sent as the "type" extra: 1 tv_jg, 2 tv_js, 3 tv_zxbg, 4
     * tv_tgd, 5 tv_cons, 6 tv_delivery; -1 until a button has been tapped.
     */
    private int type = -1;

    /**
     * Null until onsucDel runs; the two action buttons check for this before reading it.
     */
    private ArtDetailResult.DataBean data;
    /**
     * Created in onCreate but only attached to the list in onsucDel, when the agency data arrives.
     */
    private ArtzxjgAdapter artzxjgAdapter;
    private String artwork_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_library_de);
        ButterKnife.bind(this);
        toolbarTitle.setText("已征信艺术品");
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));
        tvJg.setOnClickListener(this);
        tvJs.setOnClickListener(this);
        tvZxbg.setOnClickListener(this);
        tvTgd.setOnClickListener(this);
        tvCons.setOnClickListener(this);
        tvDelivery.setOnClickListener(this);
        artzxjgAdapter = new ArtzxjgAdapter(0);
        imgCancel.setOnClickListener(this);
        // The message icon area from the shared title bar is hidden on this screen.
        fmsg.setVisibility(View.GONE);
        rlTitle.setBackgroundColor(Color.parseColor("#BF402F"));

        //设置指示器样式
        youthBanner.setBannerStyle(1);
        //关闭自动轮播
        youthBanner.isAutoPlay(false);
        //设置图片加载器
        youthBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load((String) path).into(imageView);
            }
        });

    }

    @Override
    protected void initEvent() {
        // If the "art_id" extra is absent, null is passed to the model unchanged.
        Intent intent = getIntent();
        artwork_id = intent.getStringExtra("art_id");
        artLibraryModel = new ArtLibraryModel();
        artLibraryModel.getArtDetail(artwork_id, this);
    }

    @Override
    public void onsucDel(ArtDetailResult result) {
        // Kept in a field because the click handlers and gotoapy and gotoJgJS all read it after
        // this callback.
        data = result.getData();
        double price=data.getPrice();
        // Price is shown in units of ten thousand with plain double formatting, e.g. 1250000 gives
        // 125.0 and the text "125.0万", while 125000 gives "12.5万".
        double priceInWan = price / 10000;
        tvMoney.setText(priceInWan + "万");
        rdJgRecy.setHasFixedSize(false);
        // With nested scrolling off, the list does not run its own nested scroll against a
        // scrolling parent.
        rdJgRecy.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rdJgRecy.setLayoutManager(linearLayoutManager);
        rdJgRecy.setAdapter(artzxjgAdapter);
        // setNewData replaces whatever the adapter held, so a repeated success callback does not
        // append duplicates.
        artzxjgAdapter.setNewData(data.getCredit_agency());
        tvName.setText(data.getName());
        tvCate.setText("分类：" + data.getCatg_name());
        tvZx.setText("征信编号：" + data.getCredit_code());
        tvSize.setText("尺寸：" + data.getSize());
        tvPrice.setText("¥"+priceInWan + "万");
        // This list feeds the banner and is also captured by the click listener below, so click
        // positions and images stay aligned.
        List<String> imgs = data.getImgs();
        //设置图片集合
        youthBanner.setImages(imgs);
        //设置轮播时间
        youthBanner.setDelayTime(3500);
        //banner设置方法全部调用完毕时最后调用
        youthBanner.start();

        //设置点击事件，下标是从0开始
        youthBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ArrayList<String> imgs1=new ArrayList<>();
                // position indexes the same imgs list that was given to the banner.
                // imageBrower takes an ArrayList, so a new copy of the List is built on each
                // click.
                imgs1.addAll(imgs);
                imageBrower(position, imgs1,"");
            }
        });

        tvYear.setText("年代："+data.getDynasty_name());

        // Statuses "1", "2" and "3" get the grey, inactive look, matching the sold, consigning and
        // delivered toasts in onClick; any other status value gets the active colours.
        if(!data.getStatus().equals("1") &&!data.getStatus().equals("2") &&!data.getStatus().equals("3") ){
            tvDelivery.setBackgroundColor(Color.parseColor("#BF402F"));
            tvCons.setBackgroundColor(Color.parseColor("#3799B2"));
            tvCons.setTextColor(Color.parseColor("#ffffff"));
            tvDelivery.setTextColor(Color.parseColor("#ffffff"));
        }
        else {
            tvDelivery.setBackgroundColor(Color.parseColor("#f5f5f5"));
            tvCons.setBackgroundColor(Color.parseColor("#f5f5f5"));

            tvDelivery.setTextColor(Color.parseColor("#333333"));
            tvCons.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onERdel(String s) {
        // The model's error text is shown as given.
        showToast(s);
    }

    @Override
    public void onLgin() {
        Intent intent2 = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes this screen and the rest of the task, so back cannot
        // return here after login is required.
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent2);
    }

    @Override
    public void onClick(View v) {
        // Each tag button records its type and opens the same JgJsImgActivity; only the type value
        // tells that screen which content to show.
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.tv_zxbg:
                type = 3;
                gotoJgJS();
                break;
            case R.id.tv_jg:
                type = 1;
                gotoJgJS();
                break;
            case R.id.tv_js:
                type = 2;
                gotoJgJS();
                break;
            case R.id.tv_tgd:
                type = 4;
                gotoJgJS();
                break;
            case R.id.tv_cons:
                // This must match the status test in onsucDel, so that a button's colours agree
                // with whether tapping it goes through. Until the detail has arrived it does nothing.
                if (data == null) {
                    break;
                }
                if(data.getStatus().equals("1")){
                    showToast("该藏品已售出");
                }else if(data.getStatus().equals("2")){
                    showToast("该藏品正在寄售中");
                }else if(data.getStatus().equals("3")) {
                    showToast("该藏品已交割");
                }else {
                    type = 5;
                    gotoapy();
                }
                break;
            case R.id.tv_delivery:
                // Same availability checks as tv_cons, but a tap on an available piece sends type
                // 6 instead of 5.
                if (data == null) {
                    break;
                }
                if(data.getStatus().equals("1")){
                    showToast("该藏品已售出");
                }else if(data.getStatus().equals("2")){
                    showToast("该藏品正在寄售中");
                }else if(data.getStatus().equals("3")) {
                    showToast("该藏品已交割");
                }else {
                    type = 6;
                    gotoapy();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Only reached after the data null check in onClick; money is the raw price, not the
     * ten-thousand figure shown on screen.
     */
    private void gotoapy() {
        Intent intent = new Intent(this, ArtPayReadyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("money", data.getPrice());
        intent.putExtra("id", data.getArtwork_id());
        startActivity(intent);

    }


    /**
     * Sends the whole detail object as "item"; putExtra accepts it only because DataBean is
     * Serializable or Parcelable.
     */
    private void gotoJgJS() {
        Intent intent = new Intent(this, JgJsImgActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("item", data);
        startActivity(intent);
    }

    /**
     * 图片查看器
     *
     * @param position
     * @param urls
     * @param content
     */
    public void imageBrower(int position, ArrayList<String> urls, String content) {
        // The Intent is built on the application context but started from this activity, so no
        // NEW_TASK flag is needed; the extra keys are the ones ImagePagerActivity reads.
        Intent intent = new Intent(MyApplication.context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        intent.putExtra("CONTENT", content);
        startActivity(intent);
    }
}
