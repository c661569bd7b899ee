/*
 * One weekday entry of WeekllySchedule: a name string and the list of PeriodsDetails for that day,
 * kept in the order the JSON array gives them.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.WeekllySchedule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Days implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("periods")
    private List<PeriodsDetails> periods;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PeriodsDetails> getPeriods() {
        return periods;
    }

    public void setPeriods(List<PeriodsDetails> periods) {
        this.periods = periods;
    }
}
