/*
 * Name/code pair from the login response's desktopIcons list, both strings taken verbatim from the
 * JSON keys name and code.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DesktopIcon implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
