/*
 * Holds one page of home articles from HomeModel.getArticalHome: the error/status envelope and a
 * list of entries, each with a title, link_url and cover_img. HomeModel checks status first, so
 * data matters only when status is "0"; on "1006" the page is empty.
 */
package com.example.yunhe.main.result;

import java.util.List;

/***
 *   首页文章列表的model data
 */

public class ArticleHomeResult {

    private String error;
    private String status;
    /**
     * Null rather than an empty list when the reply has no data key, so check it before iterating.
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
        private String link_url;
        private String cover_img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }
    }
}
