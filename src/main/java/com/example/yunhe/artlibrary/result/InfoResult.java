/*
 * Carries the pickup instructions: status and error strings around a DataBean whose single
 * pickup_info field is a String shown as it comes.
 */
package com.example.yunhe.artlibrary.result;

/***
 *   自提说明的model data
 */

public class InfoResult {

    private String error;
    private String status;
    /**
     * Stays null if no data object is set; check it before calling getPickup_info().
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

    public static class DataBean {

        private String pickup_info;

        public String getPickup_info() {
            return pickup_info;
        }

        public void setPickup_info(String pickup_info) {
            this.pickup_info = pickup_info;
        }
    }
}
