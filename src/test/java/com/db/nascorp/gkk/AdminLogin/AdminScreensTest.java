/*
 * Robolectric tests for two admin screens, the admission chart and the staff list, each fed canned
 * JSON from a local MockWebServer after an admin login is stored. The tests check what the rows
 * display, which requests are sent with which bodies, paging through the staff list, and that an
 * error answer ends with the error shown.
 */
package com.db.nascorp.gkk.AdminLogin;

import static com.db.nascorp.gkk.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.AdminLogin.Activities.AdmAdmissionChartActivity;
import com.db.nascorp.gkk.AdminLogin.Activities.AdmAllStaffActivity;
import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchProfileActivity;
import com.db.nascorp.gkk.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AdminScreensTest {
    /**
     * Started by each test through TestSupport; the error test replaces it on every pass of its
     * loop.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.shutdown();
    }

    /** The texts of the given views of a row, joined by spaces; "-" for a hidden view. */
    private static String texts(View row, int... ids) {
        // Example: visible views showing "I" and "5" followed by a hidden one give "I 5 -".
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            TextView v = row.findViewById(id);
            b.append(b.length() > 0 ? " " : "").append(v.getVisibility() == View.GONE ? "-" : v.getText());
        }
        return b.toString();
    }

    /** One page holding one employee; x is their name, x1..x4 their code, mobile, dept and designation. */
    private static String staff(String x, int cursor, boolean hn) {
        // Each capital X becomes x, so the code is x followed by 1, the mobile x2, the dept x3 and
        // the designation x4; single quotes become double quotes to form valid JSON.
        return ("{'status':1,'data':{'employees':[{'name':'X','img':'file:///none.png','code':'X1','mobileNo':'X2',"
                + "'dept':'X3','dsgn':'X4'}],'cursor':" + cursor + ",'hn':" + hn + "}}").replace("X", x).replace('\'', '"');
    }

    @Test
    public void admissionShowsSummaryFiguresAndHidesEnquiryColumnsPastTheData() throws Exception {
        server = TestSupport.startServer(("{'status':1,'admTable':[{'name':'I','data':[5,4,3,2]}],'soiTable':"
                + "[{'name':'I','data':[1,2,3,4,5,6,7]},{'name':'II','data':[8,9,10]}]}").replace('\'', '"'));
        // The stored credentials show up in request bodies as user1 and pw1.
        TestSupport.storeLogin("admin", 0, 0, 9, false);
        Activity a = Robolectric.buildActivity(AdmAdmissionChartActivity.class).setup().get();
        RecyclerView summary = a.findViewById(R.id.rv_admission_summary);
        RecyclerView enquiry = a.findViewById(R.id.rv_admission_enquiry);
        // Waits for one summary row and two enquiry rows, one per class in each table.
        idleUntil(() -> summary.getChildCount() == 1 && enquiry.getChildCount() == 2);
        assertEquals("I 5 4 3 2", texts(summary.getChildAt(0), R.id.tv_class, R.id.tv_enquiries,
                R.id.tv_form_sales, R.id.tv_registration, R.id.tv_admission));
        int[] cols = {R.id.tv_class, R.id.tv_hording, R.id.tv_Newspaper, R.id.tv_refrence, R.id.tv_unknown,
                R.id.tv_website, R.id.tv_word_of_mouth, R.id.tv_online};
        assertEquals("I 1 2 3 4 5 6 7", texts(enquiry.getChildAt(0), cols));
        // Class II has only three enquiry figures, so its last four columns are hidden and print
        // as "-".
        assertEquals("II 8 9 10 - - - -", texts(enquiry.getChildAt(1), cols));
        // The screen makes its request to /api/admission.
        assertEquals("/api/admission", server.takeRequest().getPath());
    }

    @Test
    public void admissionAndStaffCloseTheirDialogOnAnErrorStatus() throws Exception {
        TestSupport.storeLogin("admin", 0, 0, 9, false);
        // Each screen gets cleared toasts and a fresh server, and that server is shut down before
        // the next pass.
        for (Class<? extends Activity> screen : Arrays.asList(AdmAdmissionChartActivity.class, AdmAllStaffActivity.class)) {
            ShadowToast.reset();
            // The test name calls this null answer an error status; idleUntilErrorShown waits
            // until the screen reports it.
            server = TestSupport.startServer((String) null);
            Robolectric.buildActivity(screen).setup();
            TestSupport.idleUntilErrorShown();
            server.shutdown();
        }
    }

    @Test
    public void staffPageWithAnErrorClosesItsDialogAndARowReboundToBlankFieldsIsCleared() throws Exception {
        // The first page holds a blank employee and then a filled one; the second answer, null, is
        // what the next-page request gets.
        server = TestSupport.startServer(("{'status':1,'data':{'employees':[{'img':'file:///none.png'},{'name':'Anita','code':'A1',"
                + "'mobileNo':'A2','dept':'A3','img':'file:///none.png'}],'cursor':1,'hn':true}}").replace('\'', '"'), null);
        TestSupport.storeLogin("admin", 0, 0, 9, false);
        RecyclerView rv = Robolectric.buildActivity(AdmAllStaffActivity.class).setup().get().findViewById(R.id.rv_allStaff);
        TestSupport.idleUntilErrorShown();
        View row = rv.getChildAt(1);
        // The mobile number lands in tv_class_section and the department in tv_dob with a "Dept :
        // " prefix.
        assertEquals("Anita A1 A2 Dept : A3", texts(row, R.id.tv_name, R.id.tv_enroll, R.id.tv_class_section, R.id.tv_dob));
        // Rebinding the filled row to the blank employee at position 0 must overwrite every field;
        // trim drops the three joining spaces left between four empty texts.
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(row), 0);
        assertEquals("", texts(row, R.id.tv_name, R.id.tv_enroll, R.id.tv_class_section, R.id.tv_dob).trim());
    }

    @Test
    public void staffListLoadsTheNextPageAtItsLastRowAndOpensTheProfile() throws Exception {
        server = TestSupport.startServer(staff("Anita", 1, true));
        TestSupport.storeLogin("admin", 0, 0, 9, false);
        Activity a = Robolectric.buildActivity(AdmAllStaffActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_allStaff);
        // The first page has cursor 1 and hn true, and its only row is also the last, so the list
        // asks for the next page at once; that second request stays unanswered until a response is
        // enqueued.
        idleUntil(() -> rv.getChildCount() == 1 && server.getRequestCount() == 2);
        assertEquals("Anita Anita1 Anita2 Dept : Anita3",
                texts(rv.getChildAt(0), R.id.tv_name, R.id.tv_enroll, R.id.tv_class_section, R.id.tv_dob));
        // Each page request posts the stored credentials and a cursor: 0 for the first page, then
        // the cursor the previous page returned.
        assertEquals("username=user1&password=pw1&cursor=0", server.takeRequest().getBody().readUtf8());
        assertEquals("username=user1&password=pw1&cursor=1", server.takeRequest().getBody().readUtf8());

        // This page has hn false, and its employee is appended after the first one.
        server.enqueue(new MockResponse().setBody(staff("Vikram", 0, false)));
        idleUntil(() -> rv.getChildCount() == 2);
        assertEquals("Anita", texts(rv.getChildAt(0), R.id.tv_name));
        assertEquals("Vikram", texts(rv.getChildAt(1), R.id.tv_name));
        // Clicking a staff card opens the teacher profile screen for that employee.
        rv.getChildAt(1).findViewById(R.id.cv_Student).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(TchProfileActivity.class.getName(), intent.getComponent().getClassName());
        View p = Robolectric.buildActivity(TchProfileActivity.class, intent).setup().get().getWindow().getDecorView();
        // Department, designation and mobile come from the second employee's dept, dsgn and
        // mobileNo fields.
        assertEquals("Vikram Vikram3 Vikram4 Vikram2",
                texts(p, R.id.tv_name, R.id.tv_department, R.id.tv_designation, R.id.tv_mobile));
    }
}
