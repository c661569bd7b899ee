/*
 * Gson envelope for a student attendance reply: a status string, an err string, and a nested
 * StuAttenData read from the "data" key. Any key missing from the JSON leaves its field null.
 */
package com.db.nascorp.gkk.AdminLogin.Entity.StudentAttendance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StuAtten implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("err")
    private String err;
    @SerializedName("data")
    private StuAttenData data;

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

    public StuAttenData getData() {
        return data;
    }

    public void setData(StuAttenData data) {
        this.data = data;
    }
}
