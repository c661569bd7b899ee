/*
 * A Gson model for one staff member, mapping six string keys: name, img, mobileNo, code, dept and
 * dsgn. All fields are plain strings with getters and setters, so any key the server leaves out
 * stays null. The staff list screen receives these records inside the all-staff reply, but this
 * class does no checking or formatting of its own.
 */
package com.db.nascorp.gkk.AdminLogin.Entity.StudentInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Employees implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("code")
    private String code;
    @SerializedName("dept")
    private String dept;
    @SerializedName("dsgn")
    private String dsgn;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDsgn() {
        return dsgn;
    }

    public void setDsgn(String dsgn) {
        this.dsgn = dsgn;
    }
}
