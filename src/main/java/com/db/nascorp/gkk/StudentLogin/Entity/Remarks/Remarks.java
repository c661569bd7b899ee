/*
 * One remark row: date, remark text and teacher, all plain strings from JSON. AdapterForRemarks
 * binds these three fields, in that order, to tv_remark_date, tv_remark and tv_remark_teacher.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.Remarks;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Remarks implements Serializable {

    @SerializedName("date")
    private String date;
    @SerializedName("remark")
    private String remark;
    @SerializedName("teacher")
    private String teacher;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }
}
