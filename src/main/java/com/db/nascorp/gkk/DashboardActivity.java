/*
 * Builds the post-login home grid. It reads the LoginDetails object passed in the intent, the
 * saved user type and the screen size class, then fills a three-column grid from the login data's
 * desktop icons.
 */
package com.db.nascorp.gkk;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.LoginDetails;
import com.db.nascorp.gkk.StudentLogin.RecyclerViewAdapters.AdapterForDashboard;

public class DashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        LoginDetails mLoginDetails = (LoginDetails) getIntent().getSerializableExtra("LoginDetailsObj");
        String mUserType = getSharedPreferences("LoginDetails", MODE_PRIVATE).getString("UserType", "");
        // Masking keeps only the size bits of screenLayout, which match the
        // Configuration.SCREENLAYOUT_SIZE_ constants. On a large screen this gives 3, passed on as
        // "3".
        String mScreenSize = String.valueOf(getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        RecyclerView rv_dashboard = findViewById(R.id.rv_dashboard);
        rv_dashboard.setLayoutManager(new GridLayoutManager(this, 3));
        // mLoginDetails is dereferenced here, so the launching intent must carry
        // "LoginDetailsObj".
        rv_dashboard.setAdapter(new AdapterForDashboard(this, mLoginDetails, mLoginDetails.getData().getDesktopIcons(), mUserType, mScreenSize));
    }
}
