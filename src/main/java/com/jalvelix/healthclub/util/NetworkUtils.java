/*
 * Reports whether the device has an active network that is connected, asking the system
 * ConnectivityManager through the application instance; having no active network counts as
 * disconnected.
 */
package com.jalvelix.healthclub.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvelix.healthclub.BaseApplication;

public class NetworkUtils {

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
