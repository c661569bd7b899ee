/*
 * Fetches and lists the remarks for one student. onCreate reads credentials and ids from the
 * "LoginDetails" preferences, shows a blocking progress dialog and, when online, enqueues a single
 * Retrofit call. A success status with a non-empty list fills the RecyclerView through
 * AdapterForRemarks. An empty list replaces the parent layout's background with a no-data
 * drawable, and other outcomes show a toast. Back navigation depends on the admin-dashboard flag
 * read at start.
 */
package com.db.nascorp.gkk.StudentLogin.Activities;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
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
import com.db.nascorp.gkk.StudentLogin.Entity.Remarks.Remark;
import com.db.nascorp.gkk.StudentLogin.Entity.Remarks.Remarks;
import com.db.nascorp.gkk.StudentLogin.RecyclerViewAdapters.AdapterForRemarks;
import com.db.nascorp.gkk.Utils.MySharedPefrences;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentRemarksActivity extends AppCompatActivity {
    private String mUsername, mPassword;
    private RecyclerView rv_forRemarks;
    private SweetAlertDialog dialog;
    /**
     * Parent layout whose background shows the no-data image when the list is empty.
     */
    private LinearLayout ll_parent;
    /**
     * Stored flag, 0 if absent; 3 means the admin dashboard opened this screen, and back then
     * simply finishes.
     */
    private Integer adminStudentDashboard = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_remarks);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        findViewByIDs();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        TextView tv_toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        tv_toolbar_title.setText(getResources().getString(R.string.remarks));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Shown before the request; both callbacks and the offline branch dismiss it.
        dialog = new SweetAlertDialog(StudentRemarksActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText(getResources().getString(R.string.pleaseWait));
        dialog.setCancelable(false);
        dialog.show();

        SharedPreferences mSharedPreferences = getSharedPreferences("LoginDetails", MODE_PRIVATE);
        mUsername = mSharedPreferences.getString("Username", "");
        mPassword = mSharedPreferences.getString("Password", "");

        // Local only, because the ids are needed just for building the single request below.
        int sid = mSharedPreferences.getInt("sid", 0);
        int pid = mSharedPreferences.getInt("pid", 0);
        adminStudentDashboard = mSharedPreferences.getInt("AdminStudentDashboard", 0);

        if (AndroidUtils.isInternetConnected(StudentRemarksActivity.this)) {
            // This fallback does not check the dashboard flag: a missing sid or pid is taken from
            // the admin-dashboard preferences. That file is read only when online.
            if (sid == 0 || pid == 0) {
                SharedPreferences mSharedPreferences_ForAD = getSharedPreferences("LoginDetailsForAdminStudentDashboard", MODE_PRIVATE);
                sid = mSharedPreferences_ForAD.getInt("sid", 0);
                pid = mSharedPreferences_ForAD.getInt("pid", 0);
            }

            try {
                // Credentials plus sid and pid select the remarks. The call runs asynchronously,
                // and its callbacks run after onCreate returns.
                Call<Remark> mCall = Api.getRetrofitInstanceForAfterLogin().create(ApiInterface.class).getRemarks(mUsername, mPassword, sid, pid);
                mCall.enqueue(new Callback<Remark>() {
                    @Override
                    public void onResponse(@NonNull Call<Remark> call, @NonNull Response<Remark> response) {
                        if (dialog.isShowing())
                            dialog.dismissWithAnimation();
                        if (response.body() != null) {
                            // Status "1" is success; the list must also be non-null and non-empty
                            // before the adapter is built.
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                                Remark mResponseBody = response.body();
                                if (mResponseBody.getData() != null &&
                                        mResponseBody.getData().getRemarks() != null &&
                                        mResponseBody.getData().getRemarks().size() > 0) {
                                    // The layout manager and adapter are set once, because this
                                    // handler runs once for the screen's single request.
                                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(
                                            StudentRemarksActivity.this
                                    );
                                    rv_forRemarks.setLayoutManager(mLinearLayoutManager);
                                    rv_forRemarks.setItemAnimator(new DefaultItemAnimator());
                                    rv_forRemarks.setHasFixedSize(true);
                                    List<Remarks> mListOfRemarks = mResponseBody.getData().getRemarks();
                                    AdapterForRemarks mAdapterForRemarks = new AdapterForRemarks(StudentRemarksActivity.this,
                                            mListOfRemarks);
                                    rv_forRemarks.setAdapter(mAdapterForRemarks);
                                    mAdapterForRemarks.notifyDataSetChanged();
                                } else {
                                    // With no remarks the list stays blank, and the no-data image
                                    // becomes the parent background.
                                    ll_parent.setBackground(getResources().getDrawable(R.drawable.no_data));
                                }
                            } else {
                                // A non-success status is shown as "no data found" rather than as
                                // a login error.
                                Toast.makeText(StudentRemarksActivity.this, getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A null body, as Retrofit gives for a non-2xx HTTP status, lands
                            // here.
                            Toast.makeText(StudentRemarksActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Remark> call, @NonNull Throwable t) {
                        if (dialog.isShowing())
                            dialog.dismissWithAnimation();
                        Toast.makeText(StudentRemarksActivity.this, getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (dialog.isShowing())
                dialog.dismissWithAnimation();
            Toast.makeText(StudentRemarksActivity.this, getResources().getString(R.string.dataConnectionNO), Toast.LENGTH_SHORT).show();
            // Offline: a toast and an error dialog are shown, and no request is made.
            AndroidUtils.errorDialogShow(StudentRemarksActivity.this);
        }
    }

    private void findViewByIDs() {
        rv_forRemarks = findViewById(R.id.rv_forRemarks);
        ll_parent = findViewById(R.id.ll_parent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow uses the same back path, and every menu item is reported as handled.
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Dashboard mode 3 finishes normally. Otherwise control passes to
        // MySharedPefrences.mGetLoginDetails with the stored credentials, and the default back
        // behaviour runs only if that call throws.
        if (adminStudentDashboard == 3) {
            super.onBackPressed();
        } else {
            try {
                MySharedPefrences.mGetLoginDetails(StudentRemarksActivity.this, mUsername, mPassword);
            } catch (Exception e) {
                super.onBackPressed();
                e.printStackTrace();
            }
        }
    }
}
