/*
 * Reports whether any Wi-Fi or mobile network is connected, by scanning every network the
 * ConnectivityManager lists and matching on type name.
 */
package com.ixneren.rewardsapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnection {

    public static boolean checkNetworkStatus(Context context) {
        boolean wifiConnected = false;
        boolean mobileConnected = false;

        // Any exception, such as one from a null manager, is printed and swallowed. Flags already
        // set are kept, so the method returns false if it fails before the loop.
        try {
            ConnectivityManager manager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (NetworkInfo info : manager.getAllNetworkInfo()) {
                // Type names are matched case-insensitively. Other types such as ethernet are
                // ignored even when connected.
                if (info.getTypeName().equalsIgnoreCase("WIFI")
                        && info.isConnected()) {
                    wifiConnected = true;
                }

                if (info.getTypeName().equalsIgnoreCase("MOBILE")
                        && info.isConnected()) {
                    mobileConnected = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return wifiConnected || mobileConnected;
    }
}
