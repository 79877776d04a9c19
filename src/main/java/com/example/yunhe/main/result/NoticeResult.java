/*
 * Holds the notice list that HomeModel.getNotice passes to onSucNotice on status "0". A "1007"
 * status goes to onLgin instead, so data is filled only for a logged-in session. Each entry has
 * title, content and add_time strings.
 */
package com.example.yunhe.main.result;

import java.util.List;

/***
 *   消息通知列表的model data
 */

public class NoticeResult {

    private String error;
    private String status;
    /**
     * Null when the key is absent from the reply.
     */
    private List<DataBean> data;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String content;
        /**
         * Stays the server's string; nothing here parses or formats it.
         */
        private String add_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
