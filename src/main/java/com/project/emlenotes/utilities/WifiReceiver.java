package com.project.emlenotes.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

/**
 * Registered for CONNECTIVITY_CHANGE by the screens that show the network banner. Each broadcast
 * posts 1 when a network is connected and 0 when none is.
 */
public class WifiReceiver extends BroadcastReceiver {
    /**
     * Holds no value until the first broadcast arrives.
     */
    private final MutableLiveData<Integer> isConnected = new MutableLiveData<>();

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which posts 0 like a network that is not connected.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // setValue must run on the main thread, where onReceive runs unless the receiver was
            // registered with another handler.
            isConnected.setValue(1);
        } else {
            isConnected.setValue(0);
        }
    }

    public MutableLiveData<Integer> getIsConnected() {
        return isConnected;
    }
}
