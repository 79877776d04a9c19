/*
 * Holds only the status and error strings returned after submitting profile details; with no data
 * part, status is the sole success signal.
 */
package com.example.yunhe.artlibrary.result;

/***
 *   完善用户资料的model data（只有 status 和 error）
 */

public class PerfectUserResult {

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
