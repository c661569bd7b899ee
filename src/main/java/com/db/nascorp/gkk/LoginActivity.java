/*
 * Login screen: a button click passes the typed username and password, with the activity as
 * context, to MySharedPefrences.mGetLoginDetails.
 */
package com.db.nascorp.gkk;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.db.nascorp.gkk.Utils.MySharedPefrences;

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText et_username = findViewById(R.id.et_username);
        EditText et_password = findViewById(R.id.et_password);
        // The fields are read at click time. The username is trimmed, but the password is sent
        // exactly as typed, so spaces in it are kept.
        findViewById(R.id.btn_login).setOnClickListener(view -> MySharedPefrences.mGetLoginDetails(LoginActivity.this,
                et_username.getText().toString().trim(), et_password.getText().toString()));
    }
}
