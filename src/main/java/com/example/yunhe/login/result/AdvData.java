/*
 * Holds the reply for the start-up ad request. It carries the error/status envelope shared by the
 * other results, plus a nested data object with one adv_pics string. Gson fills each field whose
 * name matches a JSON key.
 */
package com.example.yunhe.login.result;

/***
 *   启动广告图的model data
 */

public class AdvData {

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

    public static class DataBean {

        /**
         * Null when the reply has no adv_pics key; the bean does no splitting or parsing.
         */
        private String adv_pics;

        public String getAdv_pics() {
            return adv_pics;
        }

        public void setAdv_pics(String adv_pics) {
            this.adv_pics = adv_pics;
        }
    }
}
