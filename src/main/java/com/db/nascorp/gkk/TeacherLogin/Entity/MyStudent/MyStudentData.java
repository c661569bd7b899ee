/*
 * Payload of MyStudent: a list of Employees read from the key "employees", an integer cursor and
 * the boolean hn. The cursor is 0 and hn is false whenever the JSON omits them.
 */
package com.db.nascorp.gkk.TeacherLogin.Entity.MyStudent;

import com.db.nascorp.gkk.AdminLogin.Entity.StudentInfo.Employees;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyStudentData implements Serializable {

    /**
     * The element type Employees comes from the AdminLogin entity package.
     */
    @SerializedName("employees")
    private List<Employees> employees;
    @SerializedName("cursor")
    private int cursor;
    @SerializedName("hn")
    private boolean hn;

    public List<Employees> getEmployees() {
        return employees;
    }

    public void setEmployees(List<Employees> employees) {
        this.employees = employees;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean isHn() {
        return hn;
    }

    public void setHn(boolean hn) {
        this.hn = hn;
    }
}
