/*
 * Receives in-app message click callbacks from the OneSignal SDK and only writes an info log line;
 * the clicked action in result is never read.
 */
package com.talrirex.coincodexapp.utilities;

import android.util.Log;

import com.onesignal.OSInAppMessageAction;
import com.onesignal.OneSignal;

public class InAppMessageClickHandler implements OneSignal.OSInAppMessageClickHandler {


    private static final String ACTION_ID_MY_CUSTOM_ID = "MY_CUSTOM_ID";

    @Override
    public void inAppMessageClicked(OSInAppMessageAction result) {

        Log.i("OneSignalExample", "Custom Action took place! Starting YourActivity!");

    }
}
