/*
 * A placeholder-free, member-less subclass of AppCompatActivity only.
 */
package com.db.nascorp.gkk.StudentLogin.Activities;

import androidx.appcompat.app.AppCompatActivity;

public class AttendanceActivity extends AppCompatActivity {
}
