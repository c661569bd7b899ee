/*
 * Root login response: status and err strings and a LoginData under "data". It is Serializable so
 * it can be passed whole in an Intent, and TchProfileActivity reads it from the extra
 * "LoginDetailsObj".
 */
package com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginDetails implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("err")
    private String err;
    @SerializedName("data")
    private LoginData data;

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

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }
}
