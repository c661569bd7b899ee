/*
 * Gson maps a JSON object onto three fields: the "employee" and "student" arrays both become lists
 * of StudentLoginInfo, and "categories" becomes a string array. Plain getters and setters expose
 * them, and implementing Serializable lets instances go through Java serialization.
 */
package com.db.nascorp.gkk.AdminLogin.Entity.LoginInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoginInfoData implements Serializable {
    @SerializedName("employee")
    private List<StudentLoginInfo> employee;
    @SerializedName("student")
    private List<StudentLoginInfo> student;
    @SerializedName("categories")
    private String[] categories;

    public List<StudentLoginInfo> getStudent() {
        return student;
    }

    public void setStudent(List<StudentLoginInfo> student) {
        this.student = student;
    }

    public String[] getCategories() {
        return categories;
    }

    public void setCategories(String[] categories) {
        this.categories = categories;
    }

    public List<StudentLoginInfo> getEmployee() {
        return employee;
    }

    public void setEmployee(List<StudentLoginInfo> employee) {
        this.employee = employee;
    }
}
