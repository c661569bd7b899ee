/*
 * Profile fields of a User, all strings from JSON: name, image reference, department, designation
 * and mobile number. TchProfileActivity copies name, department, designation and mobile into text
 * views and loads img with Picasso only when it is non-null and non-empty.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Profile implements Serializable {

    @SerializedName("name")
    private String name;
    /**
     * Passed straight to Picasso's load call, so it must be something Picasso can load, such as a
     * URL.
     */
    @SerializedName("img")
    private String img;
    @SerializedName("department")
    private String department;
    @SerializedName("designation")
    private String designation;
    @SerializedName("mobileNo")
    private String mobileNo;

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

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
