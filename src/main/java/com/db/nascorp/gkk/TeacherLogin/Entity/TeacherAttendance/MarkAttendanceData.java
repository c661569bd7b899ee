/*
 * Holds the JSON "attendance" array as a list of AttendanceSection, one element per section with
 * its present and absent counts.
 */
package com.db.nascorp.gkk.TeacherLogin.Entity.TeacherAttendance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MarkAttendanceData implements Serializable {

    @SerializedName("attendance")
    private List<AttendanceSection> attendance;

    public List<AttendanceSection> getAttendance() {
        return attendance;
    }

    public void setAttendance(List<AttendanceSection> attendance) {
        this.attendance = attendance;
    }
}
