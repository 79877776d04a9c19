/*
 * Holds only the error/status envelope for the verification-code request; there is no data
 * payload, so success is read from status alone.
 */
package com.example.yunhe.login.result;

/***
 *   发送验证码的model data
 */

public class LoginCodeResult {

    private String error;
    private String status;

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
}
