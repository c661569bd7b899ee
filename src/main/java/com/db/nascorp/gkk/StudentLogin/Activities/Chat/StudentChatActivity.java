/*
 * Empty activity: no layout, fields or methods are defined.
 */
package com.db.nascorp.gkk.StudentLogin.Activities.Chat;

import androidx.appcompat.app.AppCompatActivity;

public class StudentChatActivity extends AppCompatActivity {
}
