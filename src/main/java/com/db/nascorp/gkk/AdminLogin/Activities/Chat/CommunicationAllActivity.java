/*
 * An activity declared without fields, methods or layout of its own.
 */
package com.db.nascorp.gkk.AdminLogin.Activities.Chat;

import androidx.appcompat.app.AppCompatActivity;

public class CommunicationAllActivity extends AppCompatActivity {
}
