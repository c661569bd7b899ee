/*
 * Robolectric tests of the homework calendar screen. start passes the mFromStudentOrTeacher extra
 * (1 for the student path and 3 for the admin path here) and queues one server answer. The
 * activity marks one calendar event per homework, lists today's homework under the calendar, and
 * re-filters that list when a day is tapped. tapDay reaches the calendar's private controller and
 * listener by reflection and calls onDayClick the way a tap would.
 */
package com.db.nascorp.gkk.StudentLogin;

import static com.db.nascorp.gkk.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.StudentLogin.Activities.StudentHomeworkActivity;
import com.db.nascorp.gkk.TestSupport;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // room for two homework rows below the calendar
public class StudentHomeworkActivityTest {
    /**
     * Parses to local midnight and is used both to build the answer and to look up calendar days,
     * so the two always name the same Date.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    /**
     * Puts one homework on the current day, which the screen lists when it opens.
     */
    private static final String TODAY = DAY.format(new Date());
    /**
     * Three homework items: one today and two on the same past day, so that day holds two events.
     */
    private static final String ANSWER = "{\"status\":1,\"data\":{\"informatives\":["
            + "{\"id\":\"11\",\"date\":\"" + TODAY + "\",\"subject\":\"Maths\",\"description\":\"Page 12\"},"
            + "{\"id\":\"12\",\"date\":\"05-01-2020\",\"subject\":\"English\",\"description\":\"Essay\"},"
            + "{\"id\":\"13\",\"date\":\"05-01-2020\",\"subject\":\"Science\",\"description\":\"Lab notes\"}]}}";
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.shutdown();
    }

    /**
     * Callers store the login first, because setup() runs the activity's opening request from the
     * stored login.
     */
    private StudentHomeworkActivity start(int mode, String answer) throws Exception {
        server = TestSupport.startServer(answer);
        Intent intent = new Intent(TestSupport.context(), StudentHomeworkActivity.class).putExtra("mFromStudentOrTeacher", mode);
        return Robolectric.buildActivity(StudentHomeworkActivity.class, intent).setup().get();
    }

    private StudentHomeworkActivity startStudent() throws Exception {
        TestSupport.storeLogin("student", 101, 201, 0, false);
        StudentHomeworkActivity activity = start(1, ANSWER);
        RecyclerView rv = activity.findViewById(R.id.rv_homeworkEvent);
        // Any row means the answer has been bound.
        idleUntil(() -> rv.getChildCount() > 0);
        return activity;
    }

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps a day through the listener the activity gave the calendar. */
    private static void tapDay(CompactCalendarView calendar, String day) throws Exception {
        // Reads private fields of the calendar library by name; if either name changes, this
        // throws NoSuchFieldException.
        Field controllerField = CompactCalendarView.class.getDeclaredField("compactCalendarController");
        controllerField.setAccessible(true);
        Object controller = controllerField.get(calendar);
        Field listenerField = controller.getClass().getDeclaredField("listener");
        listenerField.setAccessible(true);
        ((CompactCalendarView.CompactCalendarViewListener) listenerField.get(controller)).onDayClick(DAY.parse(day));
    }

    @Test
    public void studentSeesDotsAndTodaysHomeworkAndCanTurnTheMonth() throws Exception {
        StudentHomeworkActivity activity = startStudent();
        // Takes the request the activity already sent during setup.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/homework", request.getPath());
        assertEquals("username=user1&password=pw1&sid=101&pid=201", request.getBody().readUtf8());

        CompactCalendarView calendar = activity.findViewById(R.id.compactcalendar_view);
        // The calendar groups events by day: one today and two on 05-01-2020.
        assertEquals(1, calendar.getEvents(DAY.parse(TODAY)).size());
        assertEquals(2, calendar.getEvents(DAY.parse("05-01-2020")).size());

        RecyclerView rv = activity.findViewById(R.id.rv_homeworkEvent);
        assertEquals(View.VISIBLE, rv.getVisibility());
        // Only today's one homework is listed, not all three.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Maths", text(rv, 0, R.id.tv_hw_subject));
        assertEquals("Page 12", text(rv, 0, R.id.tv_hw_description));

        SimpleDateFormat month = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        TextView label = activity.findViewById(R.id.tv_month_year);
        assertEquals(month.format(cal.getTime()), label.getText().toString());
        // Moves to the first of the month and then one month on, which gives the month the right
        // arrow should show.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, 1);
        activity.findViewById(R.id.tv_swipe_right).performClick();
        assertEquals(month.format(cal.getTime()), label.getText().toString());
    }

    @Test
    public void tappedDayListsItsHomeworkOrHidesTheList() throws Exception {
        StudentHomeworkActivity activity = startStudent();
        CompactCalendarView calendar = activity.findViewById(R.id.compactcalendar_view);
        RecyclerView rv = activity.findViewById(R.id.rv_homeworkEvent);

        // A day with no homework hides the list entirely (GONE).
        tapDay(calendar, "06-01-2020");
        assertEquals(View.GONE, rv.getVisibility());

        tapDay(calendar, "05-01-2020");
        assertEquals(View.VISIBLE, rv.getVisibility());
        // Rows keep the answer's order: English first, then Science.
        idleUntil(() -> rv.getChildCount() == 2);
        assertEquals("English", text(rv, 0, R.id.tv_hw_subject));
        assertEquals("Lab notes", text(rv, 1, R.id.tv_hw_description));
    }

    @Test
    public void adminAsksForTheHomeworkOfItsEmployeeId() throws Exception {
        // An admin login with eid 401 and zero sid and pid.
        TestSupport.storeLogin("admin", 0, 0, 401, false);
        start(3, "{\"status\":1,\"data\":{\"informatives\":[]}}");
        RecordedRequest request = server.takeRequest();
        // Mode 3 calls its own endpoint and sends eid and userType instead of sid and pid.
        assertEquals("/api/adminHomework", request.getPath());
        assertEquals("username=user1&password=pw1&eid=401&userType=admin", request.getBody().readUtf8());
    }

    @Test
    public void anErrorStatusClosesTheDialogForStudentAndAdmin() throws Exception {
        // The stored login holds sid, pid and eid, so both modes find their ids.
        TestSupport.storeLogin("student", 101, 201, 401, false);
        start(1, null);
        TestSupport.idleUntilErrorShown();
        // The first server is shut down before start replaces it, and the toast is reset so that
        // the second wait cannot pass on the first error toast.
        server.shutdown();
        ShadowToast.reset();
        start(3, null);
        TestSupport.idleUntilErrorShown();
    }

    @Test
    public void statusZeroShowsInvalidUsername() throws Exception {
        TestSupport.storeLogin("student", 101, 201, 0, false);
        start(1, "{\"status\":0,\"err\":\"Invalid username or password\"}");
        // Waits for the request and for any toast, then checks that the toast is the app's own
        // string and not the server's err text.
        idleUntil(() -> server.getRequestCount() == 1 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(TestSupport.context().getString(R.string.invailid_username), ShadowToast.getTextOfLatestToast());
    }
}
