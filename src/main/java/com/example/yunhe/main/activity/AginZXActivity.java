/*
 * The user types a number into expertCode and taps submit, and this screen reacts to the three
 * SubmitCreditView callbacks. onCreate binds the views, colours the status bar and wires both
 * buttons. The model used on submit is only created in initEvent, so a submit relies on initEvent
 * having run first. Success opens ZXsUcActivity and closes this screen, an error shows a toast,
 * and onLogin moves the user to the login screen in a fresh task.
 */
package com.example.yunhe.main.activity;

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
import com.example.yunhe.artlibrary.result.SubmitCreditResult;
import com.example.yunhe.artlibrary.view.SubmitCreditView;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

/**
 * 功能:再次信用提交页面
 */
public class AginZXActivity extends BaseActivity implements SubmitCreditView{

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
    @BindView(R.id.expert_code)
    EditText expertCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private ArtLibraryModel artLibraryModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agin_z_x);

        // Must follow setContentView, because the views are looked up in the layout just set; the
        // bound fields are null until then.
        ButterKnife.bind(this);

        StatusBarUtil.setImmersiveStatusBar(this,false);

        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#101E38"));

        toolbarTitle.setText("征信提交");

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // fmsg stays hidden for the whole life of this screen, because nothing here makes it
        // visible again.
        fmsg.setVisibility(View.GONE);


        /**
         * @function 点击提交信用
         */
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Text is trimmed before the empty check, so "   " counts as empty. The same
                // trimmed text is what gets sent.
                if (TextUtils.isEmpty(expertCode.getText().toString().trim())) {
                    showToast("您好征信号不能为空");
                }else {
                    // Only the sixth argument carries user input; the other five are empty
                    // strings. The activity is passed as the SubmitCreditView, so the reply comes
                    // back to onSuCredit, onErCredit or onLogin below.
                    artLibraryModel.SubmitCredit("","","","","",expertCode.getText().toString().trim(),AginZXActivity.this);
                }

            }
        });

    }

    @Override
    protected void initEvent() {

        artLibraryModel = new ArtLibraryModel();
    }

    @Override
    public void onSuCredit(SubmitCreditResult submitCreditResult) {

        // Calling finish after startActivity removes this screen, so Back from the success page
        // skips it.
        startActivity(new Intent(AginZXActivity.this,ZXsUcActivity.class));
        this.finish();
    }

    @Override
    public void onErCredit(String string) {

        showToast(string);
    }

    @Override
    public void onLogin() {

        Intent intent = new Intent(AginZXActivity.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included,
        // so the login screen is left alone and Back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
