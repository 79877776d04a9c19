/*
 * Carries the account that a payment is made into: the reply's status and error strings and one
 * DataBean with the receiving company, account number and bank. Every value is a String, kept as
 * it comes with no checks or formatting.
 */
package com.example.yunhe.artlibrary.result;

/***
 *   收款账户信息的model data（字段名 receice_* 与接口一致）
 */

public class ArtAccountInResult {

    private String error;
    private String status;
    /**
     * Stays null if no data object is set, and getData().getReceice_bank() and the like would then
     * throw, so check it first.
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

        private String receice_company;
        private String receice_account;
        private String receice_bank;

        public String getReceice_company() {
            return receice_company;
        }

        public void setReceice_company(String receice_company) {
            this.receice_company = receice_company;
        }

        public String getReceice_account() {
            return receice_account;
        }

        public void setReceice_account(String receice_account) {
            this.receice_account = receice_account;
        }

        public String getReceice_bank() {
            return receice_bank;
        }

        public void setReceice_bank(String receice_bank) {
            this.receice_bank = receice_bank;
        }
    }
}
