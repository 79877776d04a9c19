/*
 * Displays a payment page for one order using the fragment_artpay layout. onViewCreated reads the
 * price, order_id and order_type arguments, initData requests the receiving account through
 * ArtLibraryModel, and onSucSkxx writes company, account and bank into the labels. Clicking copy
 * passes the account number to Copy.copy. Clicking pay opens UploadPaymentActivity with the order
 * values and finishes the host activity.
 */
package com.example.yunhe.artlibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.model.ArtLibraryModel;
import com.example.yunhe.artlibrary.result.ArtAccountInResult;
import com.example.yunhe.artlibrary.view.ArtSkxxView;
import com.example.yunhe.base.BaseFragment;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.main.activity.UploadPaymentActivity;
import com.example.yunhe.utils.Copy;

public class ArtPaysFragment extends BaseFragment implements View.OnClickListener,ArtSkxxView{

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
    private ArtLibraryModel artLibraryModel;
    /**
     * Stays null until account info arrives; onClick skips copying before then.
     */
    private ArtAccountInResult.DataBean data;
    private double price;
    private String order_id;
    private int order_type;
    @Override
    public View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_artpay, null, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_copy:
                if (data != null) {
                    Copy.copy(data.getReceice_account());
                }
                break;
            case R.id.tv_bt_pay:
                // The Intent uses getActivity() as its context, and the bundle carries the values
                // read in onViewCreated unchanged.
                Intent intent = new Intent(getActivity(), UploadPaymentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                bundle.putDouble("price",price);
                bundle.putInt("order_type",order_type);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing the host after starting the upload screen means back from there does
                // not reopen this page.
                getActivity().finish();
                break;

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        price = getArguments().getDouble("price");
        order_id = getArguments().getString("order_id");
        order_type = getArguments().getInt("order_type");
        // price/10000 is double division: 15000.0 becomes "¥ 1.5万", and a missing price argument
        // reads as 0 and shows "¥ 0.0万".
        tvPrice.setText("¥ "+price/10000+"万");
        tvCopy.setOnClickListener(this);
        tvBtPay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Account details come back through onSucSkxx, onErskxx or onLgin, with this fragment
        // passed as the ArtSkxxView callback.
        artLibraryModel = new ArtLibraryModel();
        artLibraryModel.huoquskxx(this);
    }

    @Override
    public void onSucSkxx(ArtAccountInResult artAccountInResult) {
        data = artAccountInResult.getData();
        tvJkzh.setText("捐款账户："+data.getReceice_company());
        tvZh.setText("账号："+data.getReceice_account());
        tvKhh.setText("开户行："+data.getReceice_bank());

    }

    @Override
    public void onErskxx(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onLgin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // Clearing the task sends the user to login with nothing behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
