/*
 * One period entry in MarkPeriodAttendance.data: an integer secId with string secName, period and
 * subject. Because secId is an int, a missing key reads as 0, while the other three read as null.
 */
package com.db.nascorp.gkk.TeacherLogin.Entity.TeacherAttendance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendancePeriod implements Serializable {

    @SerializedName("secId")
    private int secId;
    @SerializedName("secName")
    private String secName;
    /**
     * The period is kept as text, not as a number.
     */
    @SerializedName("period")
    private String period;
    @SerializedName("subject")
    private String subject;

    public int getSecId() {
        return secId;
    }

    public void setSecId(int secId) {
        this.secId = secId;
    }

    public String getSecName() {
        return secName;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
