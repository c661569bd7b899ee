/*
 * Teacher profile screen: it sets up the toolbar with a custom title and an up arrow, then reads a
 * LoginDetails from the launching Intent and copies its Profile into the layout. The profile is
 * shown only if every level from LoginDetails down to Profile is present; otherwise the views keep
 * their layout defaults.
 */
package com.db.nascorp.gkk.TeacherLogin.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.LoginDetails;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.Profile;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public class TchProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tch_profile);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This throws if no action bar is installed; setSupportActionBar just above supplies one
        // from the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        TextView tv_toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        tv_toolbar_title.setText(getResources().getString(R.string.profile));
        // Hides the built-in title so only the custom toolbar_title text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The caller must put the object under this exact key; any other key yields null and an
        // unfilled screen.
        LoginDetails mLoginDetails = (LoginDetails) getIntent().getSerializableExtra("LoginDetailsObj");
        if (mLoginDetails != null && mLoginDetails.getData() != null && mLoginDetails.getData().getUser() != null
                && mLoginDetails.getData().getUser().getProfile() != null) {
            Profile mProfile = mLoginDetails.getData().getUser().getProfile();
            // Skips Picasso when img is null or empty, which leaves the image view at its layout
            // default.
            if (mProfile.getImg() != null && !mProfile.getImg().equalsIgnoreCase("")) {
                Picasso.with(this).load(mProfile.getImg()).into((CircularImageView) findViewById(R.id.iv_profile));
            }
            ((TextView) findViewById(R.id.tv_name)).setText(mProfile.getName());
            ((TextView) findViewById(R.id.tv_department)).setText(mProfile.getDepartment());
            ((TextView) findViewById(R.id.tv_designation)).setText(mProfile.getDesignation());
            ((TextView) findViewById(R.id.tv_mobile)).setText(mProfile.getMobileNo());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled, not just home.
        return true;
    }
}
