/*
 * Gson target holding a list of StudentAttSections under "sections" and one StudentAttTotal under
 * "total"; either field stays null when the JSON lacks its key, and the getters and setters pass
 * the references through unchanged.
 */
package com.db.nascorp.gkk.AdminLogin.Entity.StudentAttendance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StuAttenData implements Serializable {
    @SerializedName("sections")
    private List<StudentAttSections> sections;
    @SerializedName("total")
    private StudentAttTotal total;


    public StudentAttTotal getTotal() {
        return total;
    }

    public void setTotal(StudentAttTotal total) {
        this.total = total;
    }

    public List<StudentAttSections> getSections() {
        return sections;
    }

    public void setSections(List<StudentAttSections> sections) {
        this.sections = sections;
    }

}
