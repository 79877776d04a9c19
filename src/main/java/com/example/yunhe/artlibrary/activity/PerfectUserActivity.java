/*
 * Form screen for completing the user's profile with name, ID card or company credit code, phone
 * and email. After the model is created in initEvent, it asks ArtLibraryModel for the current user
 * and pre-fills any non-empty fields from the reply. On submit it checks that every field is
 * filled, sends the trimmed values through perectUser, and closes on success. When onLgin is
 * called, the app is restarted at the login screen.
 */
package com.example.yunhe.artlibrary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.ArtUserResult;
import com.example.yunhe.artlibrary.result.PerfectUserResult;
import com.example.yunhe.artlibrary.view.ArtUserView;
import com.example.yunhe.artlibrary.view.PerectUserView;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

/**
 * Acts as its own click listener and as the callback target for both model requests.
 */
public class PerfectUserActivity extends BaseActivity implements View.OnClickListener, PerectUserView, ArtUserView {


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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_cardid)
    EditText etCardid;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_bt)
    TextView tvBt;
    /**
     * Set only in initEvent; onClick calls perectUser on it, so initEvent must have run before the
     * submit button is tapped, or this is still null.
     */
    private ArtLibraryModel artLibraryModel;

    @Override
    protected void initEvent() {
        artLibraryModel = new ArtLibraryModel();
        // The reply comes back through onSucUser, onErUser or onLgin on this activity.
        artLibraryModel.getUser(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_user);
        ButterKnife.bind(this);
        toolbarTitle.setText("完善信息");
        etName.setOnClickListener(this);
        etCardid.setOnClickListener(this);
        etPhone.setOnClickListener(this);
        etEmail.setOnClickListener(this);
        tvBt.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
        fmsg.setVisibility(View.GONE);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));
        rlTitle.setBackgroundColor(Color.parseColor("#BF402F"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Fields are checked in form order and the first empty one stops the submit with its
            // own toast. Values are trimmed first, so a name of "  " counts as empty.
            case R.id.tv_bt:
                //判断用户信息
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("您好您还没有输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etCardid.getText().toString().trim())) {
                    showToast("您好您还没有输入输入身份证号或企业统一社会信用代码");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast("您好您还没有输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
                    showToast("您好您还没有输入邮箱地址");
                    return;
                }
                // Sends the trimmed values, so surrounding spaces typed by the user never reach
                // the model.
                artLibraryModel.perectUser(etName.getText().toString().trim(), etCardid.getText().toString().trim()
                        , etPhone.getText().toString().trim(), etEmail.getText().toString().trim(), this);

                break;
            case R.id.img_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onSucper(PerfectUserResult perfectUserResult) {
        showToast("完善信息成功");
        finish();
    }

    @Override
    public void onErper(String msg) {
        showToast(msg);
    }

    @Override
    public void onSucUser(ArtUserResult artUserResult) {
        // Only non-empty values overwrite a field; an empty or null server value leaves whatever
        // the field already holds.
        ArtUserResult.DataBean dataBean = artUserResult.getData();
        if (!TextUtils.isEmpty(dataBean.getUsername())) {
            etName.setText(dataBean.getUsername());
        }
        if (!TextUtils.isEmpty(dataBean.getIdentity_card())) {
            etCardid.setText(dataBean.getIdentity_card());
        }
        if (!TextUtils.isEmpty(dataBean.getMobile())) {
            etPhone.setText(dataBean.getMobile());
        }
        if (!TextUtils.isEmpty(dataBean.getEmail())) {
            etEmail.setText(dataBean.getEmail());
        }
    }

    /**
     * A failed lookup leaves the form blank and silent; the user can still fill it in by hand.
     */
    @Override
    public void onErUser(String msg) {

    }

    @Override
    public void onLgin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back from the
        // login screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
