/*
 * Shows one image list from an artwork's detail record, chosen by the "type" extra: 1 delivery
 * process, 2 consignment process, 3 credit files, 4 custody slips. onCreate reads the record from
 * the "item" extra, sets the title and hands the chosen list to JgJsAdapter. Tapping an image
 * opens ImagePagerActivity on that same list, starting at the tapped index. Only types 1 and 2
 * show the bottom button, which opens ArtPayReadyActivity with artType, the price and the artwork
 * id.
 */
package com.example.yunhe.artlibrary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yunhe.MyApplication;
import com.example.yunhe.R;
import com.example.yunhe.artlibrary.adapter.JgJsAdapter;
import com.example.yunhe.artlibrary.result.ArtDetailResult;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.base.OnItemFun2;
import com.example.yunhe.utils.RedOvalDot;
import com.example.yunhe.utils.photocat.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class JgJsImgActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_bt)
    TextView tvBt;
    private int type;//1-交割流程 2-寄售流程 3-藏品征信文件 4-藏品托管单
    private ArtDetailResult.DataBean data;
    private JgJsAdapter jgJsAdapter;

    /**
     * Set only in cases 1 and 2. It stays 0 for the other types, where the button is hidden and
     * cannot be tapped.
     */
    private int artType;//1-交割 2-寄售

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jg_js_img);
        ButterKnife.bind(this);

        // setCompoundDrawables draws nothing unless the drawable has bounds, so the arrow is given
        // its minimum size first.
        Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_left_jiantou);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        imgCancel.setCompoundDrawables(drawableLeft, null, null, null);

        imgCancel.setOnClickListener(this);
        // The "item" extra is required, because its list getters are called a few lines below.
        data = (ArtDetailResult.DataBean) getIntent().getSerializableExtra("item");
        type = getIntent().getIntExtra("type", -1);
        toolbarTitle.setTextColor(Color.parseColor("#000000"));
        fmsg.setVisibility(View.GONE);
        rlTitle.setBackgroundColor(Color.parseColor("#ffffff"));
        jgJsAdapter = new JgJsAdapter();
        tvBt.setOnClickListener(this);
        //征信文件
        List<String> credit_report = data.getCredit_report();
        //托管单
        List<String> trust_list = data.getTrust_list();
        //交割流程的图片
        List<String> delivery_img = data.getDelivery_img();
        //寄售流程的图片
        List<String> consign_img = data.getConsign_img();
        // The button is hidden by default, and only cases 1 and 2 show it. A type outside 1 to 4
        // hands no list to the adapter and leaves the button hidden.
        tvBt.setVisibility(View.GONE);
        switch (type) {
            case 1:
                tvBt.setVisibility(View.VISIBLE);
                artType = 1;
                toolbarTitle.setText("交割流程");
                tvBt.setText("购买交割");
                tvBt.setBackgroundResource(R.drawable.pop_bg_red);
                jgJsAdapter.setLists(delivery_img);
                // The tapped position becomes the pager's start index. The list is copied into a
                // new ArrayList on each tap to match imageBrower's parameter.
                jgJsAdapter.setOnItemFun2(new OnItemFun2<String, Integer>() {
                    @Override
                    public void click(String s, Integer integer) {
                        ArrayList<String> objects = new ArrayList<>();
                        objects.addAll(delivery_img);
                        imageBrower(integer, objects, "");
                    }
                });
                break;
            case 2:
                tvBt.setVisibility(View.VISIBLE);
                artType = 2;
                toolbarTitle.setText("寄售流程");
                tvBt.setText("购买寄售");
                tvBt.setBackgroundResource(R.drawable.art_invite_blue);
                jgJsAdapter.setLists(consign_img);
                jgJsAdapter.setOnItemFun2(new OnItemFun2<String, Integer>() {
                    @Override
                    public void click(String s, Integer integer) {
                        ArrayList<String> objects = new ArrayList<>();
                        objects.addAll(consign_img);
                        imageBrower(integer, objects, "");
                    }
                });
                break;
            case 3:
                tvBt.setVisibility(View.GONE);
                toolbarTitle.setText("藏品征信文件");
                jgJsAdapter.setLists(credit_report);
                jgJsAdapter.setOnItemFun2(new OnItemFun2<String, Integer>() {
                    @Override
                    public void click(String s, Integer integer) {
                        ArrayList<String> objects = new ArrayList<>();
                        objects.addAll(credit_report);
                        imageBrower(integer, objects, "");
                    }
                });
                break;
            case 4:
                tvBt.setVisibility(View.GONE);
                toolbarTitle.setText("藏品征托管单");
                jgJsAdapter.setLists(trust_list);
                jgJsAdapter.setOnItemFun2(new OnItemFun2<String, Integer>() {
                    @Override
                    public void click(String s, Integer integer) {
                        ArrayList<String> objects = new ArrayList<>();
                        objects.addAll(trust_list);
                        imageBrower(integer, objects, "");
                    }
                });
                break;
        }
        // Lays the images out in a single vertical column.
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(jgJsAdapter);
    }


    @Override
    protected void initEvent() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                // The back arrow closes this screen.
                finish();
                break;
            case R.id.tv_bt:

                // For example, type 2 sends artType 2 as "type", the record's price as "money" and
                // its artwork id as "id".
                Intent intent = new Intent(JgJsImgActivity.this, ArtPayReadyActivity.class);
                intent.putExtra("type", artType);
                intent.putExtra("money", data.getPrice());
                intent.putExtra("id", data.getArtwork_id());
                startActivity(intent);
                break;

        }
    }

    /**
     * Opens ImagePagerActivity on urls, starting at position, with content under "CONTENT". All
     * four lists pass an empty content.
     */
    public void imageBrower(int position, ArrayList<String> urls, String content) {
        Intent intent = new Intent(MyApplication.context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        intent.putExtra("CONTENT", content);
        startActivity(intent);
    }
}
