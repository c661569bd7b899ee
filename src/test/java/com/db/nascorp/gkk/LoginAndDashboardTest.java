/*
 * Robolectric tests for the login flow and the dashboard's tiles, with a local MockWebServer for
 * every server answer. Logging in through the login screen is checked for what it posts, what it
 * saves in the "LoginDetails" preferences and where it goes. Leaving the remarks screen is checked
 * to log in again with the stored credentials. The tile tests build one dashboard per tile code
 * for each user type, bind the tile by hand, click it, and compare the screen started, its extras,
 * whether the dashboard finishes and the tile's icon.
 */
package com.db.nascorp.gkk;

import static com.db.nascorp.gkk.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.AdminLogin.Activities.*;
import com.db.nascorp.gkk.AdminLogin.Activities.Chat.CommunicationAllActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.*;
import com.db.nascorp.gkk.StudentLogin.Activities.Chat.StudentChatActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.GoogleMap.GoogleMapsActivity;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.LoginDetails;
import com.db.nascorp.gkk.TeacherLogin.Activities.*;
import com.db.nascorp.gkk.TeacherLogin.Activities.EmployeeChat.TchChatActivity;
import com.db.nascorp.gkk.VisitorLogin.Activities.AddNewVisitorActivity;
import com.db.nascorp.gkk.VisitorLogin.Activities.VisitorListActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class LoginAndDashboardTest {
    /**
     * A successful student login: ids 101, 201 and 7, period-wise attendance on, and two tiles in
     * the order Homework, then Remarks.
     */
    static final String STUDENT = "{\"status\":1,\"data\":{\"user\":{\"type\":\"student\",\"sid\":101,\"pid\":201,\"eid\":7,"
            + "\"isPeriodWiseAtten\":true,\"profile\":{\"name\":\"Asha\"}},"
            + "\"desktopIcons\":[{\"name\":\"Homework\",\"code\":\"stuHW\"},{\"name\":\"Remarks\",\"code\":\"stuRem\"}]}}";
    /**
     * Set only by tests that need answers; the tile tests leave it null, so tearDown skips it.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.shutdown();
    }

    /**
     * Parses the JSON with Gson into the LoginDetails type the login passes on, so the tile tests
     * can skip the login screen.
     */
    private static Intent dashboardIntent(String loginJson) {
        return new Intent(TestSupport.context(), DashboardActivity.class)
                .putExtra("LoginDetailsObj", new Gson().fromJson(loginJson, LoginDetails.class));
    }

    /**
     * Types a fixed username and the given password, presses login and returns the screen once it
     * has an outcome.
     */
    private LoginActivity logIn(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("asha");
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Done means one request was sent and then either the screen finished (success) or a toast
        // appeared (rejection).
        idleUntil(() -> server.getRequestCount() == 1 && (login.isFinishing() || ShadowToast.getTextOfLatestToast() != null));
        return login;
    }

    @Test
    public void rightPasswordStoresTheLoginAndOpensTheDashboardWithItsTiles() throws Exception {
        server = TestSupport.startServer(STUDENT);
        LoginActivity login = logIn("secret");
        // The credentials go as a form body, username first.
        assertEquals("username=asha&password=secret", server.takeRequest().getBody().readUtf8());
        SharedPreferences prefs = login.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
        // Each saved value comes either from the typed input or from the user object in the
        // answer: sid 101, pid 201, eid 7 and the period-wise flag.
        assertEquals("asha", prefs.getString("Username", ""));
        assertEquals("secret", prefs.getString("Password", ""));
        assertEquals("student", prefs.getString("UserType", ""));
        assertEquals(101, prefs.getInt("sid", 0));
        assertEquals(201, prefs.getInt("pid", 0));
        assertEquals(7, prefs.getInt("eid", 0));
        assertTrue(prefs.getBoolean("isPeriodWiseAtten", false));

        // Building the dashboard from the exact intent the login started carries the
        // LoginDetailsObj extra across.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        RecyclerView tiles = dashboard.findViewById(R.id.rv_dashboard);
        // Tiles follow the order of desktopIcons, so position 1 is Remarks and position 0 gets the
        // homework icon for code stuHW.
        idleUntil(() -> tiles.getChildCount() == 2);
        assertEquals("Remarks", ((TextView) tiles.getChildAt(1).findViewById(R.id.tv_dashboard)).getText().toString());
        ImageView icon = tiles.getChildAt(0).findViewById(R.id.iv_dashboard);
        assertEquals(R.drawable.homework, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wrongPasswordStaysOnTheLoginScreenWithTheServersMessage() throws Exception {
        server = TestSupport.startServer("{\"status\":0,\"err\":\"Invalid username or password\"}");
        LoginActivity login = logIn("wrong");
        // The toast repeats the server's err text unchanged.
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        // A rejected login must neither finish nor start anything, and Username reads back as the
        // empty default because nothing was saved.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", login.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE).getString("Username", ""));
    }

    @Test
    public void backFromRemarksLogsInAgainAndLandsOnAFreshDashboard() throws Exception {
        // Two answers in order: an empty remarks list for the screen, then the student login used
        // on the way back.
        server = TestSupport.startServer("{\"status\":1,\"data\":{\"remarks\":[]}}", STUDENT);
        TestSupport.storeLogin("student", 101, 201, 0, false);
        StudentRemarksActivity remarks = Robolectric.buildActivity(StudentRemarksActivity.class).setup().get();
        idleUntil(() -> server.getRequestCount() == 1);
        // Going back from remarks logs in again instead of just closing; the test waits for the
        // remarks screen to finish.
        remarks.onBackPressed();
        idleUntil(remarks::isFinishing);
        // Discards the remarks request so that the next one taken is the re-login.
        server.takeRequest();
        // The re-login posts only the stored username and password, with no cursor.
        assertEquals("username=user1&password=pw1", server.takeRequest().getBody().readUtf8());
        Intent next = shadowOf(remarks).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The new dashboard receives the fresh login answer as its LoginDetailsObj.
        assertNotNull(next.getSerializableExtra("LoginDetailsObj"));
    }

    /** Each row: code, activity it starts, its "mFromStudentOrTeacher" extra (or null), whether the dashboard finishes, icon. */
    private static void checkTiles(String userType, Object[][] rows) {
        // One stored login with sid 101, pid 201 and eid 301 serves every row; each row then gets
        // a new dashboard whose only tile has that code.
        TestSupport.storeLogin(userType, 101, 201, 301, false);
        for (Object[] row : rows) {
            String code = (String) row[0];
            Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, dashboardIntent(
                    "{\"data\":{\"user\":{\"profile\":{\"name\":\"A\"}},\"desktopIcons\":[{\"name\":\"T\",\"code\":\"" + code + "\"}]}}"))
                    .setup().get();
            RecyclerView tiles = dashboard.findViewById(R.id.rv_dashboard);
            // Creating and binding a holder by hand avoids waiting for the list to lay out;
            // position 0 is the single tile.
            RecyclerView.ViewHolder holder = tiles.getAdapter().createViewHolder(tiles, 0);
            tiles.getAdapter().bindViewHolder(holder, 0);
            // The tile code is each assertion's message, so a failure names the tile.
            assertEquals(code, (int) row[4], shadowOf(((ImageView) holder.itemView.findViewById(R.id.iv_dashboard)).getDrawable()).getCreatedFromResId());
            holder.itemView.findViewById(R.id.cv_dashboard).performClick();
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            // A null screen means the click must start nothing, as for admTrack and admTptAtt.
            if (row[1] == null) {
                assertNull(code, next);
                continue;
            }
            assertEquals(code, ((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            // A null in the row expects no mFromStudentOrTeacher extra at all; otherwise its
            // integer must match, e.g. 1 for stuHW.
            assertEquals(code, row[2], next.hasExtra("mFromStudentOrTeacher") ? next.getIntExtra("mFromStudentOrTeacher", 0) : null);
            // Autoboxing compares the row's Boolean with whether the click finished the dashboard.
            assertEquals(code, row[3], dashboard.isFinishing());
            // Profile, attendance and student-list tiles must forward the login answer, and the
            // leave-list tile must carry a LoginDetailsProfile.
            if (code.matches("stuPro|stuAttn|tchPro|tchStu")) assertNotNull(code, next.getSerializableExtra("LoginDetailsObj"));
            if (code.equals("stuApL")) assertNotNull(code, next.getSerializableExtra("LoginDetailsProfile"));
        }
    }

    @Test
    public void studentTilesOpenTheirScreens() {
        // Every student tile finishes the dashboard, and those that pass mFromStudentOrTeacher
        // pass 1.
        checkTiles("student", new Object[][]{
                {"stuPro", ProfileActivity.class, null, true, R.drawable.profilee},
                {"stuAttn", AttendanceActivity.class, null, true, R.drawable.attendance},
                {"stuHW", StudentHomeworkActivity.class, 1, true, R.drawable.homework},
                {"stuCrl", StudentCircularsActivity.class, null, true, R.drawable.circulars},
                {"stuRem", StudentRemarksActivity.class, null, true, R.drawable.remarks},
                {"stuCal", CalendarActivity.class, null, true, R.drawable.calendara},
                {"stuFee", StudentFeeActivity.class, null, true, R.drawable.fee},
                {"stuLib", LibraryActivity.class, 1, true, R.drawable.library},
                {"stuRes", StudentResultActivity.class, null, true, R.drawable.result},
                {"stuCom", StudentChatActivity.class, 1, true, R.drawable.communication},
                {"stuApL", ApplyLeaveListActivity.class, null, true, R.drawable.leave},
                {"stuDwl", StudentDownloadsActivity.class, null, true, R.drawable.download},
                {"stuPOnl", PayOnlineActivity.class, null, true, R.drawable.pay},
                {"stuSchNws", AnnouncementsActivity.class, 1, true, R.drawable.announcements},
                {"imgGall", ImageGalleryActivity.class, null, true, R.drawable.gallery},
                {"stuTrack", GoogleMapsActivity.class, null, true, R.drawable.trackimage},
                {"stuTptAtt", TPT_AttendanceActivity.class, null, true, R.drawable.att},
                {"stuOnEx", OnlineExamActivity.class, null, true, R.drawable.online},
                {"stuGrpCom", GroupCommunicationActivity.class, 1, true, R.drawable.group},
                {"stuClsBrd", ClassBrodcastsActivity.class, 1, true, R.drawable.broadcast},
                {"stuNotify", AllNotificationsActivity.class, 1, true, R.drawable.ringing},
                {"stuTT", OnlineClassScheduleActivity.class, null, true, R.drawable.timetable}});
    }

    @Test
    public void teacherTilesOpenTheirScreens() {
        // Teacher tiles pass 2 wherever they pass mFromStudentOrTeacher, and the profile tile is
        // the only one here that leaves the dashboard open.
        checkTiles("teacher", new Object[][]{
                {"tchPro", TchProfileActivity.class, null, false, R.drawable.profilee},
                {"tchStu", TchMyStudentActivity.class, null, true, R.drawable.students},
                {"tchBth", TchBirthdayActivity.class, null, true, R.drawable.birthday},
                {"tchHW", TchHomeWorkActivity.class, null, true, R.drawable.homework},
                {"tchCrl", TchCircularActivity.class, null, true, R.drawable.circulars},
                {"tchRem", TchRemarksActivity.class, null, true, R.drawable.remarks},
                {"tchCal", TchEmployeeCalendarActivity.class, null, true, R.drawable.calendara},
                {"tchCom", TchChatActivity.class, 2, true, R.drawable.communication},
                {"tchStLv", TchStudentLeavesActivity.class, null, true, R.drawable.leave},
                {"tchLib", LibraryActivity.class, 2, true, R.drawable.library},
                {"tchSchNws", AnnouncementsActivity.class, 2, true, R.drawable.announcements},
                {"imgGall", TchImageShowActivity.class, null, true, R.drawable.gallery},
                {"tchSelfLv", TchSelfLeaveActivity.class, null, true, R.drawable.leave},
                {"tchGrpCom", GroupCommunicationActivity.class, 2, true, R.drawable.group},
                {"tchClsBrd", ClassBrodcastsActivity.class, 2, true, R.drawable.broadcast},
                {"tchNotify", AllNotificationsActivity.class, 2, true, R.drawable.ringing},
                {"tchTT", OnlineClassScheduleActivity.class, null, true, R.drawable.timetable},
                {"tchExam", TchAssessmentActivitiesActivity.class, null, true, R.drawable.exam},
                {"conWvrStu", ConcessionWaiverListActivity.class, null, true, R.drawable.con_waiver}});
    }

    @Test
    public void adminTilesOpenTheirScreens() {
        // Admin tiles mostly pass 3, but the chat and library tiles pass 2. Several tiles, such as
        // announcements, homework and timetable, leave the dashboard open. The tracking and
        // transport-attendance tiles start no screen, and many reuse teacher or student screens,
        // e.g. TchCircularActivity and StudentHomeworkActivity.
        checkTiles("admin", new Object[][]{
                {"admAdm", AdmAdmissionChartActivity.class, null, true, R.drawable.admission_adm},
                {"admStu", AdmStudentInfoChartActivity.class, null, true, R.drawable.students},
                {"admFee", AdmFeeActivity.class, null, true, R.drawable.fee},
                {"admLog", LoginInfoChartActivity.class, null, true, R.drawable.login_info_adm},
                {"admCal", TchEmployeeCalendarActivity.class, null, true, R.drawable.calendara},
                {"admCrl", TchCircularActivity.class, null, true, R.drawable.circulars},
                {"admSchNws", AnnouncementsActivity.class, 3, false, R.drawable.announcements},
                {"admRem", TchRemarksActivity.class, null, true, R.drawable.remarks},
                {"admHW", StudentHomeworkActivity.class, 3, false, R.drawable.homework},
                {"admStfDt", AdmAllStaffActivity.class, null, true, R.drawable.staff_details_adm},
                {"admCom", TchChatActivity.class, 2, true, R.drawable.communication},
                {"admSchMl", CommunicationAllActivity.class, null, true, R.drawable.group},
                {"admLib", LibraryActivity.class, 2, false, R.drawable.library},
                {"admStuDt", TchMyStudentActivity.class, null, true, R.drawable.student_details},
                {"admSelfLv", TchSelfLeaveActivity.class, null, true, R.drawable.leave},
                {"imgGall", TchImageShowActivity.class, null, true, R.drawable.gallery},
                {"admTrack", null, null, false, R.drawable.trackimage},
                {"admGrpCom", GroupCommunicationActivity.class, 3, false, R.drawable.group},
                {"admClsBrd", ClassBrodcastsActivity.class, 3, false, R.drawable.broadcast},
                {"admTptAtt", null, null, false, R.drawable.att},
                {"admNotify", AllNotificationsActivity.class, 3, true, R.drawable.ringing},
                {"admTT", OnlineClassScheduleActivity.class, null, false, R.drawable.timetable},
                {"admExam", TchAssessmentActivitiesActivity.class, null, true, R.drawable.exam},
                {"conWvrStu", ConcessionWaiverListActivity.class, null, true, R.drawable.con_waiver}});
    }

    @Test
    public void visitorTilesOpenTheirScreens() {
        // Visitor tiles open the two visitor screens without the extra and finish the dashboard.
        checkTiles("visitor", new Object[][]{
                {"vstList", VisitorListActivity.class, null, true, R.drawable.ic_visitor_list},
                {"vstAdd", AddNewVisitorActivity.class, null, true, R.drawable.ic_add_visitor}});
    }
}
