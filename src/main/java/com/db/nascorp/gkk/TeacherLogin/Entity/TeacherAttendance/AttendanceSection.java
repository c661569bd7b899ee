/*
 * Per-section attendance counts from MarkAttendanceData: secId and secName identify the section,
 * and present and absent hold integer counts. Nothing here checks that the counts are non-negative
 * or relates them to a total.
 */
package com.db.nascorp.gkk.TeacherLogin.Entity.TeacherAttendance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceSection implements Serializable {

    @SerializedName("secId")
    private int secId;
    @SerializedName("secName")
    private String secName;
    /**
     * Missing keys leave both counts at 0.
     */
    @SerializedName("present")
    private int present;
    @SerializedName("absent")
    private int absent;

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

    public int getPresent() {
        return present;
    }

    public void setPresent(int present) {
        this.present = present;
    }

    public int getAbsent() {
        return absent;
    }

    public void setAbsent(int absent) {
        this.absent = absent;
    }
}
