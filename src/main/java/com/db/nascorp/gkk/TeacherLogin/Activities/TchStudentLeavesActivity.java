/*
 * Activity with no members; all behaviour comes unchanged from AppCompatActivity.
 */
package com.db.nascorp.gkk.TeacherLogin.Activities;

import androidx.appcompat.app.AppCompatActivity;

public class TchStudentLeavesActivity extends AppCompatActivity {
}
