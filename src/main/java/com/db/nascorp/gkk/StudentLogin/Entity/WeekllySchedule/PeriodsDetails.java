/*
 * One period slot in a day's schedule, with four strings mapped from the keys subjects, employees,
 * secName and subject. The subjects and subject values are separate JSON keys and separate fields;
 * nothing here relates or merges them.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.WeekllySchedule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PeriodsDetails implements Serializable {

    @SerializedName("subjects")
    private String subjects;
    /**
     * A single String, not a list, even though the key is plural.
     */
    @SerializedName("employees")
    private String employees;
    @SerializedName("secName")
    private String secName;
    @SerializedName("subject")
    private String subject;

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getEmployees() {
        return employees;
    }

    public void setEmployees(String employees) {
        this.employees = employees;
    }

    public String getSecName() {
        return secName;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
