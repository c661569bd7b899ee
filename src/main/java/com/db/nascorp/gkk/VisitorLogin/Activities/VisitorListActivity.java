/*
 * Declares an empty activity screen with nothing beyond AppCompatActivity.
 */
package com.db.nascorp.gkk.VisitorLogin.Activities;

import androidx.appcompat.app.AppCompatActivity;

public class VisitorListActivity extends AppCompatActivity {
}
