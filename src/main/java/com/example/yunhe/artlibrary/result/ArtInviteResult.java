/*
 * Carries one page of the user's orders: status and error strings plus a list of DataBean rows.
 * Each row joins the order's own fields (id, serial number, time added, status code,
 * pay_time_days) with the artwork it is for (id, single image URL, name, credit code, category)
 * and its money figures. Nothing is computed or checked; rows are plain holders read through
 * getters by whatever list shows them.
 */
package com.example.yunhe.artlibrary.result;

import java.util.List;

/***
 *   我的订单列表的model data
 */

public class ArtInviteResult {

    private String error;
    private String status;
    /**
     * Null if no data array is set, and empty when the array has no entries; code that appends
     * pages should treat both as no rows.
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

    /**
     * imgs is a single image URL here. order_status is the order's status code as text.
     */
    public static class DataBean {

        private String order_id;
        private String order_sn;
        private String artwork_id;
        /**
         * Unlike ArtDetailResult, imgs here is one String, so the two beans' imgs can't be copied
         * into each other.
         */
        private String imgs;
        private String name;
        private String credit_code;
        private String add_time;
        /**
         * price and deposit_price are doubles, so unset ones read 0.0, while trust_price,
         * safe_trust_price and consign_price below are Strings and read null; parse those before
         * any arithmetic.
         */
        private double price;
        private double deposit_price;
        private String catg_name;
        /**
         * Being text that may be null, test it as "1".equals(getOrder_status()) so a missing value
         * yields false rather than a NullPointerException.
         */
        private String order_status;
        /**
         * An int, so it is 0 both when never set and when the value is zero.
         */
        private int pay_time_days;
        private String trust_price;
        private String safe_trust_price;
        private String consign_price;
        /**
         * bill_img and confirm_img each hold one image reference as a String, null if never set.
         */
        private String bill_img;
        private String confirm_img;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getArtwork_id() {
            return artwork_id;
        }

        public void setArtwork_id(String artwork_id) {
            this.artwork_id = artwork_id;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCredit_code() {
            return credit_code;
        }

        public void setCredit_code(String credit_code) {
            this.credit_code = credit_code;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDeposit_price() {
            return deposit_price;
        }

        public void setDeposit_price(double deposit_price) {
            this.deposit_price = deposit_price;
        }

        public String getCatg_name() {
            return catg_name;
        }

        public void setCatg_name(String catg_name) {
            this.catg_name = catg_name;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public int getPay_time_days() {
            return pay_time_days;
        }

        public void setPay_time_days(int pay_time_days) {
            this.pay_time_days = pay_time_days;
        }

        public String getTrust_price() {
            return trust_price;
        }

        public void setTrust_price(String trust_price) {
            this.trust_price = trust_price;
        }

        public String getSafe_trust_price() {
            return safe_trust_price;
        }

        public void setSafe_trust_price(String safe_trust_price) {
            this.safe_trust_price = safe_trust_price;
        }

        public String getConsign_price() {
            return consign_price;
        }

        public void setConsign_price(String consign_price) {
            this.consign_price = consign_price;
        }

        public String getBill_img() {
            return bill_img;
        }

        public void setBill_img(String bill_img) {
            this.bill_img = bill_img;
        }

        public String getConfirm_img() {
            return confirm_img;
        }

        public void setConfirm_img(String confirm_img) {
            this.confirm_img = confirm_img;
        }
    }
}
