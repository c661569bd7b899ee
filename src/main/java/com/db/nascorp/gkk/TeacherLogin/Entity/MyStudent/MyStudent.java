/*
 * Response envelope for a student list: status and err strings with a MyStudentData under "data",
 * which carries an Employees list plus the cursor and hn values.
 */
package com.db.nascorp.gkk.TeacherLogin.Entity.MyStudent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyStudent implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("err")
    private String err;
    /**
     * Left null when the key is absent.
     */
    @SerializedName("data")
    private MyStudentData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public MyStudentData getData() {
        return data;
    }

    public void setData(MyStudentData data) {
        this.data = data;
    }
}
