/*
 * One homework entry with id, date, subject and description, all strings mapped by Gson from keys
 * of the same name. AdapterForHomeworkEvents binds only subject and description, so id and date
 * are carried but not shown there.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.HomeWork;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeWorkDetails implements Serializable {

    @SerializedName("id")
    private String id;
    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("subject")
    private String subject;
    @SerializedName("description")
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
