/*
 * Response listing route/vehicle pairs: status and err strings, and "data" as a JSON array mapped
 * directly to a list of RouteVehicleData, with no intermediate wrapper class.
 */
package com.db.nascorp.gkk.TeacherLogin.Entity.TptAttenannce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RouteVehicle implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("err")
    private String err;
    /**
     * Null when the key is missing; empty when the array is empty.
     */
    @SerializedName("data")
    private List<RouteVehicleData> data;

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

    public List<RouteVehicleData> getData() {
        return data;
    }

    public void setData(List<RouteVehicleData> data) {
        this.data = data;
    }
}
