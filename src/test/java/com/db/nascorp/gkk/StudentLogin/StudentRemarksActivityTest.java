/*
 * Robolectric tests of the remarks screen. Each test starts a mock server with one answer, stores
 * a student login and creates the activity, whose setup sends the remarks request. The checks
 * cover the listed rows, the background shown for an empty list, status 0, an HTTP 500 and having
 * no network.
 */
package com.db.nascorp.gkk.StudentLogin;

import static com.db.nascorp.gkk.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.StudentLogin.Activities.StudentRemarksActivity;
import com.db.nascorp.gkk.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class StudentRemarksActivityTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.shutdown();
    }

    private StudentRemarksActivity start(String answer) throws Exception {
        server = TestSupport.startServer(answer);
        TestSupport.storeLogin("student", 101, 201, 0, false);
        return Robolectric.buildActivity(StudentRemarksActivity.class).setup().get();
    }

    @Test
    public void listsTheRemarksOfTheStoredStudent() throws Exception {
        // Two remarks, which are expected as rows in answer order.
        StudentRemarksActivity activity = start("{\"status\":1,\"data\":{\"remarks\":["
                + "{\"date\":\"15-12-2026\",\"remark\":\"Good work\",\"teacher\":\"Ms. Rao\"},"
                + "{\"date\":\"09-12-2026\",\"remark\":\"Late homework\",\"teacher\":\"Mr. Sen\"}]}}");
        RecyclerView rv = activity.findViewById(R.id.rv_forRemarks);
        idleUntil(() -> rv.getChildCount() == 2);
        // The rows keep the answer's order: the remark is read from the second row and the teacher
        // from the first.
        assertEquals("Late homework", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_remark)).getText().toString());
        assertEquals("Ms. Rao", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_remark_teacher)).getText().toString());
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/remarks", request.getPath());
        assertEquals("username=user1&password=pw1&sid=101&pid=201", request.getBody().readUtf8());
    }

    @Test
    public void noRemarksShowsTheNoDataBackground() throws Exception {
        StudentRemarksActivity activity = start("{\"status\":1,\"data\":{\"remarks\":[]}}");
        LinearLayout parent = activity.findViewById(R.id.ll_parent);
        // The background is set only once the empty answer has arrived.
        idleUntil(() -> parent.getBackground() != null);
        // getCreatedFromResId proves the background came from the no_data drawable.
        assertEquals(R.drawable.no_data, shadowOf(parent.getBackground()).getCreatedFromResId());
    }

    @Test
    public void statusZeroShowsNoDataFound() throws Exception {
        start("{\"status\":0,\"err\":\"Invalid username or password\"}");
        idleUntil(() -> server.getRequestCount() == 1 && ShadowToast.getTextOfLatestToast() != null);
        // Status 0 shows the fixed no_data_found string, not the server's err text.
        assertEquals(TestSupport.context().getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorStatusClosesTheDialogAndSaysSomethingWentWrong() throws Exception {
        // A null answer is an HTTP 500.
        start(null);
        TestSupport.idleUntilErrorShown();
    }

    @Test
    public void offlineShowsNoConnectionAndTheErrorDialog() throws Exception {
        // Going offline before start makes the network check in setup fail, so the toast and the
        // error dialog exist right after start without idling.
        TestSupport.goOffline();
        start("{}");
        assertEquals(TestSupport.context().getString(R.string.dataConnectionNO), ShadowToast.getTextOfLatestToast());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlertType());
        // No request reached the server.
        assertEquals(0, server.getRequestCount());
    }
}
