/*
 * Robolectric tests of the bus-tracking map screen, run against one MockWebServer that serves the
 * app's API and, through the JVM-wide HTTP proxy properties, the positions URL that the API hands
 * back. start() queues the answers, stores a student login, builds the activity and captures its
 * GoogleMap through getMapAsync. The tests then idle the main looper until markers, toasts or
 * request counts change. The activity's private mTimer and mTask are reached by reflection:
 * timerAlive probes whether the timer was cancelled, and tearDown cancels it so that no poll
 * outlives a test.
 */
package com.db.nascorp.gkk.StudentLogin;

import static com.db.nascorp.gkk.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.db.nascorp.gkk.DashboardActivity;
import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.StudentLogin.Activities.GoogleMap.GoogleMapsActivity;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.LoginDetails;
import com.db.nascorp.gkk.TestSupport;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class GoogleMapsActivityTest {
    /**
     * Tracking answer with status 1 that gives the positions URL, the vehicle id to follow and the
     * refresh rate as a string. Each poll makes two requests, this call and then the positions
     * fetch, which is why the first test waits for a count of 4 after two polls.
     */
    private static final String TRACK = "{\"status\":1,\"data\":{\"url\":\"http://bus.schooltracker.com/positions\","
            + "\"vehicleId\":\"BUS-1\",\"refreshRate\":\"10000\"}}";
    private MockWebServer server;
    private ActivityController<GoogleMapsActivity> controller;
    private GoogleMapsActivity activity;
    /**
     * Holds the map from the getMapAsync callback; start fills it by idling the looper, so it is
     * null before start has run.
     */
    private final GoogleMap[] map = new GoogleMap[1];

    @After
    public void tearDown() throws Exception {
        // The guard covers a start that failed before the activity existed; without the cancel,
        // the activity's timer could keep polling after the server is shut down.
        if (activity != null) ((Timer) field("mTimer")).cancel();
        if (server != null) server.shutdown();
        // The proxy properties are JVM-wide, so they are cleared to keep later tests from sending
        // HTTP to a closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Starts the screen against one server that also answers for the tracking URL's host (by proxy). */
    private void start(String... answers) throws Exception {
        // The server starts first because its port is needed for the proxy, and both properties
        // are set before the activity is built so that its first positions fetch already reaches
        // localhost.
        server = TestSupport.startServer(answers);
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // sid 101 and pid 201 stored here reappear in the request body asserted by the first test.
        TestSupport.storeLogin("student", 101, 201, 0, false);
        controller = Robolectric.buildActivity(GoogleMapsActivity.class).setup();
        activity = controller.get();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Runs the posted map callback so that map[0] is set before any test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a private instance field of the current activity; with no activity yet, Field.get
     * throws a NullPointerException.
     */
    private Object field(String name) throws Exception {
        Field f = GoogleMapsActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(activity);
    }

    /**
     * Uses Java's double-to-string form, so 77.2 gives "77.2" rather than "77.20"; the expected
     * strings below depend on this.
     */
    private static String at(LatLng p) {
        return p.latitude + "," + p.longitude;
    }

    /** A cancelled Timer refuses new tasks; a live one takes a no-op due in an hour. */
    private boolean timerAlive() throws Exception {
        try {
            ((Timer) field("mTimer")).schedule(new TimerTask() { public void run() { } }, 3_600_000);
            return true;
        } catch (IllegalStateException cancelled) {
            return false;
        }
    }

    @Test
    public void twoPollsDrawOneMarkerAtTheNewestPositionAndThePathSoFar() throws Exception {
        // In the first positions answer BUS-1 comes second and in the second answer it comes
        // first, so the marker has to be chosen by vehicle id and not by list position.
        start(TRACK, "{\"successful\":true,\"object\":[{\"deviceUniqueId\":\"BUS-2\",\"latitude\":1.0,\"longitude\":2.0},"
                        + "{\"deviceUniqueId\":\"BUS-1\",\"latitude\":28.61,\"longitude\":77.2}]}",
                TRACK, "{\"successful\":true,\"object\":[{\"deviceUniqueId\":\"BUS-1\",\"latitude\":28.62,\"longitude\":77.21},"
                        + "{\"deviceUniqueId\":\"BUS-2\",\"latitude\":3.0,\"longitude\":4.0}]}");
        idleUntil(() -> map[0].getMarkers().size() == 1);
        // The tracking call posts the stored credentials together with sid and pid.
        assertEquals("username=user1&password=pw1&sid=101&pid=201", server.takeRequest().getBody().readUtf8());
        // The positions fetch arrives in proxy form with the absolute URL, which shows that the
        // URL from TRACK was used as given.
        assertEquals("GET http://bus.schooltracker.com/positions HTTP/1.1", server.takeRequest().getRequestLine());
        // The timer's next tick is 10 s of real time away: stop it (so it cannot slip in a poll of its own)
        // and tick once by hand through the activity's own task.
        ((Timer) field("mTimer")).cancel();
        ((TimerTask) field("mTask")).run();
        // A count of 4 means the hand-run tick made both of its requests; waiting for the moved
        // marker as well ensures the second answer was drawn.
        idleUntil(() -> server.getRequestCount() == 4 && at(map[0].getMarkers().get(0).getPosition()).equals("28.62,77.21"));
        // Still one marker, so the old marker was replaced and not added to.
        assertEquals(1, map[0].getMarkers().size());
        assertEquals(activity.getString(R.string.driver_potion), map[0].getMarkers().get(0).getTitle());
        // The camera follows the newest position.
        assertEquals("28.62,77.21", at(map[0].getCameraTarget()));
        // A single polyline holds both positions in the order received, so the path grows across
        // polls.
        assertEquals(1, map[0].getPolylines().size());
        List<LatLng> path = map[0].getPolylines().get(0).getPoints();
        assertEquals(2, path.size());
        assertEquals("28.61,77.2", at(path.get(0)));
        assertEquals("28.62,77.21", at(path.get(1)));
    }

    @Test
    public void statusZeroShowsTheServersError() throws Exception {
        // Only the tracking call is answered; its err text becomes the toast and no marker is
        // drawn.
        start("{\"status\":0,\"err\":\"No vehicle assigned\"}");
        idleUntil(() -> "No vehicle assigned".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, map[0].getMarkers().size());
    }

    @Test
    public void anErrorStatusClosesTheDialogAndClosingTheScreenStopsPolling() throws Exception {
        // The cast passes an array holding one null, which is an HTTP 500; a bare null would be
        // taken as the array itself and break startServer's loop.
        start((String) null);
        TestSupport.idleUntilErrorShown();
        // The error leaves the timer running; only destroying the activity stops it.
        assertTrue(timerAlive());
        controller.pause().stop().destroy();
        assertFalse(timerAlive());
    }

    @Test
    public void oneBackKeepsPollingTwoWithin2sLogInAgainAndOpenTheDashboard() throws Exception {
        // The status 0 answer serves the tracking call, and the login reply serves the login that
        // follows the double back press.
        start("{\"status\":0,\"err\":\"No vehicle assigned\"}",
                "{\"status\":1,\"data\":{\"user\":{\"type\":\"student\",\"sid\":101,\"pid\":201,\"eid\":0,"
                        + "\"isPeriodWiseAtten\":false,\"profile\":{\"name\":\"A\"}},"
                        + "\"desktopIcons\":[{\"name\":\"Homework\",\"code\":\"stuHW\"}]}}");
        idleUntil(() -> "No vehicle assigned".equals(ShadowToast.getTextOfLatestToast()));
        // A first press only shows the press-again toast.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.backpresstoexit), ShadowToast.getTextOfLatestToast());
        // Moves the looper's clock 3 s ahead, past the 2-second window, so the two presses below
        // fall in a fresh window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(timerAlive());
        assertFalse(activity.isFinishing());
        // Only the tracking call has been made, so the single press sent no login.
        assertEquals(1, server.getRequestCount());

        activity.onBackPressed();
        activity.onBackPressed();
        idleUntil(() -> activity.isFinishing());
        assertFalse(timerAlive());
        // Discards the tracking call so that the next request taken is the login.
        server.takeRequest();
        RecordedRequest login = server.takeRequest();
        assertEquals("/api/login", login.getPath());
        // The login posts only the credentials, without sid or pid.
        assertEquals("username=user1&password=pw1", login.getBody().readUtf8());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The dashboard intent carries the parsed login reply as a serializable extra.
        assertTrue(next.getSerializableExtra("LoginDetailsObj") instanceof LoginDetails);
    }
}
