/*
 * Payload of TrackDriverLocation: three strings read from the keys url, vehicleId and refreshRate,
 * all kept as text with no parsing in this class.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.GoogleMap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrackDriverData implements Serializable {

    @SerializedName("url")
    private String url;
    @SerializedName("vehicleId")
    private String vehicleId;
    /**
     * Stored as a String, so any numeric use must parse it first.
     */
    @SerializedName("refreshRate")
    private String refreshRate;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getRefreshRate() {
        return refreshRate;
    }

    public void setRefreshRate(String refreshRate) {
        this.refreshRate = refreshRate;
    }
}
