/*
 * Confirmation screen shown before paying for an artwork. It displays the price in units of ten
 * thousand and loads the buyer's name and phone through ArtLibraryModel. It creates an order only
 * when the contract box is ticked and the user data is complete. onResume calls initEvent, so the
 * user data is fetched again each time the screen comes back to the front, for example after
 * editing it in PerfectUserActivity. When an order is created, its price, deposit, order number,
 * id and this screen's type are passed on to ArtPayActivity.
 */
package com.example.yunhe.artlibrary.activity;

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

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.AddOrderResult;
import com.example.yunhe.artlibrary.result.ArtUserResult;
import com.example.yunhe.artlibrary.view.AddOrderView;
import com.example.yunhe.artlibrary.view.ArtUserView;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.my.activity.ContractActivity;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

/**
 * @Description: 艺术品支付准备页
 */
public class ArtPayReadyActivity extends BaseActivity implements View.OnClickListener, ArtUserView, AddOrderView {
    @BindView(R.id.img_cancel)
    TextView imgCancel;
    @BindView(R.id.fmsg)
    FrameLayout fmsg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_perfect)
    TextView tvPerfect;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.xieyi_tv)
    TextView xieyiTv;
    @BindView(R.id.immediately_pay)
    TextView immediatelyPay;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.red_tv_num)
    RedOvalDot redTvNum;

    /**
     * Tracks the contract checkbox. It starts unticked and is flipped only by the iv_select click.
     */
    private boolean isSelect = false;
    /**
     * Read from the "type" extra, and -1 when that extra is absent. It selects the button style
     * below and the order kind passed to addOrder.
     */
    private int order_type;
    private String artwork_id;
    private ArtLibraryModel artLibraryModel;
    /**
     * Stays null until onSucUser runs, which is why the pay button checks it for null first.
     */
    private ArtUserResult.DataBean data;
    private double money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_pay_ready);
        ButterKnife.bind(this);
        toolbarTitle.setText("支付订单");
        fmsg.setVisibility(View.GONE);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));
        rlTitle.setBackgroundColor(Color.parseColor("#BF402F"));
        order_type = getIntent().getIntExtra("type", -1);
        artwork_id = getIntent().getStringExtra("id");
        money = getIntent().getDoubleExtra("money", 0.00);
        immediatelyPay.setOnClickListener(this);
        tvPerfect.setOnClickListener(this);
        xieyiTv.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
        // Example: money 250000 gives 25.0, shown as "¥ 25.0万". There is no rounding, so 12345
        // gives 1.2345 and shows as "¥ 1.2345万".
        double futrua = money / 10000;
        tvPrice.setText("¥ " + futrua + "万");
        // Types 5 and 2 give the complete-info button a blue style, and types 6 and 1 a red one.
        // Any other type keeps the style from the layout.
        if (order_type == 5 || order_type == 2) {
            tvPerfect.setTextColor(Color.parseColor("#3799B2"));
            tvPerfect.setBackgroundResource(R.drawable.art_invite_circle_blue);
        } else if (order_type == 6 || order_type == 1) {
            tvPerfect.setTextColor(Color.parseColor("#BF402F"));
            tvPerfect.setBackgroundResource(R.drawable.circle_red_bg);
        }

    }

    @Override
    protected void initEvent() {
        artLibraryModel = new ArtLibraryModel();
        // This activity is passed as the ArtUserView that receives the result of getUser.
        artLibraryModel.getUser(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.immediately_pay:
                // The checks run in order: the contract box first, then the four user fields. Each
                // failure shows its own toast and sends no request.
                if (isSelect) {
                    // user info may not have loaded yet
                    if (data != null && !TextUtils.isEmpty(data.getEmail()) && !TextUtils.isEmpty(data.getUsername())
                        && !TextUtils.isEmpty(data.getIdentity_card()) && !TextUtils.isEmpty(data.getMobile())) {
                        // Types 6 and 1 create a delivery order (1), types 5 and 2 a consignment
                        // order (2). Any other type sends nothing and shows no message.
                        if (order_type == 6 || order_type == 1) {
                            artLibraryModel.addOrder(1, artwork_id, this);
                        } else if (order_type == 5 || order_type == 2) {
                            artLibraryModel.addOrder(2, artwork_id, this);
                        }
                    }else {
                        showToast("您好用户相关信息未完善，请完善后再提交");
                    }

                } else {
                    showToast("您好，你还没有阅读示例在线买卖交易合同");
                }

                break;
            case R.id.iv_select:
                // Toggles the flag and swaps the checkbox image to match it.
                if (isSelect) {
                    isSelect = false;
                    ivSelect.setImageResource(R.drawable.select_gray);
                } else {
                    isSelect = true;
                    ivSelect.setImageResource(R.drawable.select_red);
                }
                break;
            case R.id.tv_perfect:
                // When the user comes back, onResume fetches the user data again, so the pay check
                // sees the edits.
                startActivity(new Intent(ArtPayReadyActivity.this, PerfectUserActivity.class));
                break;
            case R.id.xieyi_tv:
                Intent xytent = new Intent(ArtPayReadyActivity.this, ContractActivity.class);
                xytent.putExtra("xytype", 3);
                startActivity(xytent);
                break;
        }
    }

    @Override
    public void onErUser(String error) {
        showToast(error);
    }

    @Override
    public void onSucUser(ArtUserResult bean) {
        // Keeps the whole user record for the pay check, although only the name and mobile are
        // displayed.
        data = bean.getData();
        name.setText(data.getUsername());
        tvPhone.setText(data.getMobile());
    }

    @Override
    public void onLgin() {
        Intent intent = new Intent(ArtPayReadyActivity.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so the login screen starts
        // fresh and Back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the user data loads
        // once per visit.
        initEvent();
    }

    @Override
    public void onAddSuc(AddOrderResult bean) {
        // This local data hides the field of the same name; it holds the new order, not the user
        // record.
        AddOrderResult.DataBean data = bean.getData();
        Intent intent = new Intent(ArtPayReadyActivity.this, ArtPayActivity.class);
        intent.putExtra("price", data.getPrice());
        intent.putExtra("deposit_price", data.getDeposit_price());
        intent.putExtra("order_sn", data.getOrder_sn());
        intent.putExtra("order_id", data.getOrder_id());
        // Forwards the screen's original type (1, 2, 5 or 6), not the 1 or 2 kind that was sent to
        // addOrder.
        intent.putExtra("order_type",order_type);
        startActivity(intent);
    }

    @Override
    public void onAddEr(String error) {
        showToast(error);
    }
}
