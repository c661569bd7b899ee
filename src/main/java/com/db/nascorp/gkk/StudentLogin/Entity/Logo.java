/*
 * Describes a stored image file as parsed by Gson: its file name, content type, saved name,
 * download path and serving URL, each bound to a JSON key through @SerializedName. The class is
 * Serializable so it can travel inside AboutSchoolData. Missing keys leave null values.
 */
package com.db.nascorp.gkk.StudentLogin.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Logo implements Serializable {

    @SerializedName("filename")
    private String filename;
    @SerializedName("content_type")
    private String content_type;
    @SerializedName("savefilename")
    private String savefilename;
    @SerializedName("download_file_path")
    private String download_file_path;
    /**
     * This key is camelCase while the others use underscores, so the annotation must match the
     * server's exact spelling.
     */
    @SerializedName("servingUrl")
    private String servingUrl;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getSavefilename() {
        return savefilename;
    }

    public void setSavefilename(String savefilename) {
        this.savefilename = savefilename;
    }

    public String getDownload_file_path() {
        return download_file_path;
    }

    public void setDownload_file_path(String download_file_path) {
        this.download_file_path = download_file_path;
    }

    public String getServingUrl() {
        return servingUrl;
    }

    /**
     * The setter only stores the value; it does no URL validation.
     */
    public void setServingUrl(String servingUrl) {
        this.servingUrl = servingUrl;
    }
}
