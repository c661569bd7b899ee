/*
 * Robolectric tests of the weekly online-class timetable. A mock server answers the single
 * schedule call, and the activity lists the days in an outer RecyclerView and each day's periods
 * in a nested one. mondaySecondCell runs the shared week answer for a given user type and returns
 * the two texts of Monday's second cell, so the student and teacher tests differ only in which
 * answer fields fill those views.
 */
package com.db.nascorp.gkk.StudentLogin;

import static com.db.nascorp.gkk.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.StudentLogin.Activities.OnlineClassScheduleActivity;
import com.db.nascorp.gkk.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineClassScheduleActivityTest {
    /**
     * Single quotes are swapped for double quotes to keep the JSON readable. Monday's second
     * period carries employees, secName and subject, so each user type has its own fields to show.
     */
    private static final String WEEK = ("{'status':1,'days':[{'name':'Monday','periods':[{'subjects':'Maths'},"
            + "{'subjects':'Science','employees':'Ms. B','secName':'VI-B','subject':'Physics'}]},"
            + "{'name':'Tuesday','periods':[{'subjects':'English'}]}]}").replace('\'', '"');
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.shutdown();
    }

    private static CharSequence text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText();
    }

    /** Opens the timetable for the stored user with the server's answer; returns its list of days. */
    private RecyclerView open(String answer, String userType, int eid) throws Exception {
        server = TestSupport.startServer(answer);
        TestSupport.storeLogin(userType, 101, 201, eid, false);
        // setup() creates and resumes the activity, which sends the request; the list comes back
        // before any answer is bound, so callers must idle.
        return Robolectric.buildActivity(OnlineClassScheduleActivity.class).setup().get().findViewById(R.id.rv_weeklySchedule);
    }

    /** Shows the week for the stored user; returns "subject|teacher" of Monday's second period. */
    private String mondaySecondCell(String userType, int eid) throws Exception {
        RecyclerView days = open(WEEK, userType, eid);
        // Two day rows appear once the answer is bound.
        idleUntil(() -> days.getChildCount() == 2);
        RecyclerView mon = days.getChildAt(0).findViewById(R.id.RV_dayWithDetails);
        RecyclerView tue = days.getChildAt(1).findViewById(R.id.RV_dayWithDetails);
        // A single string checks both day names and their period counts, 2 and 1.
        assertEquals("Monday 2 Tuesday 1", text(days.getChildAt(0), R.id.tv_days) + " " + mon.getChildCount()
                + " " + text(days.getChildAt(1), R.id.tv_days) + " " + tue.getChildCount());
        View cell = mon.getChildAt(1);
        return text(cell, R.id.tv_subject_name) + "|" + text(cell, R.id.tv_teacher_name);
    }

    @Test
    public void studentSeesEachDayWithSubjectAndTeacher() throws Exception {
        // For a student the cell shows subjects, with employees in parentheses.
        assertEquals("Science|(Ms. B)", mondaySecondCell("student", 5));
        // The body adds eid and userType to the sid and pid sent by the other screens.
        assertEquals("username=user1&password=pw1&sid=101&pid=201&eid=5&userType=student",
                server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void teacherSeesSectionAndSubject() throws Exception {
        // For a teacher the cell shows secName, with subject in parentheses.
        assertEquals("VI-B|(Physics)", mondaySecondCell("teacher", 7));
    }

    @Test
    public void anErrorStatusClosesTheDialog() throws Exception {
        // A null answer is an HTTP 500.
        open(null, "student", 5);
        TestSupport.idleUntilErrorShown();
    }

    @Test
    public void aDayWithoutPeriodsShowsItsNameAndNoCells() throws Exception {
        RecyclerView days = open("{\"status\":1,\"days\":[{\"name\":\"Sunday\",\"periods\":[]}]}", "student", 5);
        idleUntil(() -> days.getChildCount() == 1);
        assertEquals("Sunday", text(days.getChildAt(0), R.id.tv_days));
        // Empty periods still give a day row with its name, but its inner list has no children.
        assertEquals(0, ((RecyclerView) days.getChildAt(0).findViewById(R.id.RV_dayWithDetails)).getChildCount());
    }
}
