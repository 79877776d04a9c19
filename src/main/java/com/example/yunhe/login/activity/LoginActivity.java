/*
 * Phone-number login screen: a verification code is requested through LoginPersenter, and a login
 * attempt goes both through the presenter and as a direct JSON POST. Presenter results come back
 * through the LoginView and SendCodeView callbacks. A successful presenter login stores the user's
 * profile in SPUtils, posts LoginEvent and opens MainActivity. Views are reached twice: through
 * ButterKnife fields bound in onCreate, and through m-prefixed fields looked up in initView. The
 * agreement toggle and the two protocol links exist only among the m-prefixed fields.
 */
package com.example.yunhe.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.yunhe.R;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.login.LoginEvent;
import com.example.yunhe.login.model.LoginPersenter;
import com.example.yunhe.login.result.LoginCodeResult;
import com.example.yunhe.login.result.LoginResult;
import com.example.yunhe.login.view.LoginView;
import com.example.yunhe.login.view.SendCodeView;
import com.example.yunhe.main.activity.MainActivity;
import com.example.yunhe.my.activity.ContractActivity;
import com.example.yunhe.utils.SPUtils;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements LoginView, SendCodeView, View.OnClickListener {


    /**
     * Login stays blocked until the agreement icon has been tapped an odd number of times.
     */
    private boolean isAgreement = false;
    /**
     * Protocol type passed to ContractActivity: 2 for the user agreement, 4 for the privacy
     * policy, and -1 before either link is tapped.
     */
    private int xytype = -1;
    /**
     * Null until initEvent runs; the get_code and login clicks call into it.
     */
    private LoginPersenter loginPersenter;
    @BindView(R.id.login_cancel)
    ImageView loginCancel;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.iv_login_wx)
    ImageView ivLoginWx;

    /**
     * Set again by id in initView, separately from the ButterKnife fields above, which refer to
     * some of the same views.
     */
    private RelativeLayout mRlCancel;
    private EditText mEditPhone;
    private EditText mEditCode;
    private TextView mGetCode;
    private TextView mLogin;
    private TextView mTv;
    private ImageView mLoginCancel;
    private ImageView mIvAgreement;
    private AppCompatTextView mCbAgreement;
    private AppCompatTextView mPrivacyPolicy;
    private ImageView mIvLoginWx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so that the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        getCode.setOnClickListener(this);
        login.setOnClickListener(this);
        rlCancel.setOnClickListener(this);
        StatusBarUtil.setTranslucentStatus(this);
        // Adds the listeners for the agreement icon and the two protocol links, none of which has
        // a ButterKnife field.
        initView();
    }

    @Override
    protected void initEvent() {
        // Creates the presenter that onClick uses for both the code request and the login request.
        loginPersenter = new LoginPersenter();

    }


    @Override
    public void onSucLogin(LoginResult result) {
        LoginResult.DataBean data = result.getData();
        // "login" = "1" is the logged-in marker; the next four keys save the profile fields from
        // the server response.
        SPUtils.getInstance(this).putValue("login", "1");
        SPUtils.getInstance(this).putValue("cover", data.getAvatar());
        SPUtils.getInstance(this).putValue("nickname", data.getNickname());
        SPUtils.getInstance(this).putValue("uid", data.getUid());
        SPUtils.getInstance(this).putValue("phone", data.getAccount());

        // EventBus subscribers receive LoginEvent before MainActivity is started.
        EventBus.getDefault().post(new LoginEvent());
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onErLogin(String result) {
        showToast(result);
    }


    private MyCountDownTimer mcTime;

    @Override
    public void onSUCcode(LoginCodeResult result) {
        // Runs 60000 ms in total with 1000 ms ticks. The get-code button shows the remaining
        // seconds and stays disabled until onFinish enables it again.
        mcTime = new MyCountDownTimer(60 * 1000, 1000);
        mcTime.start();
        getCode.setEnabled(false);
    }

    @Override
    public void onErCode(String result) {
        showToast(result);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick or onFinish calls from touching getCode after the activity
        // is gone.
        if (mcTime != null) {
            mcTime.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Agreement:
                // Each tap flips the flag and the icon's selected state together, so the two stay
                // in step.
                isAgreement = !isAgreement;
                mIvAgreement.setSelected(isAgreement);
                break;
            case R.id.cbAgreement:
                //用户协议
                xytype = 2;
                gotoProtocol();
                break;
            case R.id.privacyPolicy:
                //隐私协议
                xytype = 4;
                gotoProtocol();
                break;
            case R.id.rl_cancel:
                // Leaving without logging in still posts LoginEvent and opens MainActivity, the
                // same as the back key.
                EventBus.getDefault().post(new LoginEvent());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.get_code:

                // Unlike the login branch, no empty check is made here before the phone number is
                // sent with the argument "1". On success, onSUCcode starts the countdown.
                loginPersenter.sendCode(editPhone.getText().toString().trim(), "1", this);

                break;
            case R.id.login:


                // Checks run in this order: phone, then code, then agreement. The first failure
                // shows its toast and returns before any request is made.
                if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }
                if (!isAgreement) {
                    showToast("请阅读《用户注册协议》和 《隐私政策》");
                    return;
                }
                // The result arrives later through onSucLogin or onErLogin.
                loginPersenter.logingo(editPhone.getText().toString().trim(), editCode.getText().toString().trim(), this);
                // Besides the presenter call, the same trimmed mobile and code are posted as JSON
                // directly to the server.
                JSONObject loginMap2 = new JSONObject();

                loginMap2.put("mobile", editPhone.getText().toString().trim());
                loginMap2.put("code", editCode.getText().toString().trim());
                OkGo.post("http://203.0.113.10/mobile/user?a=login")
                        .tag(this)
                        .upJson(loginMap2.toJSONString())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                JSONObject json = JSON.parseObject(s);
                                String status = json.getString("status");

                                // Status "0" closes the screen without the SPUtils writes done in
                                // onSucLogin, "1" does nothing, and any other status shows the
                                // server's "error" text.
                                if ("0".equals(status)) {
                                    finish();
                                } else if ("1".equals(status)) {
                                } else {
                                    Toast.makeText(getApplicationContext(), json.getString("error"), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // Runs after OkGo's default error handling, so every transport
                                // failure gets the same network-error toast.
                                showToast("网络错误，请检查网络");
                            }
                        });
                break;

            default:
                break;
        }

    }


    /**
     * 跳转协议页面，传递协议类型
     */
    private void gotoProtocol() {
        Intent intent = new Intent(this, ContractActivity.class);
        // ContractActivity receives the protocol type in the "xytype" extra.
        intent.putExtra("xytype", xytype);
        startActivity(intent);
    }


    /**
     * 点击返回键回到首页并销毁当前界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed (returns true) and behaves like the cancel button; other keys
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LoginEvent());
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void initView() {

        // These lookups need the layout already set; onCreate calls this only after setContentView
        // and binding.
        mRlCancel = (RelativeLayout) findViewById(R.id.rl_cancel);
        mLoginCancel = (ImageView) findViewById(R.id.login_cancel);
        mEditPhone = (EditText) findViewById(R.id.edit_phone);
        mEditCode = (EditText) findViewById(R.id.edit_code);
        mGetCode = (TextView) findViewById(R.id.get_code);
        mIvAgreement = findViewById(R.id.iv_Agreement);
        mCbAgreement = findViewById(R.id.cbAgreement);
        mPrivacyPolicy = findViewById(R.id.privacyPolicy);
        mLogin = (TextView) findViewById(R.id.login);
        mTv = (TextView) findViewById(R.id.tv);
        mIvLoginWx = (ImageView) findViewById(R.id.iv_login_wx);


        // Only these three views get their listener here; the others were registered in onCreate.
        mIvAgreement.setOnClickListener(this);
        mCbAgreement.setOnClickListener(this);
        mPrivacyPolicy.setOnClickListener(this);
    }

    /**
     * An inner, non-static class, so it can update getCode directly; onDestroy cancels it.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (getCode != null) {
                // Integer division rounds down: with 45600 ms left, the button shows "45s".
                getCode.setText(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            // Restores the button label and enables it again so that another code can be
            // requested.
            getCode.setText("获取验证码");
            getCode.setEnabled(true);
        }
    }
}
