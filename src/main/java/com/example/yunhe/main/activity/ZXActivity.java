/*
 * Collects a credit submission (name, ID or enterprise credit code, phone, email) plus one artwork
 * image, and sends it through ArtLibraryModel. The image path runs Matisse picker, then Luban
 * compression, then a direct OkGo upload whose returned short URL is kept in img. Submission is
 * refused until img is set. Results come back through the SubmitCreditView callbacks, which open
 * ZXsUcActivity, show an error toast, or send the user to LoginActivity. The progress bar appears
 * when compression starts and is hidden again when the upload or compression succeeds or fails.
 */
package com.example.yunhe.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.yunhe.MyApplication;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.SubmitCreditResult;
import com.example.yunhe.artlibrary.result.UpFileResult;
import com.example.yunhe.artlibrary.view.AddphotoView;
import com.example.yunhe.artlibrary.view.SubmitCreditView;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.utils.LogUtils;
import com.example.yunhe.utils.PermissionResultListenerImp;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;
import com.example.yunhe.utils.glide.GlideApp;
import com.example.yunhe.utils.glide.MyGlideEngine;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as its own click listener for the cancel, add-picture and next views, and as the callback
 * target for both credit submission and photo upload results.
 */
public class ZXActivity extends BaseActivity implements View.OnClickListener, SubmitCreditView, AddphotoView {

    @BindView(R.id.img_cancel)
    TextView imgCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.fmsg)
    FrameLayout fmsg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.add_pic)
    LinearLayout addPic;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.red_tv_num)
    RedOvalDot redTvNum;
    @BindView(R.id.art_pic)
    ImageView artPic;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Created only in initEvent, not in onCreate, and used by onClick to submit, so it stays null
     * until initEvent has run.
     */
    private ArtLibraryModel artLibraryModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_z_x);
        ButterKnife.bind(this);

//        设置状态栏字体颜色
        StatusBarUtil.setImmersiveStatusBar(this, false);
