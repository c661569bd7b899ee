/*
 * One route with its vehicle: an integer routeId and the strings routeName, vehicleId and
 * vehicleNo. Here vehicleId is a String, matching TrackDriverData.vehicleId, while routeId is an
 * int that reads as 0 when absent.
 */
package com.db.nascorp.gkk.TeacherLogin.Entity.TptAttenannce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteVehicleData implements Serializable {

    @SerializedName("routeId")
    private int routeId;
    @SerializedName("routeName")
    private String routeName;
    @SerializedName("vehicleId")
    private String vehicleId;
    /**
     * Separate from vehicleId; both are stored as given, and no link between them is checked.
     */
    @SerializedName("vehicleNo")
    private String vehicleNo;

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
