/*
 * Shows a driver's live position on a map by polling the backend on a timer. onCreate reads the
 * saved credentials and shows a blocking progress dialog, and onMapReady starts a Timer that posts
 * getLatLongURL to the UI thread, first at once and then every 10000 ms. getLatLongURL asks the
 * after-login API for a tracking URL, vehicle id and refresh rate, then hands the URL to
 * getLatLongForTracking. That method fetches the location list, keeps the entry whose device id
 * matches vehicleId, and redraws a bus marker and a polyline of every point gathered so far. The
 * dialog, timer and point list are shared by these callbacks, and polling stops in onDestroy or on
 * a confirmed double back press.
 */
package com.db.nascorp.gkk.StudentLogin.Activities.GoogleMap;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.db.nascorp.gkk.AndroidUtils.AndroidUtils;
import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.RestAPI.Api;
import com.db.nascorp.gkk.RestAPI.ApiInterface;
import com.db.nascorp.gkk.StudentLogin.Entity.GoogleMap.LocationData;
import com.db.nascorp.gkk.StudentLogin.Entity.GoogleMap.MapLocation;
import com.db.nascorp.gkk.StudentLogin.Entity.GoogleMap.TrackDriverLocation;
import com.db.nascorp.gkk.Utils.MySharedPefrences;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;
import retrofit2.Retrofit;

