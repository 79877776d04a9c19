/*
 * Carries the user's profile as returned by the server: status and error strings and one DataBean
 * with username, identity card number, mobile and email, each a String kept exactly as received.
 */
package com.example.yunhe.artlibrary.result;

/***
 *   用户资料的model data
 */

public class ArtUserResult {

    private String error;
    private String status;
    /**
     * Stays null if no data object is set, so reading a profile field needs a check on getData()
     * first.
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

        private String username;
        /**
         * All four values are text and any of them is null if never set.
         */
        private String identity_card;
        private String mobile;
        private String email;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIdentity_card() {
            return identity_card;
        }

        public void setIdentity_card(String identity_card) {
            this.identity_card = identity_card;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