//        设置状态栏
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#101E38"));
        imgCancel.setOnClickListener(this);
        toolbarTitle.setText("征信提交");
        addPic.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        fmsg.setVisibility(View.GONE);
        // Nothing extra runs when the permission is granted; the screen is set up the same way
        // before the result arrives.
        requestPerssion(new PermissionResultListenerImp(this) {
            @Override
            public void onPermissionGranted() {

            }
        });
        // The preview stays hidden until an upload succeeds and gives it an image to show.
        artPic.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        artLibraryModel = new ArtLibraryModel();
    }

    /**
     * Holds the short URL returned by a successful upload; null or empty blocks submission, and
     * each later successful upload overwrites it.
     */
    private String img;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.tv_next:

                // Fields are checked in order name, code, phone, email, image, and the first empty
                // one shows its toast and stops; trimming means an input of "   " counts as empty.
                if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                    showToast("您好姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
                    showToast("您好身份证或者企业信用代码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                    showToast("您好手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(editEmail.getText().toString().trim())) {
                    showToast("您好邮箱不能为空");
                    return;
                }
                if (TextUtils.isEmpty(img)) {
                    showToast("您好艺术品图片不能为空");
                 return;
                }
                // Every text value is trimmed again here, the sixth argument is passed as an empty
                // string, and this activity receives the success, error and login callbacks.
                artLibraryModel.SubmitCredit(editName.getText().toString().trim(), editCode.getText().toString().trim(), editPhone.getText().toString().trim(),
                        editEmail.getText().toString().trim(), img, "", this);
                break;
            case R.id.add_pic:
                // Opens the picker for a single image with camera capture allowed; request code
                // 101 must match the check in onActivityResult or the pick is ignored.
                Matisse.from(ZXActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true) // 是否开启图片计数
                         .capture(true)
                        .captureStrategy(new CaptureStrategy(
                                true, "com.example.yunhe.fileprovider"))//存储到哪里
                        .maxSelectable(1) // 最大选择数量为1
                        .thumbnailScale(0.85f)//图片显示的缩放大小
                        .theme(R.style.Matisse_Zhihu) // 主题
                        .imageEngine(new MyGlideEngine()) // 加载方式
                        .forResult(101); // 请求码
                break;
            default:

        }
    }


    /**
     * Finishing after starting the success screen keeps back navigation from returning to the
     * filled-in form.
     */
    @Override
    public void onSuCredit(SubmitCreditResult submitCreditResult) {
        Intent intent = new Intent(this, ZXsUcActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onErCredit(String msg) {
        showToast(msg);
    }

    @Override
    public void onLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so LoginActivity becomes the only
        // activity and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks fall through without touching img or the
        // progress bar.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            // maxSelectable(1) in the picker means the first path is the only one.
            String imgurl = paths.get(0);
            // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter below passes
            // GIFs and empty paths through unchanged; the resulting file, compressed or not,
            // reaches onSuccess for upload.
            Luban.with(ZXActivity.this)
                    .load(imgurl)
                    .ignoreBy(100)
                    // GIF 不压缩
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Returns false to skip compression: "photo.GIF" lowercases to
                            // "photo.gif", ends with ".gif", so apply returns false.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            LogUtils.log888(" Tg 开始");
                            progressbar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后上传图片
                            OkGo.post("http://203.0.113.10/mobile/explorer")
                                    .tag(this)
                                    .params("mf", new File(file.getAbsolutePath()))
                                    .execute(new StringCallback() {
                                @Override
                                public void onSuccess(final String s, Call call, Response response) {
                                    // A status of "0" marks success; any other value is treated as
                                    // a server-side rejection with the text from getError.
                                    final UpFileResult upFileResult = JSON.parseObject(s, UpFileResult.class);
                                    if ("0".equals(upFileResult.getStatus())) {
                                        progressbar.setVisibility(View.GONE);
                                        // The short URL is stored for submission while the full
                                        // URL is what the preview loads.
                                        img = upFileResult.getData().getS_url();
                                        artPic.setVisibility(View.VISIBLE);
                                        // skipMemoryCache(true) stops Glide from serving this
                                        // image from its memory cache, and the same drawable
                                        // covers loading and failure.
                                        GlideApp
                                                .with(MyApplication.context)
                                                .load(upFileResult.getData().getUrl())
                                                .dontAnimate()
                                                .error(R.drawable.one_icon)
                                                .placeholder(R.drawable.one_icon)
                                                .skipMemoryCache(true)
                                                .into(artPic);


                                    } else {
                                        // The progress bar is hidden on rejection too, otherwise
                                        // it would keep spinning with no request running.
                                        progressbar.setVisibility(View.GONE);
                                        showToast(upFileResult.getError());
                                    }
                                }


                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // Reached on a transport or HTTP failure; img keeps whatever
                                    // value an earlier upload set.
                                    showToast("图片上传失败,请检查网络");
                                    OkGo.getInstance().cancelTag(this);
                                    progressbar.setVisibility(View.GONE);
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.log888("Tg  失败 ");
                            // Compression failed, so no upload request is made and img is
                            // unchanged.
                            progressbar.setVisibility(View.GONE);
                            showToast("图片上传失败");
                        }
                    })
                    .launch();

        }
    }


    @Override
    public void onSucAddp(UpFileResult upFileResult) {
        progressbar.setVisibility(View.GONE);
        UpFileResult.DataBean data = upFileResult.getData();
        img = data.getS_url();
        artPic.setVisibility(View.VISIBLE);
        GlideApp
                .with(MyApplication.context)
                .load(data.getS_url())
                .dontAnimate()
                .error(R.drawable.one_icon)
                .placeholder(R.drawable.one_icon)
                .skipMemoryCache(true)
                .into(artPic);

    }

    @Override
    public void onErAddp(String msg) {
        // img is left unchanged, so an earlier successful upload still allows submission.
        showToast(msg);
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onlogin() {

    }
}
