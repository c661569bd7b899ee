/*
 * Response envelope with string status and err plus a TrackDriverData under "data"; being
 * Serializable, the whole tree can be put in an Intent extra.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.GoogleMap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrackDriverLocation implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("err")
    private String err;
    /**
     * Left null when the JSON has no data key.
     */
    @SerializedName("data")
    private TrackDriverData data;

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

    public TrackDriverData getData() {
        return data;
    }

    public void setData(TrackDriverData data) {
        this.data = data;
    }
}
