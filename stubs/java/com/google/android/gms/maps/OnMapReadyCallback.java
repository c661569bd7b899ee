// Stand-in for Google Play services Maps (play-services-maps): keeps what the app hands it, draws nothing.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
