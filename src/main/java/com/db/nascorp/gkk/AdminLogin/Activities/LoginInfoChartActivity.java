/*
 * Bare AppCompatActivity subclass with no overridden lifecycle methods.
 */
package com.db.nascorp.gkk.AdminLogin.Activities;

import androidx.appcompat.app.AppCompatActivity;

public class LoginInfoChartActivity extends AppCompatActivity {
}
