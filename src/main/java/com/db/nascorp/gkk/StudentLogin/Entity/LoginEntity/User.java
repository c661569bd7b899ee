package com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * User section of the login response: a type string, three integer ids, a boolean period-wise
 * attendance value and a nested Profile. Primitive fields fall back to 0 or false when their key
 * is missing.
 */
public class User implements Serializable {

    @SerializedName("type")
    private String type;
    /**
     * The sid, pid and eid values are kept exactly as given; a 0 may simply mean the key was
     * absent.
     */
    @SerializedName("sid")
    private int sid;
    @SerializedName("pid")
    private int pid;
    @SerializedName("eid")
    private int eid;
    /**
     * The field and JSON key keep the "is" prefix, while the accessors are isPeriodWiseAtten() and
     * setPeriodWiseAtten().
     */
    @SerializedName("isPeriodWiseAtten")
    private boolean isPeriodWiseAtten;
    @SerializedName("profile")
    private Profile profile;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public boolean isPeriodWiseAtten() {
        return isPeriodWiseAtten;
    }

    public void setPeriodWiseAtten(boolean isPeriodWiseAtten) {
        this.isPeriodWiseAtten = isPeriodWiseAtten;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}
