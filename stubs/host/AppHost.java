// The host's part of the start command (stubs/start.sh): Robolectric stands in for the device. It opens
// LoginActivity, logs in with the given account, prints the dashboard's tiles and, when a tile code is
// given, taps it (today's date in a date picker, the given button in a dialog) and prints the screen it opens.
package com.db.nascorp.gkk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.LoginDetails;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of a list is laid out and printed
public class AppHost {

    @Test
    public void start() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(System.getProperty("gkk.user"));
        ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("gkk.password"));
        login.findViewById(R.id.btn_login).performClick();
        Intent next = waitForNext(login);
        if (next == null) {
            System.out.println("Login refused: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        RecyclerView tiles = dashboard.findViewById(R.id.rv_dashboard);
        System.out.println("Dashboard of " + System.getProperty("gkk.user") + ":");
        int tapped = position((LoginDetails) next.getSerializableExtra("LoginDetailsObj"), System.getProperty("gkk.tile", ""));
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = tiles.getAdapter().createViewHolder(tiles, 0);
            tiles.getAdapter().bindViewHolder(holder, i);
            System.out.println("  " + ((TextView) holder.itemView.findViewById(R.id.tv_dashboard)).getText());
            if (i == tapped) {
                holder.itemView.findViewById(R.id.cv_dashboard).performClick();
                openScreen(dashboard);
                return;
            }
        }
    }

    private static int position(LoginDetails details, String code) {
        for (int i = 0; i < details.getData().getDesktopIcons().size(); i++) {
            if (details.getData().getDesktopIcons().get(i).getCode().equals(code)) return i;
        }
        return -1;
    }

    private void openScreen(Activity dashboard) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && !(dialog instanceof DatePickerDialog) && !System.getProperty("gkk.button", "").isEmpty()) {
            dialog.findViewById(dashboard.getResources().getIdentifier(System.getProperty("gkk.button"), "id", dashboard.getPackageName())).performClick();
            dialog = ShadowDialog.getLatestDialog();
        }
        if (dialog instanceof DatePickerDialog) {
            ((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Intent next = waitForNext(dashboard);
        if (next == null) {
            System.out.println("No screen opened: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        System.out.println("Opened " + screen.getClass().getSimpleName() + " with " + next.getExtras());
        SupportMapFragment map = screen instanceof FragmentActivity
                ? (SupportMapFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.map) : null;
        for (int poll = 0; poll < (map != null ? 3 : 1); poll++) {
            idleFor(map != null ? 10500 : 3000);
            if (map != null) {
                map.getMapAsync(googleMap -> {
                    for (Marker marker : googleMap.getMarkers()) {
                        System.out.println("  " + marker.getTitle() + " at " + marker.getPosition()
                                + ", path of " + googleMap.getPolylines().get(0).getPoints().size() + " points");
                    }
                });
            }
        }
        idleFor(100);
        print(screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper for up to 3 s while the backend answers; returns the activity started meanwhile. */
    private static Intent waitForNext(Activity activity) {
        for (int i = 0; i < 300; i++) {
            idleFor(10);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
