/*
 * Response envelope with status and err and a MarkAttendanceData under "data", whose attendance
 * array lists one AttendanceSection per section.
 */
package com.db.nascorp.gkk.TeacherLogin.Entity.TeacherAttendance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarkAttendance implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("err")
    private String err;
    /**
     * Here data is an object wrapping the list, whereas MarkPeriodAttendance maps data directly to
     * a list.
     */
    @SerializedName("data")
    private MarkAttendanceData data;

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

    public MarkAttendanceData getData() {
        return data;
    }

    public void setData(MarkAttendanceData data) {
        this.data = data;
    }
}
