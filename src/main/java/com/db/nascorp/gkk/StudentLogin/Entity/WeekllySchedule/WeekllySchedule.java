/*
 * Weekly schedule response: status and err plus the days array, which is read from the top-level
 * key "days" rather than nested under a "data" object as in HomeWork or Remark.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.WeekllySchedule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WeekllySchedule implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("err")
    private String err;
    /**
     * Each Days entry carries its own periods list.
     */
    @SerializedName("days")
    private List<Days> days;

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

    public List<Days> getDays() {
        return days;
    }

    public void setDays(List<Days> days) {
        this.days = days;
    }
}
