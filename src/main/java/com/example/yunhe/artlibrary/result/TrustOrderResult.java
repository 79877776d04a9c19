/*
 * Carries the reply to placing a custody order: status and error strings and a DataBean with the
 * new order's serial number and price. Unlike AddOrderResult it has no order_id or deposit.
 */
package com.example.yunhe.artlibrary.result;

/***
 *   委托保管下单的model data
 */

public class TrustOrderResult {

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

        private String order_sn;
        /**
         * A double, so if price is never set it reads 0.0, not null.
         */
        private double price;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
