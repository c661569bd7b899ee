/*
 * Holds the JSON "remarks" array; the plural class Remarks is the element type, while Remark is
 * the outer envelope.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.Remarks;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RemarkData implements Serializable {

    @SerializedName("remarks")
    private List<Remarks> remarks;

    public List<Remarks> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<Remarks> remarks) {
        this.remarks = remarks;
    }
}
