/*
 * Logs a user in over the network and turns the server's answer into one of three outcomes: a
 * saved session that opens the dashboard, the server's own error text, or a generic invalid-login
 * message. The Retrofit call is enqueued, so the method returns at once and every outcome happens
 * later in the callback. The passed Context is used to read strings, show toasts, write
 * preferences and start the next screen, and on success it is cast to Activity, so callers must
 * pass an Activity.
 */
package com.db.nascorp.gkk.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.db.nascorp.gkk.AndroidUtils.AndroidUtils;
import com.db.nascorp.gkk.DashboardActivity;
import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.RestAPI.Api;
import com.db.nascorp.gkk.RestAPI.ApiInterface;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.LoginDetails;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySharedPefrences {

    public static void mGetLoginDetails(final Context mContext, final String mUsername, final String mPassword) {
        // With no connection no request is made; the user gets a toast and then the error dialog.
        if (AndroidUtils.isInternetConnected(mContext)) {
            Call<LoginDetails> mCall = Api.getRetrofitInstanceForAfterLogin().create(ApiInterface.class).login(mUsername, mPassword);
            mCall.enqueue(new Callback<LoginDetails>() {
                @Override
                public void onResponse(@NonNull Call<LoginDetails> call, @NonNull Response<LoginDetails> response) {
                    LoginDetails mLoginDetails = response.body();
                    // Success needs status "1" compared as text ignoring case, plus non-null data
                    // and user; a null anywhere in that chain falls through to the message
                    // branches instead of throwing.
                    if (mLoginDetails != null && "1".equalsIgnoreCase(mLoginDetails.getStatus())
                            && mLoginDetails.getData() != null && mLoginDetails.getData().getUser() != null) {
                        User mUser = mLoginDetails.getData().getUser();
                        // apply() writes in the background; the tests read these same keys back,
                        // such as eid and isPeriodWiseAtten.
                        mContext.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE).edit()
                                .putString("Username", mUsername)
                                .putString("Password", mPassword)
                                .putString("UserType", mUser.getType())
                                .putInt("sid", mUser.getSid())
                                .putInt("pid", mUser.getPid())
                                .putInt("eid", mUser.getEid())
                                .putBoolean("isPeriodWiseAtten", mUser.isPeriodWiseAtten())
                                .apply();
                        Intent intent = new Intent(mContext, DashboardActivity.class);
                        // The whole parsed answer goes to the dashboard under the LoginDetailsObj
                        // extra.
                        intent.putExtra("LoginDetailsObj", mLoginDetails);
                        // Finishing the login screen after starting the dashboard keeps it off the
                        // back stack; the cast fails for a Context that is not an Activity.
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();
                    } else if (mLoginDetails != null && mLoginDetails.getErr() != null) {
                        // A rejected login with an err field shows that text as is, e.g. status 0
                        // with "Invalid username or password".
                        Toast.makeText(mContext, mLoginDetails.getErr(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Covers an empty body, which Retrofit gives for a non-2xx response, and a
                        // rejection without err text.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.invailid_username), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LoginDetails> call, @NonNull Throwable t) {
                    // Network or parsing failures end here with a generic message, and nothing is
                    // saved.
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.dataConnectionNO), Toast.LENGTH_SHORT).show();
            AndroidUtils.errorDialogShow(mContext);
        }
    }
}
