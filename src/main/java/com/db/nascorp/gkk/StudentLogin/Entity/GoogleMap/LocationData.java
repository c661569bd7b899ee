/*
 * Gson-mapped, serializable record of one device position: a device id string plus latitude and
 * longitude as doubles, each read from the JSON key of the same name.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.GoogleMap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationData implements Serializable {

    @SerializedName("deviceUniqueId")
    private String deviceUniqueId;
    /**
     * Primitive double, so if the JSON omits the key Gson leaves it at 0.0 rather than null.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
