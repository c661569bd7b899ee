/*
 * Gson model of the admission endpoint's reply: a status string, an err string, and two row lists
 * under admTable and soiTable. AdmAdmissionChartActivity treats status "1", compared
 * case-insensitively, with both lists non-null as success. Any JSON key missing from the reply
 * leaves its field null, and the screen then shows its no-data toast.
 */
package com.db.nascorp.gkk.AdminLogin.Entity.Admission;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Admission implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("err")
    private String err;
    @SerializedName("admTable")
    private List<AdmTable> admTable;
    @SerializedName("soiTable")
    private List<SoiTable> soiTable;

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

    public List<AdmTable> getAdmTable() {
        return admTable;
    }

    public void setAdmTable(List<AdmTable> admTable) {
        this.admTable = admTable;
    }

    public List<SoiTable> getSoiTable() {
        return soiTable;
    }

    public void setSoiTable(List<SoiTable> soiTable) {
        this.soiTable = soiTable;
    }
}
