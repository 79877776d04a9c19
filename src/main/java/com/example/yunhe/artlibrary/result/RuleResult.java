/*
 * Carries the images that show the 邀约收购 rules: status and error strings around a DataBean holding
 * one list of image strings, in the order they were set.
 */
package com.example.yunhe.artlibrary.result;

import java.util.List;

/***
 *   邀约收购规则图片的model data
 */

public class RuleResult {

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
         * Null if never set and possibly empty when set; check both before showing any image.
         */
        private List<String> rule_imgs;

        public List<String> getRule_imgs() {
            return rule_imgs;
        }

        public void setRule_imgs(List<String> rule_imgs) {
            this.rule_imgs = rule_imgs;
        }
    }
}
