/*
 * Holds one response as a status string, an error string and a nested DataBean payload. The
 * getters and setters only read and write the fields, with no checks or conversion, so every value
 * is returned exactly as it was set.
 */
package com.example.yunhe.artlibrary.result;

/***
 *   立即支付的model data
 */

public class TobuyDataResult {

    private String error;
    private String status;
    /**
     * Stays null until setData is called, so a caller that chains getData() into a DataBean getter
     * must first check for a missing payload.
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

        /**
         * The date and the three recovery values are held as raw Strings; nothing in this class
         * parses, formats or validates them, and they read as null when unset.
         */
        private String buy_date;
        /**
         * Unlike the Strings, both day counts are primitive ints, so an unset count reads as 0 and
         * cannot be told apart from a real zero.
         */
        private int open_surplus_days;
        private int free_surplus_days;
        private String recovery_rate;
        private String recovery_cal;
        private String recovery_text;

        public String getRecovery_rate() {
            return recovery_rate;
        }

        public void setRecovery_rate(String recovery_rate) {
            this.recovery_rate = recovery_rate;
        }

        public String getRecovery_cal() {
            return recovery_cal;
        }

        public void setRecovery_cal(String recovery_cal) {
            this.recovery_cal = recovery_cal;
        }

        public String getRecovery_text() {
            return recovery_text;
        }

        public void setRecovery_text(String recovery_text) {
            this.recovery_text = recovery_text;
        }

        public String getBuy_date() {
            return buy_date;
        }

        public void setBuy_date(String buy_date) {
            this.buy_date = buy_date;
        }

        public int getOpen_surplus_days() {
            return open_surplus_days;
        }

        public void setOpen_surplus_days(int open_surplus_days) {
            this.open_surplus_days = open_surplus_days;
        }

        public int getFree_surplus_days() {
            return free_surplus_days;
        }

        public void setFree_surplus_days(int free_surplus_days) {
            this.free_surplus_days = free_surplus_days;
        }
    }
}
