/*
 * Shows the weekly timetable. onCreate sets up the toolbar, shows a blocking progress dialog, and
 * reads the saved credentials, the sid, pid and eid ids, and the user type. If a network is up, it
 * posts all of them asynchronously to the weekly schedule endpoint. A reply with status "1" and at
 * least one day binds the days adapter. A null body, another status, an empty day list, a failed
 * call or no connection each end with the dialog dismissed and a toast, plus an error dialog when
 * offline.
 */
package com.db.nascorp.gkk.StudentLogin.Activities;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.db.nascorp.gkk.AndroidUtils.AndroidUtils;
import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.RestAPI.Api;
import com.db.nascorp.gkk.RestAPI.ApiInterface;
import com.db.nascorp.gkk.StudentLogin.Entity.WeekllySchedule.WeekllySchedule;
import com.db.nascorp.gkk.StudentLogin.RecyclerViewAdapters.AdapterForWeekllyScheduleDays;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineClassScheduleActivity extends AppCompatActivity {
    /**
     * Kept as a field because the callback attaches the layout manager and adapter after onCreate
     * has returned.
     */
    private RecyclerView rv_weeklySchedule;
    /**
     * The dialog cannot be cancelled by the user, so each outcome below has to dismiss it.
     */
    private SweetAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_class_schedule);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rv_weeklySchedule = findViewById(R.id.rv_weeklySchedule);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar has just been installed as the action bar, so requireNonNull only trips if
        // that failed; the later unchecked getSupportActionBar() call relies on it too.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        TextView tv_toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        tv_toolbar_title.setText(getResources().getString(R.string.timetable));
        // Hides the built-in title so only the custom toolbar_title view shows the text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        dialog = new SweetAlertDialog(OnlineClassScheduleActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText(getResources().getString(R.string.pleaseWait));
        dialog.setCancelable(false);
        dialog.show();

        SharedPreferences mSharedPreferences = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        String mUsername = mSharedPreferences.getString("Username", "");
        String mPassword = mSharedPreferences.getString("Password", "");
        // Ids never saved read as 0 and a missing user type as an empty string, and these values
        // are still sent. A login that stored only sid and pid therefore posts eid 0.
        int sid = mSharedPreferences.getInt("sid", 0);
        int pid = mSharedPreferences.getInt("pid", 0);
        int eid = mSharedPreferences.getInt("eid", 0);
        String mUserType = mSharedPreferences.getString("UserType", "");

        if (AndroidUtils.isInternetConnected(OnlineClassScheduleActivity.this)) {
            // The request goes out on Retrofit's background thread; the callback below arrives on
            // the main thread, where views can be changed.
            Call<WeekllySchedule> mCall = Api.getRetrofitInstanceForAfterLogin().create(ApiInterface.class).getWeeklySchedule(mUsername, mPassword, sid, pid, eid, mUserType);
            mCall.enqueue(new Callback<WeekllySchedule>() {
                @Override
                public void onResponse(@NonNull Call<WeekllySchedule> call, @NonNull Response<WeekllySchedule> response) {
                    // isShowing prevents dismissing a dialog that has already closed.
                    if (dialog.isShowing())
                        dialog.dismissWithAnimation();
                    // Retrofit returns a null body for non-2xx replies, so those reach the generic
                    // error toast.
                    if (response.body() != null) {
                        // The day list must be non-null and non-empty. Example: status "1" with an
                        // empty days array fails the size test and shows the no-data toast instead
                        // of an empty list.
                        if (response.body().getStatus().equalsIgnoreCase("1") && response.body().getDays() != null
                                && response.body().getDays().size() > 0) {
                            // Without a layout manager the RecyclerView would show no rows.
                            rv_weeklySchedule.setLayoutManager(new LinearLayoutManager(OnlineClassScheduleActivity.this));
                            rv_weeklySchedule.setAdapter(new AdapterForWeekllyScheduleDays(OnlineClassScheduleActivity.this, response.body().getDays()));
                        } else {
                            Toast.makeText(OnlineClassScheduleActivity.this, getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(OnlineClassScheduleActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<WeekllySchedule> call, @NonNull Throwable t) {
                    if (dialog.isShowing())
                        dialog.dismissWithAnimation();
                    Toast.makeText(OnlineClassScheduleActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            if (dialog.isShowing())
                dialog.dismissWithAnimation();
            Toast.makeText(OnlineClassScheduleActivity.this, getResources().getString(R.string.dataConnectionNO), Toast.LENGTH_SHORT).show();
            // Offline users see a toast and also an error dialog from AndroidUtils.
            AndroidUtils.errorDialogShow(OnlineClassScheduleActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled, by acting as Back; every item returns true, so nothing
        // falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
