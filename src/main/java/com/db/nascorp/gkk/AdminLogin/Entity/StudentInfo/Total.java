/*
 * Gson target for four integer counts read from the keys "all", "tg", "girl" and "boy"; a missing
 * key leaves its field at 0, and nothing here checks that "all" equals the sum of the other three.
 */
package com.db.nascorp.gkk.AdminLogin.Entity.StudentInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Total implements Serializable {
    @SerializedName("all")
    private int all;
    @SerializedName("tg")
    private int tg;
    @SerializedName("girl")
    private int girl;
    @SerializedName("boy")
    private int boy;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getTg() {
        return tg;
    }

    public void setTg(int tg) {
        this.tg = tg;
    }

    public int getGirl() {
        return girl;
    }

    public void setGirl(int girl) {
        this.girl = girl;
    }

    public int getBoy() {
        return boy;
    }

    public void setBoy(int boy) {
        this.boy = boy;
    }
}
