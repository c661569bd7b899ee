/*
 * Loads the staff list for an admin screen. After setting up the toolbar and a blocking progress
 * dialog, it posts the saved credentials to the all-staff endpoint with cursor 0 and no name or
 * department filter. A reply with status "1" and at least one employee binds the list adapter. A
 * failed call, any other reply, or no connection ends with the dialog dismissed and a toast, plus
 * an error dialog when offline.
 */
package com.db.nascorp.gkk.AdminLogin.Activities;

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

import com.db.nascorp.gkk.AdminLogin.RecyclerViewAdapters.AdapterForAllStaff;
import com.db.nascorp.gkk.AndroidUtils.AndroidUtils;
import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.RestAPI.Api;
import com.db.nascorp.gkk.RestAPI.ApiInterface;
import com.db.nascorp.gkk.TeacherLogin.Entity.MyStudent.MyStudent;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdmAllStaffActivity extends AppCompatActivity {
    /**
     * This is a field because the callback attaches the adapter after onCreate returns, and the
     * same view is also handed to that adapter.
     */
    private RecyclerView rv_allStaff;
    /**
     * The dialog is not cancellable, so each outcome below (reply, failure, offline) has to
     * dismiss it itself.
     */
    private SweetAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adm_all_staff);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rv_allStaff = findViewById(R.id.rv_allStaff);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar was just set as the action bar, so requireNonNull only guards an unexpected
        // missing bar before the Up arrow is enabled.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        TextView tv_toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        tv_toolbar_title.setText(getResources().getString(R.string.all_staff));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        dialog = new SweetAlertDialog(AdmAllStaffActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText(getResources().getString(R.string.pleaseWait));
        dialog.setCancelable(false);
        dialog.show();

        // Unsaved credentials become empty strings and are still sent.
        SharedPreferences mSharedPreferences = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        String mUsername = mSharedPreferences.getString("Username", "");
        String mPassword = mSharedPreferences.getString("Password", "");

        if (AndroidUtils.isInternetConnected(AdmAllStaffActivity.this)) {
            // Retrofit omits @Field values that are null, so the form carries only username,
            // password and cursor 0.
            Call<MyStudent> mCall = Api.getRetrofitInstanceForAfterLogin().create(ApiInterface.class).getAllStaff(mUsername, mPassword, 0, null, null);
            mCall.enqueue(new Callback<MyStudent>() {
                @Override
                public void onResponse(@NonNull Call<MyStudent> call, @NonNull Response<MyStudent> response) {
                    if (dialog.isShowing())
                        dialog.dismissWithAnimation();
                    // A null body means a non-2xx reply or no converted content, which gets the
                    // generic error toast.
                    if (response.body() != null) {
                        MyStudent myStudent = response.body();
                        // Each check guards the getter after it, in order. Example: status "1"
                        // with data present but an empty employees list fails the size test and
                        // shows the no-data toast.
                        if (myStudent.getStatus().equalsIgnoreCase("1") && myStudent.getData() != null
                                && myStudent.getData().getEmployees() != null && myStudent.getData().getEmployees().size() > 0) {
                            rv_allStaff.setLayoutManager(new LinearLayoutManager(AdmAllStaffActivity.this));
                            // The adapter gets the employee list, the cursor and the isHn() value
                            // from this same reply, plus the RecyclerView itself.
                            rv_allStaff.setAdapter(new AdapterForAllStaff(AdmAllStaffActivity.this, myStudent.getData().getEmployees(),
                                    myStudent.getData().getCursor(), myStudent.getData().isHn(), rv_allStaff));
                        } else {
                            Toast.makeText(AdmAllStaffActivity.this, getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AdmAllStaffActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MyStudent> call, @NonNull Throwable t) {
                    if (dialog.isShowing())
                        dialog.dismissWithAnimation();
                    Toast.makeText(AdmAllStaffActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            if (dialog.isShowing())
                dialog.dismissWithAnimation();
            Toast.makeText(AdmAllStaffActivity.this, getResources().getString(R.string.dataConnectionNO), Toast.LENGTH_SHORT).show();
            AndroidUtils.errorDialogShow(AdmAllStaffActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like Back; every item returns true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
