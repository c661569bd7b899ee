/*
 * Memberless activity; it inherits everything from AppCompatActivity as is.
 */
package com.db.nascorp.gkk.TeacherLogin.Activities.EmployeeChat;

import androidx.appcompat.app.AppCompatActivity;

public class TchChatActivity extends AppCompatActivity {
}
