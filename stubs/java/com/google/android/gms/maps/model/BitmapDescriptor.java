// Stand-in for Google Play services Maps (play-services-maps): keeps what the app hands it, draws nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
