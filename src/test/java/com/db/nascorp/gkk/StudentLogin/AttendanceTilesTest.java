/*
 * Robolectric tests for the attendance tiles of teacher and admin dashboards. Each test opens a
 * dashboard with a single tile and taps it. Date-based flows then set a date in the picker and
 * confirm it, and the test checks the request body the MockWebServer received and the screen
 * opened with the server's answer. The dashboard field is shared between the helpers, so start
 * must run before tapTile or pick5Dec2026.
 */
package com.db.nascorp.gkk.StudentLogin;

import static com.db.nascorp.gkk.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.AdminLogin.Activities.AdmStudentAttenChartActivity;
import com.db.nascorp.gkk.AdminLogin.Entity.StudentAttendance.StuAtten;
import com.db.nascorp.gkk.AdminLogin.Entity.StudentAttendance.StuAttenData;
import com.db.nascorp.gkk.DashboardActivity;
import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.DesktopIcon;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.LoginData;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.LoginDetails;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchAttendanceClassSectionActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchCreateAttendanceActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchTptAttenActivity;
import com.db.nascorp.gkk.TeacherLogin.Entity.TeacherAttendance.MarkAttendance;
import com.db.nascorp.gkk.TeacherLogin.Entity.TeacherAttendance.MarkPeriodAttendance;
import com.db.nascorp.gkk.TeacherLogin.Entity.TptAttenannce.RouteVehicle;
import com.db.nascorp.gkk.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTilesTest {
    private MockWebServer server;
    /**
     * Kept across helper calls so that a test can tap the same tile again, as the update error
     * test does.
     */
    private DashboardActivity dashboard;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.shutdown();
    }

    /** Opens the dashboard with this one tile, clicks it, returns the dialog it shows. */
    private Dialog start(String userType, boolean periodWise, String code, String... answers) throws Exception {
        // The answers go straight to the server; the update error test gives two, one for each
        // date pick.
        server = TestSupport.startServer(answers);
        // Stores eid 301 and the period-wise flag, which decides whether the period button is
        // shown.
        TestSupport.storeLogin(userType, 101, 201, 301, periodWise);
        // The login answer is built in code with only this tile, and with no user or profile set.
        DesktopIcon icon = new DesktopIcon();
        icon.setName("Attendance");
        icon.setCode(code);
        LoginDetails login = new LoginDetails();
        login.setData(new LoginData());
        login.getData().setDesktopIcons(Collections.singletonList(icon));
        Intent intent = new Intent(TestSupport.context(), DashboardActivity.class).putExtra("LoginDetailsObj", login);
        dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        return tapTile();
    }

    private Dialog tapTile() {
        RecyclerView rv = dashboard.findViewById(R.id.rv_dashboard);
        // The tile exists only after layout, so the helper waits for the single child first.
        idleUntil(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.cv_dashboard).performClick();
        // Returns the last dialog the tile opened: the attendance choice dialog, or the date
        // picker directly for the transport and admin tiles.
        return ShadowDialog.getLatestDialog();
    }

    /** Sets 5 Dec 2026 in the latest date picker, confirms it, waits for the answer; returns what it opened. */
    private Intent pick5Dec2026() {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 11 is the twelfth month, which is why the
        // request bodies carry 12.
        picker.getDatePicker().updateDate(2026, 11, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Stops waiting at whichever comes first: the dashboard finishing after it opens a screen,
        // or a toast for an empty or failed answer.
        idleUntil(() -> dashboard.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        // A screen must have been started exactly when the dashboard finished.
        assertEquals(next != null, dashboard.isFinishing());
        return next;
    }

    /**
     * Checks that the intent targets the given screen, then returns it so the caller can read its
     * extras.
     */
    private static Intent opened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Takes the next recorded request, so calls must follow the order in which the requests were
     * sent.
     */
    private void assertRequest(String path, String body) throws Exception {
        RecordedRequest request = server.takeRequest();
        assertEquals(path, request.getPath());
        assertEquals(body, request.getBody().readUtf8());
    }

    @Test
    public void markOpensTheCreateScreenAndThePeriodButtonIsHidden() throws Exception {
        Dialog dialog = start("teacher", false, "tchAttn");
        // With period-wise off in the stored login, the period button is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_period_attendance).getVisibility());
        // Marking needs no server answer; the login answer is passed on unchanged, still carrying
        // the tchAttn tile.
        dialog.findViewById(R.id.btn_mark_Attendance).performClick();
        Intent next = opened(TchCreateAttendanceActivity.class, shadowOf(dashboard).getNextStartedActivity());
        assertEquals("tchAttn", ((LoginDetails) next.getSerializableExtra("LoginDetailsObj"))
                .getData().getDesktopIcons().get(0).getCode());
    }

    @Test
    public void updateOpensTheClassSectionsOfThePickedDate() throws Exception {
        start("teacher", false, "tchAttn", "{\"status\":1,\"data\":{\"attendance\":[{\"secName\":\"V-A\"}]}}")
                .findViewById(R.id.btn_update_attendance).performClick();
        Intent next = opened(TchAttendanceClassSectionActivity.class, pick5Dec2026());
        assertEquals("V-A", ((MarkAttendance) next.getSerializableExtra("ClassSectionObj"))
                .getData().getAttendance().get(0).getSecName());
        // The date is day/month/year with each slash form-encoded as %2F, sent alongside eid 301
        // and the user type.
        assertRequest("/api/classSectionAttendance",
                "username=user1&password=pw1&eid=301&userType=teacher&date=5%2F12%2F2026");
    }

    @Test
    public void updateWithoutAttendanceOrWithAnErrorOnlyShowsAToast() throws Exception {
        // Two answers for two picks: an empty attendance list, then an error.
        start("teacher", false, "tchAttn", "{\"status\":1,\"data\":{\"attendance\":[]}}",
                "{\"status\":0,\"err\":\"No route found\"}").findViewById(R.id.btn_update_attendance).performClick();
        assertNull(pick5Dec2026());
        // An empty list opens nothing and shows the no_attendance text.
        assertEquals(TestSupport.context().getString(R.string.no_attendance), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Taps the same tile again on the dashboard that the failed pick left open.
        tapTile().findViewById(R.id.btn_update_attendance).performClick();
        assertNull(pick5Dec2026());
        // The server's err text is shown with " !!" appended.
        assertEquals("No route found !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void periodButtonIsShownWhenPeriodWiseAndOpensThePeriods() throws Exception {
        // With period-wise on, the period button is shown; this answer's data is a plain list of
        // periods.
        Dialog dialog = start("teacher", true, "tchAttn", "{\"status\":1,\"data\":[{\"subject\":\"Maths\"}]}");
        View period = dialog.findViewById(R.id.btn_period_attendance);
        assertEquals(View.VISIBLE, period.getVisibility());
        period.performClick();
        Intent next = opened(TchAttendanceClassSectionActivity.class, pick5Dec2026());
        assertEquals("Maths", ((MarkPeriodAttendance) next.getSerializableExtra("ClassPeriodObj"))
                .getData().get(0).getSubject());
        // The period request carries no userType field, unlike the section request.
        assertRequest("/api/classPeriodAttendance", "username=user1&password=pw1&eid=301&date=5%2F12%2F2026");
    }

    @Test
    public void transportTileOpensTheRoutesOfThePickedDate() throws Exception {
        start("teacher", false, "tchTptAtt", "{\"status\":1,\"data\":[{\"routeName\":\"North\"}]}");
        Intent next = opened(TchTptAttenActivity.class, pick5Dec2026());
        assertEquals("North", ((RouteVehicle) next.getSerializableExtra("routeVehicleObj"))
                .getData().get(0).getRouteName());
        // Transport uses dashes in the date, both in the extra and in the request, instead of
        // encoded slashes.
        assertEquals("5-12-2026", next.getStringExtra("mSeletedDate"));
        assertRequest("/api/routeVehicles", "username=user1&password=pw1&eid=301&userType=teacher&date=5-12-2026");
    }

    @Test
    public void adminTileOpensTheAttendanceChartOfThePickedDate() throws Exception {
        start("admin", false, "admAttn",
                "{\"status\":1,\"data\":{\"sections\":[{\"name\":\"V-A\"}],\"total\":{\"total\":1}}}");
        Intent next = opened(AdmStudentAttenChartActivity.class, pick5Dec2026());
        StuAttenData data = ((StuAtten) next.getSerializableExtra("ClassSectionObj")).getData();
        assertEquals("V-A", data.getSections().get(0).getName());
        // The admin request carries only the credentials and the date, with no eid or user type.
        assertRequest("/api/adminStudentAttendance", "username=user1&password=pw1&date=5-12-2026");
    }

    @Test
    public void adminDateWithATotalButNoSectionsShowsNoAttendance() throws Exception {
        // A total without a sections list still counts as no attendance.
        start("admin", false, "admAttn", "{\"status\":1,\"data\":{\"total\":{\"total\":0}}}");
        assertNull(pick5Dec2026());
        assertEquals(TestSupport.context().getString(R.string.no_attendance), ShadowToast.getTextOfLatestToast());
    }
}
