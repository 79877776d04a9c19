/*
 * Holds the reply to placing an order: the status and error strings plus one DataBean with the new
 * order's id, serial number, price and deposit. Each field is read and written only through its
 * getter and setter, and nothing is computed or checked here.
 */
package com.example.yunhe.artlibrary.result;

/***
 *   下单的model data
 */

public class AddOrderResult {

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

        private String order_id;
        private String order_sn;
        /**
         * price and deposit_price are doubles, so if either is never set it reads 0.0 rather than
         * null, and a caller can't tell a missing amount from a zero one.
         */
        private double price;
        private double deposit_price;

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
    }
}
