/*
 * Lets the user upload a payment voucher image for an order. The order's price, id and type come
 * from the launching intent, and the price is shown in units of ten thousand. Picking a photo with
 * Matisse returns through onActivityResult, where Luban compresses it and OkGo posts it to the
 * server; a successful upload previews the image in img and stores its short URL in pic. Tapping
 * tv_next sends pic as a one-element JSON array through ArtLibraryModel.uppayment, whose success
 * callback opens PaymentSucActivity with order_type. With no picture, tv_next opens that screen at
 * once.
 */
package com.example.yunhe.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.yunhe.MyApplication;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.UpFileResult;
import com.example.yunhe.artlibrary.result.UpPayMentResult;
import com.example.yunhe.artlibrary.view.UpPayMentView;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.utils.LogUtils;
import com.example.yunhe.utils.PermissionResultListenerImp;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;
import com.example.yunhe.utils.glide.GlideApp;
import com.example.yunhe.utils.glide.MyGlideEngine;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadPaymentActivity extends BaseActivity implements View.OnClickListener, UpPayMentView {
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
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Order data read once from the launching intent's extras in onCreate.
     */
    private double price;
    private String order_id;
    private ArtLibraryModel artLibraryModel;
    /**
     * Reused list holding at most the one picture URL sent with the voucher; it is cleared before
     * each submit.
     */
    private List<String> upimg =new ArrayList<>();
    /**
     * URL of the uploaded voucher, returned as s_url by the upload. It stays null until an upload
     * succeeds, and that decides which path tv_next takes.
     */
    private String pic;
    private int order_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_payment);
        ButterKnife.bind(this);
        fmsg.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        price = bundle.getDouble("price");
        order_id=bundle.getString("order_id");
        order_type=bundle.getInt("order_type");
        // Price divided by 10000 for display as a number of wan, e.g. 125000 becomes 12.5 and
        // shows as ¥12.5万. Double concatenation keeps the decimal, so 10000 shows as ¥1.0万.
        double priceInWan = price / 10000;

        tvPrice.setText("¥"+priceInWan+"万");
        imgCancel.setOnClickListener(this);
        toolbarTitle.setText("上传支付凭证");
        addPhoto.setOnClickListener(this);
        img.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#101E38"));
        //权限
        requestPerssion(new PermissionResultListenerImp(this) {
            @Override
            public void onPermissionGranted() {

            }
        });

    }

    @Override
    protected void initEvent() {
        // Creates the model used by the tv_next submit; the submit path relies on this field being
        // set.
        artLibraryModel=new ArtLibraryModel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_photo:
                // Opens the Matisse picker for one image, with camera capture stored through the
                // app's file provider. Request code 101 is what onActivityResult checks for.
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.example.yunhe.fileprovider"))
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new MyGlideEngine())
                        .forResult(101);
                break;
            case R.id.img_cancel:
                finish();
                break;
            case R.id.tv_next:
                    // With a picture, e.g. pic "a.jpg", upimg serializes to ["a.jpg"] and is
                    // submitted for order_id, and navigation then waits for onSucuppay. Without
                    // one, the server call is skipped and the success screen opens directly.
                    upimg.clear();
                    if (pic!=null)
                    {
                        upimg.add(pic);
                        String s = new Gson().toJson( upimg );
                        artLibraryModel.uppayment(order_id,s,this);
                    }else {
                        Intent intent = new Intent(this,PaymentSucActivity.class);
                        intent.putExtra("order_type",order_type);
                        startActivity(intent);
                        finish();
                    }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the 101 request is handled; the first path is taken because
        // maxSelectable is 1.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            List<String> stringList = Matisse.obtainPathResult(data);
            String path = stringList.get(0);

            // Luban leaves files under 100 KB uncompressed, and the filter also skips compression
            // for empty paths and GIFs.
            Luban.with(this)
                    .load(path)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                            LogUtils.log888(" Tg 开始");
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            OkGo.post("http://203.0.113.10/mobile/explorer")
                                    .tag(this)
                                    .params("mf", new File(file.getAbsolutePath()))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            UpFileResult upFileResult = JSON.parseObject(s, UpFileResult.class);
                                            if ("0".equals(upFileResult.getStatus())) {
                                                // The preview loads the full URL while the short
                                                // s_url is kept for submission. kp_icon shows while
                                                // loading and on error, and the in-memory cache is
                                                // bypassed.
                                                GlideApp.with(MyApplication.context)
                                                        .load(upFileResult.getData().getUrl())
                                                        .dontAnimate()
                                                        .error(R.drawable.kp_icon)
                                                        .placeholder(R.drawable.kp_icon)
                                                        .skipMemoryCache(true)
                                                        .into(img);
                                                pic=upFileResult.getData().getS_url();
                                            } else {
                                                showToast(upFileResult.getError());
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            // A network failure leaves pic unchanged, so an
                                            // earlier successful upload is still what tv_next
                                            // would send.
                                            super.onError(call, response, e);
                                            showToast("图片上传失败,请检查网络");
                                            OkGo.getInstance().cancelTag(this);
                                        }

                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            LogUtils.log888("Tg  失败 ");
                            // A compression failure shows a toast and sends nothing to the server.
                            showToast("图片上传失败");
                        }
                    }).launch();
        }
    }

    @Override
    public void onLogin()
    {
    }

    @Override
    public void onSucuppay(UpPayMentResult upPayMentResult)
    {
        Intent intent = new Intent(this,PaymentSucActivity.class);
        intent.putExtra("order_type",order_type);
        startActivity(intent);
        finish();
    }

    @Override
    public void onEruppay(String msg) {
            showToast(msg);
    }

}