public class GoogleMapsActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Assigned only in onMapReady, so it is null until the map is ready; getLatLongForTracking
     * checks it before drawing.
     */
    private GoogleMap mMap;
    /**
     * Shown once in onCreate and dismissed by whichever response, failure or offline branch runs
     * first; later polls only check isShowing, so it is never shown again.
     */
    private ProgressDialog dialog;
    /**
     * Set by the first back press and reset 2000 ms later by a posted Runnable; only a second
     * press inside that window leaves the screen.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * The credentials come from the "LoginDetails" preferences and are sent with every poll.
     * vehicleId comes from each tracking response and picks which location entry to draw.
     */
    private String mUsername, mPassword, vehicleId;
    /**
     * Read from preferences with a default of 0 when the key is missing, and sent as-is to
     * trackDriverLocation.
     */
    private int sid = 0, pid = 0;
    /**
     * Coordinates of the most recent matching entry, overwritten on each match.
     */
    private double mLatitude, mLongitude;
    /**
     * Gains one point for each matched entry on each poll and is never cleared here, so the
     * polyline traces the whole path since the screen opened.
     */
    private List<LatLng> mLatLngList = new ArrayList<>();
    /**
     * Poll period in milliseconds, 10000 = 10 s, used when the timer is scheduled. Each successful
     * tracking response overwrites it with the server's refreshRate.
     */
    private long mRefreshRate = 10000;
    /**
     * Both are created in onMapReady, so they stay null if the map never becomes ready.
     */
    private Timer mTimer;
    private TimerTask mTask;
    /**
     * The most recently added marker; mMap.clear() removes the previous one before each new add.
     */
    private Marker myMarker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_maps);
        //Lock screen to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later, and polling starts only there so that mMap is set before any
        // response tries to draw.
        mapFragment.getMapAsync(this);
        //For hide notification bar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Progress dialog
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.pleaseWait));
        // Not cancelable, so it stays up until a network callback or the offline branch dismisses
        // it.
        dialog.setCancelable(false);
        dialog.show();
        //From shared prefs
        SharedPreferences mPrefs = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        mUsername = mPrefs.getString("Username", "");
        mPassword = mPrefs.getString("Password", "");
        sid = mPrefs.getInt("sid", 0);
        pid = mPrefs.getInt("pid", 0);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mTimer = new Timer();
        // The TimerTask runs on the Timer's own background thread. runOnUiThread moves each poll
        // to the main thread because getLatLongURL touches the dialog and shows Toasts.
        mTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getLatLongURL();
                    }
                });
            }
        };
        // A delay of 0 makes the first poll run at once; the period is the value of mRefreshRate
        // at this moment.
        mTimer.scheduleAtFixedRate(mTask, 0, mRefreshRate);
    }

    @Override
    public void onBackPressed() {
        // A second press within 2 s stops polling and calls mGetLoginDetails. Default back
        // handling runs only if that call throws.
        if (doubleBackToExitPressedOnce) {
            mTimer.cancel();
            mTask.cancel();
            try {
                MySharedPefrences.mGetLoginDetails(GoogleMapsActivity.this, mUsername, mPassword);
            } catch (Exception e) {
                super.onBackPressed();
                e.printStackTrace();
            }
            // Returning here skips the default back handling on the exit path unless the catch
            // above already ran it.
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getResources().getString(R.string.backpresstoexit), Toast.LENGTH_SHORT).show();
        // After 2 s the flag resets, so a single press never exits and polling goes on. The timer
        // is cancelled only when the second press leaves the screen.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before onMapReady created
        // the timer.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (marker.equals(myMarker)) {
            return false;
        }
        return false;
    }

    private void getLatLongURL() {
        // When offline, each timer tick dismisses the dialog if needed, shows a Toast and opens
        // the error dialog again, because polling is not stopped.
        if (AndroidUtils.isInternetConnected(GoogleMapsActivity.this)) {
            try {
                Retrofit retrofit = Api.getRetrofitInstanceForAfterLogin();
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                retrofit2.Call<JsonObject> call = apiInterface.trackDriverLocation(mUsername, mPassword, sid, pid);
                call.enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.body() != null) {
                            TrackDriverLocation trackDriverLocation = null;
                            // The status field is compared as text, so "1" passes and any other
                            // value shows the server's "err" message instead.
                            if (response.body() != null && response.body().get("status").getAsString().equalsIgnoreCase("1")) {
                                try {
                                    // A parse failure is only logged, which leaves
                                    // trackDriverLocation null and skips the tracking step for
                                    // this poll.
                                    trackDriverLocation = new Gson().fromJson(response.body(), TrackDriverLocation.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (trackDriverLocation != null && trackDriverLocation.getData() != null && trackDriverLocation.getData().getUrl() != null) {
                                    // The location request is sent asynchronously; vehicleId and
                                    // the refresh rate are stored right after it is enqueued.
                                    getLatLongForTracking(trackDriverLocation.getData().getUrl());
                                    vehicleId = trackDriverLocation.getData().getVehicleId();
                                    mRefreshRate = Long.parseLong(trackDriverLocation.getData().getRefreshRate());
                                }
                            } else {
                                Toast.makeText(GoogleMapsActivity.this, response.body().get("err").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(GoogleMapsActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<JsonObject> call, @NonNull Throwable t) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(GoogleMapsActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(GoogleMapsActivity.this, getResources().getString(R.string.dataConnectionNO), Toast.LENGTH_SHORT).show();
            AndroidUtils.errorDialogShow(GoogleMapsActivity.this);
        }


    }

    /**
     * Rebuilds a Retrofit client on each call from the host part of the tracking URL and sends the
     * remaining path as a relative request.
     */
    private void getLatLongForTracking(String url) {
        try {
            // Splits once at the first ".com": the host part and the method path after it.
            String[] urlParts = url.split("\\.com", 2);
            String baseUrl = urlParts[0];
            // A URL with no match gives a single piece. This line then throws, and the outer catch
            // logs it and shows an error.
            String methodName = urlParts[1];
            //Check the URL null or not
            if (baseUrl != null && methodName != null) {
                // The split removed ".com", so it is appended again. For example, "H.com/P" splits
                // into "H" and "/P" and is rebuilt as "H.com" plus "/P".
                Retrofit retrofit = Api.getRetrofitInstanceForGoogleMap(baseUrl + ".com");
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                retrofit2.Call<JsonObject> call = apiInterface.getLatLongForTracking(methodName);
                call.enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.body() != null) {
                            // The body is parsed before the "successful" flag is checked; when the
                            // flag is false the parsed object is not used.
                            MapLocation mapLocation = new Gson().fromJson(response.body(), MapLocation.class);
                            if (response.body() != null && response.body().get("successful").getAsBoolean()) {
                                if (mapLocation != null && mapLocation.getObject() != null && mapLocation.getObject().size() > 0) {
                                    // Every entry is checked. If more than one matches vehicleId,
                                    // each one adds a point and redraws, and the last one keeps
                                    // the marker and camera.
                                    for (LocationData value : mapLocation.getObject()) {
                                        //Get Latitude Longitude
                                        if (value.getDeviceUniqueId().equalsIgnoreCase(vehicleId)) {
                                            mLatitude = value.getLatitude();
                                            mLongitude = value.getLongitude();

                                            //Show Marker and LatLong
                                            if (mMap != null) {
                                                // Clearing first removes the old marker and
                                                // polyline, so only one marker and one line, redrawn
                                                // from the full list, stay on the map.
                                                mMap.clear();
                                                LatLng driverPosition = new LatLng(mLatitude, mLongitude);
                                                mLatLngList.add(driverPosition);
                                                myMarker = mMap.addMarker(new MarkerOptions().position(driverPosition).title(getResources().getString(R.string.driver_potion)));
                                                myMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.bus_icon));
                                                mMap.moveCamera(CameraUpdateFactory.newLatLng(driverPosition));
                                                // The camera jumps to the point and then animates to
                                                // zoom level 16 on the same coordinates.
                                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 16));
                                                //Draw the list Polyline
                                                mMap.addPolyline(new PolylineOptions()
                                                        .color(getResources().getColor(R.color.blue))
                                                        .clickable(true)
                                                        .addAll(mLatLngList));
                                                Log.e("LatLongList - :", mLatLngList.toString());
                                            }
                                        }
                                    }

                                }

                            } else {
                                // Reached when the server reports "successful" as false.
                                Toast.makeText(GoogleMapsActivity.this, getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(GoogleMapsActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    public void onFailure(@NonNull retrofit2.Call<JsonObject> call, @NonNull Throwable t) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(GoogleMapsActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error_LatLong", "Error in get Lat long !!");
            Toast.makeText(GoogleMapsActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
        }
    }
}
