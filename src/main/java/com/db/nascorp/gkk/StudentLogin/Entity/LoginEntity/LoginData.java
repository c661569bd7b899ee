/*
 * Body of LoginDetails.data: the logged-in User and a list of DesktopIcon entries.
 * TchProfileActivity reaches the profile through getUser().getProfile() and null-checks each step.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoginData implements Serializable {

    @SerializedName("user")
    private User user;
    @SerializedName("desktopIcons")
    private List<DesktopIcon> desktopIcons;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<DesktopIcon> getDesktopIcons() {
        return desktopIcons;
    }

    public void setDesktopIcons(List<DesktopIcon> desktopIcons) {
        this.desktopIcons = desktopIcons;
    }
}
