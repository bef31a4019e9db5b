/*
 * Starts the main screen, then switches the shadow ConnectivityManager to a disconnected network
 * and back, reading the snackbar text after each change. Swapping the active network info is
 * paired with calling onLost or onAvailable on every NetworkCallback the app has registered. The
 * snackbar text must match the no_internet string after the loss and the connected string after
 * the return.
 */
package com.talrirex.coincodexapp.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.talrirex.coincodexapp.AppTest;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

// Losing and regaining the network while the main screen is shown
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest extends AppTest {

    @Test
    public void losingAndRegainingTheNetworkShowsSnackbars() {
        MainActivity main = startApp();
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(manager);
        // The network active at start is kept so it can be restored afterwards.
        NetworkInfo connected = manager.getActiveNetworkInfo();

        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) callback.onLost(ShadowNetwork.newInstance(1));
        assertEquals(main.getString(R.string.no_internet), snackbar(main));

        shadow.setActiveNetworkInfo(connected);
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) callback.onAvailable(ShadowNetwork.newInstance(1));
        assertEquals(main.getString(R.string.connected), snackbar(main));
    }

    /**
     * Idles the main looper so a posted snackbar gets shown, then returns its text. It returns
     * null when the activity has no snackbar view.
     */
    static String snackbar(MainActivity main) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView text = main.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
