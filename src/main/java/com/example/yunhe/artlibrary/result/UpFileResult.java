package com.example.yunhe.artlibrary.result;

/***
 *   图片上传的model data（Retrofit 与 fastjson 都会解析它）
 *   fastjson needs the public no-arg constructors and the setters; keep both.
 */

public class UpFileResult {

    private String error;
    private String status;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * url is the full image URL to show; s_url the stored path sent back to the server.
     */
    public static class DataBean {

        private String url;
        private String s_url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getS_url() {
            return s_url;
        }

        public void setS_url(String s_url) {
            this.s_url = s_url;
        }
    }
}
