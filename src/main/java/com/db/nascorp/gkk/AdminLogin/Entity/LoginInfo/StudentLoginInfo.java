/*
 * A Gson model pairing a "name" string with an int array "data", filled from the JSON keys of the
 * same names; absent keys stay null.
 */
package com.db.nascorp.gkk.AdminLogin.Entity.LoginInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentLoginInfo implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("data")
    private int[] data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int[] getData() {
        return data;
    }

    public void setData(int[] data) {
        this.data = data;
    }
}
