package com.example.yunhe.main.view;

import com.example.yunhe.main.result.NoticeResult;

/***
 *   消息通知列表返回的view
 */

public interface NoticeView {
    /**
     * Notice list callbacks. The list needs a session, so a logged-out user gets onLgin.
     */
    void onSucNotice(NoticeResult result);
    void onErNotice(String msg);
    void onLgin();
}
