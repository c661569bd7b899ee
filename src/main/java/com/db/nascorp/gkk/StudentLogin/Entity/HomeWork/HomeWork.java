/*
 * Response envelope for homework: status and err strings, and a HomeWorkData under "data" whose
 * informatives list holds the HomeWorkDetails rows that AdapterForHomeworkEvents displays.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.HomeWork;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeWork implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("err")
    private String err;
    /**
     * Left null when the key is absent, so getData() can return null.
     */
    @SerializedName("data")
    private HomeWorkData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public HomeWorkData getData() {
        return data;
    }

    public void setData(HomeWorkData data) {
        this.data = data;
    }
}
