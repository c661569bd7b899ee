/*
 * Shows a month calendar of homework for a student or an admin login. onCreate reads credentials
 * and ids from the "LoginDetails" preferences, shows a blocking progress dialog and starts one
 * Retrofit request, chosen by the mFromStudentOrTeacher intent extra. A successful response is
 * kept in mHomeWorkObj, each entry with an id becomes a marker on the CompactCalendarView, and
 * today's entries are listed. Tapping a day filters the stored entries by that day's dd-MM-yyyy
 * string into mListOfHomeworks for the RecyclerView. Scrolling the calendar rewrites the
 * month-and-year label.
 */
package com.db.nascorp.gkk.StudentLogin.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.db.nascorp.gkk.AndroidUtils.AndroidUtils;
import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.RestAPI.Api;
import com.db.nascorp.gkk.RestAPI.ApiInterface;
import com.db.nascorp.gkk.StudentLogin.Entity.HomeWork.HomeWork;
import com.db.nascorp.gkk.StudentLogin.Entity.HomeWork.HomeWorkDetails;
import com.db.nascorp.gkk.StudentLogin.RecyclerViewAdapters.AdapterForHomeworkEvents;
import com.db.nascorp.gkk.Utils.MySharedPefrences;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentHomeworkActivity extends AppCompatActivity {
    /**
     * Full month-name pattern; splitting its output on "/" yields day, month name and year, so
     * indexes 1 and 2 feed the header label.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("dd/MMMM/yyyy", Locale.ENGLISH);
    /**
     * Homework dates arrive as dd-MM-yyyy strings (mHomeworkDateFormat), and mEventDateFormat is
     * the slash form used to turn them into calendar timestamps. Both are created in onCreate
     * before any callback or day tap can use them.
     */
    SimpleDateFormat mHomeworkDateFormat, mEventDateFormat;
    private CompactCalendarView compactCalendarView;
    private TextView tv_month_year;
    private String mUsername, mPassword;
    /**
     * Request ids read from preferences, where 0 means not stored; sid and pid may be refilled
     * from the admin-dashboard preferences in mGetHomeworkDataFromServer.
     */
    private int sid = 0, pid = 0, eid = 0;
    private SweetAlertDialog dialog;
    private RecyclerView rv_homeworkEvent;
    /**
     * Entries for the selected day; cleared and refilled on each day tap and handed to a fresh
     * adapter.
     */
    private final List<HomeWorkDetails> mListOfHomeworks = new ArrayList<>();
    /**
     * Selects the request: 1 fetches a student's homework by sid and pid, 3 fetches admin homework
     * by eid, and other values send no request.
     */
    private int mFromStudentOrTeacher = 0;
    private TextView tv_swipe_left, tv_swipe_right;
    /**
     * Last successful response, null until the server answers; a day tap before then throws inside
     * mOnDayClick and is caught there.
     */
    private HomeWork mHomeWorkObj;
    /**
     * Read from preferences with default 0; the value 3 enables the sid/pid fallback and plain
     * back navigation.
     */
    private Integer adminStudentDashboard = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_homework);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        findViewByIds();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        TextView tv_toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        tv_toolbar_title.setText(getResources().getString(R.string.homework));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        try {
            Intent mIntent = getIntent();
            // A missing extra gives 0, which matches neither request branch.
            mFromStudentOrTeacher = mIntent.getIntExtra("mFromStudentOrTeacher", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_swipe_left.setOnClickListener(view -> compactCalendarView.scrollLeft());
        tv_swipe_right.setOnClickListener(view -> compactCalendarView.scrollRight());

        mHomeworkDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        mEventDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        // Non-cancelable progress dialog shown before the request starts; the response callbacks
        // and the offline branches dismiss it.
        dialog = new SweetAlertDialog(StudentHomeworkActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText(getResources().getString(R.string.pleaseWait));
        dialog.setCancelable(false);
        dialog.show();

        SharedPreferences mSharedPreferences = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        mUsername = mSharedPreferences.getString("Username", "");
        mPassword = mSharedPreferences.getString("Password", "");
        sid = mSharedPreferences.getInt("sid", 0);
        pid = mSharedPreferences.getInt("pid", 0);
        eid = mSharedPreferences.getInt("eid", 0);
        // Must be read before the request below, because the student branch checks it.
        adminStudentDashboard = mSharedPreferences.getInt("AdminStudentDashboard", 0);

        // The call is enqueued asynchronously, so the calendar setup below runs before any
        // response is handled.
        mGetHomeworkDataFromServer();

        try {
            Calendar currentCal = Calendar.getInstance();
            // Current moment rather than the first of the month; only its month and year are used
            // for the label.
            Date firstDayOfMonth = currentCal.getTime();

            // For example, a day in June formats as day/June/year, which gives the label "June"
            // followed by the year.
            String mMonthAndYear = mSimpleDateFormat.format(firstDayOfMonth).trim();
            String[] mStrings = mMonthAndYear.split("/");
            String mMonth = mStrings[1];
            String mYear = mStrings[2];
            tv_month_year.setText(mMonth + " " + mYear);

            // Weeks in the calendar grid start on Sunday.
            compactCalendarView.setFirstDayOfWeek(Calendar.SUNDAY);

            compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                @Override
                public void onDayClick(Date dateClicked) {
                    mOnDayClick(dateClicked);
                }

                @Override
                public void onMonthScroll(Date firstDayOfNewMonth) {
                    try {
                        // Same header derivation as at start, applied to the first day of the
                        // newly shown month.
                        String mMonthAndYear = mSimpleDateFormat.format(firstDayOfNewMonth).trim();
                        String[] mStrings = mMonthAndYear.split("/");
                        String mMonth = mStrings[1];
                        String mYear = mStrings[2];
                        tv_month_year.setText(mMonth + " " + mYear);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mGetHomeworkDataFromServer() {
        if (mFromStudentOrTeacher == 1) {
            // In admin dashboard mode (3), missing student ids are read from the separate
            // admin-dashboard preferences file.
            if (adminStudentDashboard == 3 &&
                    (sid == 0 || pid == 0)) {
                SharedPreferences mSharedPreferences = getSharedPreferences("LoginDetailsForAdminStudentDashboard", MODE_PRIVATE);
                sid = mSharedPreferences.getInt("sid", 0);
                pid = mSharedPreferences.getInt("pid", 0);
            }

            if (AndroidUtils.isInternetConnected(this)) {
                try {
                    // Username and password go with every call, and sid and pid choose whose
                    // homework comes back.
                    Call<HomeWork> mCall = Api.getRetrofitInstanceForAfterLogin().create(ApiInterface.class).getStudentHomeWork(mUsername, mPassword, sid, pid);
                    mCall.enqueue(new Callback<HomeWork>() {
                        @Override
                        public void onResponse(@NonNull Call<HomeWork> call, @NonNull Response<HomeWork> response) {
                            if (dialog.isShowing())
                                dialog.dismissWithAnimation();
                            if (response.body() != null) {
                                // Status "1" marks success. The response is stored before
                                // setStudentHomework runs, because mOnDayClick, called from it,
                                // reads the field rather than the argument.
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                                    mHomeWorkObj = response.body();
                                    setStudentHomework(response.body());
                                } else {
                                    // Any non-success status is reported as an invalid username.
                                    Toast.makeText(StudentHomeworkActivity.this, getResources().getString(R.string.invailid_username), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(StudentHomeworkActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<HomeWork> call, @NonNull Throwable t) {
                            if (dialog.isShowing())
                                dialog.dismissWithAnimation();
                            Toast.makeText(StudentHomeworkActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (dialog.isShowing())
                    dialog.dismissWithAnimation();
                Toast.makeText(StudentHomeworkActivity.this, getResources().getString(R.string.dataConnectionNO), Toast.LENGTH_SHORT).show();
                // Offline: a toast and an error dialog are shown, and no request is made.
                AndroidUtils.errorDialogShow(StudentHomeworkActivity.this);
            }
        } else if (mFromStudentOrTeacher == 3) {
            if (AndroidUtils.isInternetConnected(StudentHomeworkActivity.this)) {
                try {
                    // The admin path sends eid with the fixed role string "admin" instead of sid
                    // and pid.
                    Call<HomeWork> mCall = Api.getRetrofitInstanceForAfterLogin().create(ApiInterface.class).getAdminHomeWork(mUsername, mPassword, eid, "admin");
                    mCall.enqueue(new Callback<HomeWork>() {
                        @Override
                        public void onResponse(@NonNull Call<HomeWork> call, @NonNull Response<HomeWork> response) {
                            if (dialog.isShowing())
                                dialog.dismissWithAnimation();
                            if (response.body() != null) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                                    mHomeWorkObj = response.body();
                                    setStudentHomework(response.body());
                                } else {
                                    Toast.makeText(StudentHomeworkActivity.this, getResources().getString(R.string.invailid_username), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(StudentHomeworkActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<HomeWork> call, @NonNull Throwable t) {
                            if (dialog.isShowing())
                                dialog.dismissWithAnimation();
                            Toast.makeText(StudentHomeworkActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    if (dialog.isShowing())
                        dialog.dismissWithAnimation();
                    e.printStackTrace();
                }
            } else {
                if (dialog.isShowing())
                    dialog.dismissWithAnimation();
                Toast.makeText(StudentHomeworkActivity.this, getResources().getString(R.string.dataConnectionNO), Toast.LENGTH_SHORT).show();
                AndroidUtils.errorDialogShow(StudentHomeworkActivity.this);
            }
        }
    }

    private void mOnDayClick(Date dateClicked) {
        try {
            // Clearing first means a day with no match ends with an empty list.
            mListOfHomeworks.clear();

            // The clicked date is compared as a dd-MM-yyyy string, case-insensitively, against
            // each entry's date string, so the time of day plays no part.
            String mDate = mHomeworkDateFormat.format(dateClicked);

            if (mHomeWorkObj.getData() != null &&
                    mHomeWorkObj.getData().getInformatives() != null &&
                    mHomeWorkObj.getData().getInformatives().size() > 0) {
                for (int i = 0; i < mHomeWorkObj.getData().getInformatives().size(); i++) {
                    if (mDate.equalsIgnoreCase(mHomeWorkObj.getData().getInformatives().get(i).getDate())) {
                        mListOfHomeworks.add(mHomeWorkObj.getData().getInformatives().get(i));
                    }
                }
                if (mListOfHomeworks.size() > 0) {
                    rv_homeworkEvent.setVisibility(View.VISIBLE);
                    // A new layout manager and an adapter in "Student" mode are built on every
                    // tap, replacing the previous ones.
                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(StudentHomeworkActivity.this);
                    rv_homeworkEvent.setLayoutManager(mLinearLayoutManager);
                    AdapterForHomeworkEvents mAdapterForHomeworkEvents = new AdapterForHomeworkEvents(StudentHomeworkActivity.this, mListOfHomeworks, "Student");
                    rv_homeworkEvent.setAdapter(mAdapterForHomeworkEvents);
                    rv_homeworkEvent.setHasFixedSize(true);
                    rv_homeworkEvent.setItemAnimator(new DefaultItemAnimator());
                    mAdapterForHomeworkEvents.notifyDataSetChanged();
                } else {
                    // A day with no entries hides the list; when the response holds no entries at
                    // all, visibility is left as it was.
                    rv_homeworkEvent.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void findViewByIds() {
        compactCalendarView = findViewById(R.id.compactcalendar_view);
        tv_month_year = findViewById(R.id.tv_month_year);
        rv_homeworkEvent = findViewById(R.id.rv_homeworkEvent);
        tv_swipe_left = findViewById(R.id.tv_swipe_left);
        tv_swipe_right = findViewById(R.id.tv_swipe_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow follows the same path as the system back key, and every item returns
            // true as handled.
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Admin-dashboard mode finishes normally. Otherwise control passes to
        // MySharedPefrences.mGetLoginDetails with the stored credentials, and the default back
        // behaviour runs only if that call throws.
        if (adminStudentDashboard == 3) {
            super.onBackPressed();
        } else {
            try {
                MySharedPefrences.mGetLoginDetails(StudentHomeworkActivity.this, mUsername, mPassword);
            } catch (Exception e) {
                super.onBackPressed();
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the stored entries into calendar markers, then shows today's list.
     */
    private void setStudentHomework(HomeWork mHomeWorkObj) {
        Event mEvent = null;
        List<Event> mEventList = new ArrayList<>();
        try {
            if (mHomeWorkObj.getData().getInformatives() != null &&
                    mHomeWorkObj.getData().getInformatives().size() > 0) {
                try {
                    for (int i = 0; i < mHomeWorkObj.getData().getInformatives().size(); i++) {
                        // Round trip: the dd-MM-yyyy string is parsed, rewritten as dd/MM/yyyy and
                        // parsed again. This gives the local-midnight millisecond value of that
                        // day as the marker time.
                        Date mDate = mHomeworkDateFormat.parse(mHomeWorkObj.getData().getInformatives().get(i).getDate());
                        String mFinalDate = mEventDateFormat.format(mDate);
                        long viewDateTime = mEventDateFormat.parse(mFinalDate).getTime();
                        // Only entries with a non-empty id get a marker, drawn in the present
                        // colour; entries without an id still appear in the day lists.
                        if (mHomeWorkObj.getData().getInformatives().get(i).getId() != null &&
                                !mHomeWorkObj.getData().getInformatives().get(i).getId().equalsIgnoreCase("")) {
                            mEvent = new Event(getResources().getColor(R.color.present), viewDateTime, "");
                            mEventList.add(mEvent);
                        }
                    }
                    // Markers are added in one batch. A date that fails to parse throws out of the
                    // loop before this call, so no markers are added, but today's list below still
                    // runs.
                    compactCalendarView.addEvents(mEventList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Selects today so that its entries show without a tap.
                mOnDayClick(new Date());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
