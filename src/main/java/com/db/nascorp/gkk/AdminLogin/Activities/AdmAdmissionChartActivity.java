/*
 * Fetches and shows two admission lists on an admin screen. onCreate sets up the toolbar, shows a
 * blocking progress dialog, reads the saved username and password, and, if a network is up, posts
 * them asynchronously to the admission endpoint. The callback dismisses the dialog. When status is
 * "1" and both admTable and soiTable are present, it binds the first to the summary list and the
 * second to the enquiry list. Every other outcome ends in a toast, and the offline branch adds an
 * error dialog.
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

import com.db.nascorp.gkk.AdminLogin.Entity.Admission.Admission;
import com.db.nascorp.gkk.AdminLogin.RecyclerViewAdapters.AdapterForAdmissionEnquiry;
import com.db.nascorp.gkk.AdminLogin.RecyclerViewAdapters.AdapterForAdmissionSummery;
import com.db.nascorp.gkk.AndroidUtils.AndroidUtils;
import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.RestAPI.Api;
import com.db.nascorp.gkk.RestAPI.ApiInterface;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdmAdmissionChartActivity extends AppCompatActivity {
    /**
     * These are fields because the adapters are attached later, from the network callback, after
     * onCreate has returned.
     */
    private RecyclerView rv_admission_summary, rv_admission_enquiry;
    /**
     * onCreate and every callback branch share this dialog, and each branch must dismiss it
     * because setCancelable(false) stops the user from closing it.
     */
    private SweetAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adm_admission_chart);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rv_admission_summary = findViewById(R.id.rv_admission_summary);
        rv_admission_enquiry = findViewById(R.id.rv_admission_enquiry);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is expected to
        // exist; requireNonNull fails fast otherwise, and the later unchecked
        // getSupportActionBar() call relies on the same fact.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        TextView tv_toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        tv_toolbar_title.setText(getResources().getString(R.string.admission));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        dialog = new SweetAlertDialog(AdmAdmissionChartActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText(getResources().getString(R.string.pleaseWait));
        dialog.setCancelable(false);
        dialog.show();

        // If a key was never saved it falls back to an empty string, which is still posted; the
        // server's reply then decides which branch runs.
        SharedPreferences mSharedPreferences = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        String mUsername = mSharedPreferences.getString("Username", "");
        String mPassword = mSharedPreferences.getString("Password", "");

        if (AndroidUtils.isInternetConnected(AdmAdmissionChartActivity.this)) {
            // Api builds a fresh Retrofit instance for every call. enqueue runs the request off
            // the main thread, and Retrofit on Android delivers the callback on the main thread,
            // so views can be updated there.
            Call<Admission> mCall = Api.getRetrofitInstanceForAfterLogin().create(ApiInterface.class).getAdmission(mUsername, mPassword);
            mCall.enqueue(new Callback<Admission>() {
                @Override
                public void onResponse(@NonNull Call<Admission> call, @NonNull Response<Admission> response) {
                    // The isShowing check stops a second dismiss from running once the dialog is
                    // already gone.
                    if (dialog.isShowing())
                        dialog.dismissWithAnimation();
                    // Retrofit leaves body() null for non-2xx replies, so those reach the generic
                    // error toast.
                    if (response.body() != null) {
                        Admission mAdmission = response.body();
                        // Both tables must be non-null, but empty lists still pass and just give
                        // empty lists on screen. Example: status "1" with admTable holding three
                        // rows and soiTable absent goes to the no-data toast.
                        if (mAdmission.getStatus().equalsIgnoreCase("1") && mAdmission.getAdmTable() != null && mAdmission.getSoiTable() != null) {
                            rv_admission_summary.setLayoutManager(new LinearLayoutManager(AdmAdmissionChartActivity.this));
                            rv_admission_summary.setAdapter(new AdapterForAdmissionSummery(AdmAdmissionChartActivity.this, mAdmission.getAdmTable()));
                            rv_admission_enquiry.setLayoutManager(new LinearLayoutManager(AdmAdmissionChartActivity.this));
                            rv_admission_enquiry.setAdapter(new AdapterForAdmissionEnquiry(AdmAdmissionChartActivity.this, mAdmission.getSoiTable()));
                        } else {
                            Toast.makeText(AdmAdmissionChartActivity.this, getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AdmAdmissionChartActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Admission> call, @NonNull Throwable t) {
                    if (dialog.isShowing())
                        dialog.dismissWithAnimation();
                    Toast.makeText(AdmAdmissionChartActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            if (dialog.isShowing())
                dialog.dismissWithAnimation();
            Toast.makeText(AdmAdmissionChartActivity.this, getResources().getString(R.string.dataConnectionNO), Toast.LENGTH_SHORT).show();
            // Offline users get both a short toast and an error dialog from AndroidUtils.
            AndroidUtils.errorDialogShow(AdmAdmissionChartActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar Up arrow is acted on; true is returned for every item, so none reaches
        // the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
