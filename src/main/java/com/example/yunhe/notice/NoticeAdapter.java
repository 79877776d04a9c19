/*
 * Binds one notice to each row of item_notice, filling its title, add-time and content text views.
 */
package com.example.yunhe.notice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yunhe.R;
import com.example.yunhe.main.result.NoticeResult;

/**
 * 消息通知 rows: title, time and content of one notice.
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeResult.DataBean, BaseViewHolder> {

    public NoticeAdapter() {
        super(R.layout.item_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeResult.DataBean item) {
        helper.setText(R.id.tv_notice_title, item.getTitle());
        helper.setText(R.id.tv_notice_time, item.getAdd_time());
        helper.setText(R.id.tv_notice_content, item.getContent());
    }
}
