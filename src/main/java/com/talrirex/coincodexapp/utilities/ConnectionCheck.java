/*
 * Reports whether the device has an active network through one shared instance. getInstance stores
 * the application context in a static field that isConnected reads, so getInstance must be called
 * first: until then the context is null, the lookup throws, and the cached false is returned.
 * isConnected asks ConnectivityManager for the active network, caches the answer in connected, and
 * returns that cached value whenever the lookup throws.
 */
package com.talrirex.coincodexapp.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionCheck {
    static Context context;
    boolean connected = false;
    NetworkInfo wifiInfo;
    NetworkInfo mobileInfo;
    ConnectivityManager connectivityManager;
    private static ConnectionCheck instance = new ConnectionCheck();

    public static ConnectionCheck getInstance(Context ctx) {
        context = ctx.getApplicationContext();
        return instance;
    }

    public boolean isOnline() {
        boolean isNetworkAvailable = true;
        return isNetworkAvailable;
    }

    public boolean isConnected() {
        try {
            connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // A null info, meaning there is no active network, gives false.
            connected = true && info != null && info.isAvailable() && info.isConnected();
            return connected;
        } catch(Exception e) {
            e.printStackTrace();
            // Fall back to the last known state
            return connected;
        }
    }
}
