/*
 * Shows the session user's notices in a list under a red title bar. onCreate builds the page, fits
 * the list with an adapter and an empty view, then asks HomeModel for the notices with this
 * activity as the NoticeView. The answer comes back through onSucNotice, onErNotice or onLgin.
 * They fill the list, show a toast, or hand over to the login screen.
 */
package com.example.yunhe.notice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yunhe.R;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.login.activity.LoginActivity;
import com.example.yunhe.main.homemodel.HomeModel;
import com.example.yunhe.main.result.NoticeResult;
import com.example.yunhe.main.view.NoticeView;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

import java.util.List;

/**
 * 消息通知: the session user's notices. Reading them marks them read on the server.
 */
public class NoticeActivity extends BaseActivity implements NoticeView {

    private NoticeAdapter noticeAdapter;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("消息通知");
        findViewById(R.id.rl_title).setBackgroundColor(Color.parseColor("#BF402F"));
        findViewById(R.id.fmsg).setVisibility(View.GONE);
        findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The empty view keeps no text until the first answer, so nothing reads 暂无消息 while loading.
        emptyView = new TextView(this);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.GRAY);
        emptyView.setTextSize(14);

        RecyclerView recy = findViewById(R.id.recy_notice);
        recy.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new NoticeAdapter();
        // The adapter shows the empty view in place of rows while it holds no data, so the text
        // set in the callbacks is what an empty list displays.
        noticeAdapter.setEmptyView(emptyView);
        recy.setAdapter(noticeAdapter);

        // Comes last, after the adapter and empty view exist, since the callbacks write to both
        // fields.
        new HomeModel().getNotice(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onSucNotice(NoticeResult result) {
        List<NoticeResult.DataBean> data = result.getData();
        emptyView.setText("暂无消息");
        // Replaces any rows already shown with the list from this answer.
        noticeAdapter.setNewData(data);
    }

    @Override
    public void onErNotice(String msg) {
        // On failure the rows already shown stay, and the empty text is set too, so an empty list
        // reads 暂无消息 under the toast rather than staying blank.
        emptyView.setText("暂无消息");
        showToast(msg);
    }

    @Override
    public void onLgin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task leaves the login screen as the only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
