/*
 * Carries the finance service contact: status and error strings around a DataBean with a QR code
 * image URL and a service telephone, both plain Strings. It has the same shape as
 * TrustserInfoResult but is a separate type, so the two can't be passed for each other.
 */
package com.example.yunhe.artlibrary.result;

/***
 *   金融服务（二维码、电话）的model data
 */

public class QrCodeResult {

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
     * service_code is the URL of the QR code image.
     */
    public static class DataBean {

        private String service_code;
        /**
         * Kept as text, so leading zeros and separators stay exactly as sent.
         */
        private String service_tel;

        public String getService_code() {
            return service_code;
        }

        public void setService_code(String service_code) {
            this.service_code = service_code;
        }

        public String getService_tel() {
            return service_tel;
        }

        public void setService_tel(String service_tel) {
            this.service_tel = service_tel;
        }
    }
}
