/*
 * Carries one artwork's full detail: the reply's status and error strings wrap a DataBean with
 * identity, category, size, price and status text, plus lists for the pictures, credit report,
 * trust list, delivery and consignment records, and a list of credit agencies each with a name and
 * an image. Only DataBean and its nested CreditAgencyBean are Serializable; the outer result is
 * not, so only the bean itself can go into an Intent as a Serializable extra.
 */
package com.example.yunhe.artlibrary.result;

import java.io.Serializable;
import java.util.List;

/***
 *   藏品详情的model data
 */

public class ArtDetailResult {

    private String error;
    private String status;
    /**
     * Stays null if no data object is set, so any screen reading the detail should guard against
     * it before using the bean.
     */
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
     * Serializable: the whole bean is passed to JgJsImgActivity as the "item" extra.
     * imgs is a list of image URLs here. status is the artwork's own status:
     * "1" sold, "2" on consignment, "3" delivered, anything else can be bought.
     */
    public static class DataBean implements Serializable {

        /**
         * A fixed version id stops Java serialization from deriving one from the class shape, so
         * adding or removing fields doesn't change it.
         */
        private static final long serialVersionUID = 1L;
        private String artwork_id;
        private String name;
        private String catg_name;
        private String credit_code;
        private String size;
        /**
         * A double, so if price is never set it reads 0.0.
         */
        private double price;
        /**
         * Each list field is null, not empty, if it is never set, and may be empty when it is;
         * check both before reading index 0.
         */
        private List<String> imgs;
        private String dynasty_name;
        private String status;
        /**
         * Its element type must stay Serializable too: serializing DataBean writes every object
         * reachable through its non-transient fields, and a non-serializable element makes writing
         * fail with NotSerializableException.
         */
        private List<CreditAgencyBean> credit_agency;
        private List<String> credit_report;
        private List<String> trust_list;
        private List<String> delivery_img;
        private List<String> consign_img;

        public String getArtwork_id() {
            return artwork_id;
        }

        public void setArtwork_id(String artwork_id) {
            this.artwork_id = artwork_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCatg_name() {
            return catg_name;
        }

        public void setCatg_name(String catg_name) {
            this.catg_name = catg_name;
        }

        public String getCredit_code() {
            return credit_code;
        }

        public void setCredit_code(String credit_code) {
            this.credit_code = credit_code;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getDynasty_name() {
            return dynasty_name;
        }

        public void setDynasty_name(String dynasty_name) {
            this.dynasty_name = dynasty_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<CreditAgencyBean> getCredit_agency() {
            return credit_agency;
        }

        public void setCredit_agency(List<CreditAgencyBean> credit_agency) {
            this.credit_agency = credit_agency;
        }

        public List<String> getCredit_report() {
            return credit_report;
        }

        public void setCredit_report(List<String> credit_report) {
            this.credit_report = credit_report;
        }

        public List<String> getTrust_list() {
            return trust_list;
        }

        public void setTrust_list(List<String> trust_list) {
            this.trust_list = trust_list;
        }

        public List<String> getDelivery_img() {
            return delivery_img;
        }

        public void setDelivery_img(List<String> delivery_img) {
            this.delivery_img = delivery_img;
        }

        public List<String> getConsign_img() {
            return consign_img;
        }

        public void setConsign_img(List<String> consign_img) {
            this.consign_img = consign_img;
        }

        /**
         * Static nested, so it carries no reference to an outer instance and serializes on its
         * own; it holds one agency's name and its image.
         */
        public static class CreditAgencyBean implements Serializable {

            private static final long serialVersionUID = 1L;
            private String agency_name;
            private String img;

            public String getAgency_name() {
                return agency_name;
            }

            public void setAgency_name(String agency_name) {
                this.agency_name = agency_name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
