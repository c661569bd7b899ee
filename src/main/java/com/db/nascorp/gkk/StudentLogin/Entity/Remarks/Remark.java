/*
 * Response envelope for remarks: status and err strings plus a RemarkData under "data", whose list
 * of Remarks feeds AdapterForRemarks one row per entry.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.Remarks;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Remark implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("err")
    private String err;
    /**
     * Left null when the response has no data key.
     */
    @SerializedName("data")
    private RemarkData data;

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

    public RemarkData getData() {
        return data;
    }

    public void setData(RemarkData data) {
        this.data = data;
    }
}
