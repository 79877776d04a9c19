/*
 * Holds the login reply: the shared error/status envelope and a data object with the user's
 * avatar, nickname, uid and account, all kept as strings. Gson fills the fields by matching these
 * names to JSON keys, so renaming a field leaves it null without any error.
 */
package com.example.yunhe.login.result;

/***
 *   登录的model data
 */

public class LoginResult {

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

        private String avatar;
        private String nickname;
        /**
         * Kept as text, so any conversion to a number belongs to the caller.
         */
        private String uid;
        private String account;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
