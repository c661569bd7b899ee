/*
 * Per-entry attendance counts: a "name" string with int present, absent and total values. The
 * count fields are primitives, so Gson leaves them at 0 when their keys are absent, while a
 * missing name stays null.
 */
package com.db.nascorp.gkk.AdminLogin.Entity.StudentAttendance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentAttSections implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("present")
    private int present;
    @SerializedName("absent")
    private int absent;
    @SerializedName("total")
    private int total;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
