package com.db.nascorp.gkk;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.db.nascorp.gkk.RestAPI.Api;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Shared set-up for the screen tests: a mock backend, a stored login and waiting on callbacks. */
public final class TestSupport {

    /** A mock backend giving the answers in turn; a null answer is an HTTP 500 with no body. */
    public static MockWebServer startServer(String... answers) throws IOException {
        MockWebServer server = new MockWebServer();
        for (String answer : answers) {
            server.enqueue(answer == null ? new MockResponse().setResponseCode(500)
                    : new MockResponse().setBody(answer).setHeader("Content-Type", "application/json"));
        }
        server.start();
        String url = server.url("/").toString();
        Api.BASE_URL_After_Login = url.substring(0, url.length() - 1);
        return server;
    }

    public static void storeLogin(String userType, int sid, int pid, int eid, boolean periodWise) {
        context().getSharedPreferences("LoginDetails", Context.MODE_PRIVATE).edit()
                .putString("Username", "user1").putString("Password", "pw1").putString("UserType", userType)
                .putInt("sid", sid).putInt("pid", pid).putInt("eid", eid)
                .putBoolean("isPeriodWiseAtten", periodWise).commit();
    }

    /** Idles the main looper until the condition holds, letting OkHttp answer in between. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the "something went wrong" toast; the latest dialog must then be closed. */
    public static void idleUntilErrorShown() {
        idleUntil(() -> context().getString(R.string.somethingwentwrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    public static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
