/*
 * Shows the payment details for one order. The amount, order id and order type come from the
 * launching intent. The receiving company, account and bank come from ArtLibraryModel, which
 * initEvent asks, passing this activity as the ArtSkxxView callback. onSucSkxx stores the returned
 * DataBean, which the copy button reads later. An error text is shown as a toast, and onLgin
 * restarts the app at login. The pay button passes order id, price and type to
 * UploadPaymentActivity and then closes this screen.
 */
package com.example.yunhe.artlibrary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.ArtAccountInResult;
import com.example.yunhe.artlibrary.view.ArtSkxxView;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.main.activity.UploadPaymentActivity;
import com.example.yunhe.utils.Copy;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

public class CustodyPayActivity extends BaseActivity implements View.OnClickListener, ArtSkxxView {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_jkzh)
    TextView tvJkzh;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_khh)
    TextView tvKhh;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_bt_pay)
    TextView tvBtPay;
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
    /**
     * Read from the "price" extra, with 0 as the default; it is shown here and forwarded
     * unchanged.
     */
    private double price;
    private ArtAccountInResult.DataBean data;
    private ArtLibraryModel artLibraryModel;
    private String order_id;
    /**
     * Read from "order_type", with -2 as the default when the extra is absent; it is only passed
     * on to UploadPaymentActivity.
     */
    private int order_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custody_pay);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#101E38"));
        // The message-bell frame is hidden on this screen.
        fmsg.setVisibility(View.GONE);
        price = getIntent().getDoubleExtra("price", 0);
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getIntExtra("order_type", -2);
        // Concatenating a double keeps the decimal part, so an amount of 1200 shows as "¥ 1200.0",
        // and a missing extra shows "¥ 0.0".
        tvPrice.setText("¥ " + price);
        tvCopy.setOnClickListener(this);
        tvBtPay.setOnClickListener(this);
    }

    @Override
    protected void initEvent() {
        artLibraryModel = new ArtLibraryModel();
        // Requests the receiving-account details, with this activity as the ArtSkxxView whose
        // callbacks receive the outcome.
        artLibraryModel.huoquskxx(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                // Copies the account number from the last response given to onSucSkxx, the only
                // place data is assigned; before that there is nothing to copy.
                if (data != null) {
                    Copy.copy(data.getReceice_account());
                }
                break;
            case R.id.tv_bt_pay:
                // 跳转上传转账凭证
                Intent intent = new Intent(this, UploadPaymentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                bundle.putDouble("price", price);
                bundle.putInt("order_type", order_type);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing right after the launch takes this screen off the back stack, so Back
                // from the upload screen skips it.
                finish();
                break;
        }
    }

    @Override
    public void onSucSkxx(ArtAccountInResult artAccountInResult) {
        // Kept in a field so the copy button can read the account later.
        data = artAccountInResult.getData();
        tvJkzh.setText("捐款账户："+data.getReceice_company());
        tvZh.setText("账号："+data.getReceice_account());
        tvKhh.setText("开户行："+data.getReceice_bank());
    }

    @Override
    public void onErskxx(String s) {
        showToast(s);
    }

    @Override
    public void onLgin() {
        Intent i = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so login becomes the
        // root and Back cannot return here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
