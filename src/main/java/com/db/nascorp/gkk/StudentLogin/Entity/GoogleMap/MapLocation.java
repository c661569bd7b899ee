/*
 * Top-level response holding a success flag and a list of LocationData under the JSON key
 * "object", unlike the status/err/data envelope the other responses use.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.GoogleMap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MapLocation implements Serializable {

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("successful")
    private boolean successful;
    @SerializedName("object")
    private List<LocationData> object;

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public List<LocationData> getObject() {
        return object;
    }

    public void setObject(List<LocationData> object) {
        this.object = object;
    }
}
