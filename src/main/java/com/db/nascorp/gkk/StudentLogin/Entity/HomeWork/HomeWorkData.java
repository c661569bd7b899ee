/*
 * Wraps the list under the JSON key "informatives"; each HomeWorkDetails entry becomes one row in
 * AdapterForHomeworkEvents.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.HomeWork;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeWorkData implements Serializable {

    @SerializedName("informatives")
    private List<HomeWorkDetails> informatives;

    public List<HomeWorkDetails> getInformatives() {
        return informatives;
    }

    public void setInformatives(List<HomeWorkDetails> informatives) {
        this.informatives = informatives;
    }
}
