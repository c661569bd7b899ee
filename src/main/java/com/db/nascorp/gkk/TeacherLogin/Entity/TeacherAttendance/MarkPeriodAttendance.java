/*
 * Response with status and err where "data" is itself a JSON array, mapped straight to a list of
 * AttendancePeriod with no wrapper object. A JSON object in that slot would not fit this field's
 * list type.
 */
package com.db.nascorp.gkk.TeacherLogin.Entity.TeacherAttendance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MarkPeriodAttendance implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("err")
    private String err;
    @SerializedName("data")
    private List<AttendancePeriod> data;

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

    public List<AttendancePeriod> getData() {
        return data;
    }

    public void setData(List<AttendancePeriod> data) {
        this.data = data;
    }
}
