/*
 * Two static helpers. isInternetConnected returns true only when the connectivity service exists
 * and reports an active network that is connected. errorDialogShow pops an error-styled dialog
 * titled with the no-connection string. The screens call the first before each request and the
 * second in their offline branch.
 */
package com.db.nascorp.gkk.AndroidUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.db.nascorp.gkk.R;

public class AndroidUtils {

    public static boolean isInternetConnected(Context mContext) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager != null ? mConnectivityManager.getActiveNetworkInfo() : null;
        return mNetworkInfo != null && mNetworkInfo.isConnected();
    }

    public static void errorDialogShow(Context mContext) {
        new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(mContext.getResources().getString(R.string.dataConnectionNO))
                .show();
    }
}
