/*
 * Handles each broadcast by asking ConnectivityManager for the active network. It then calls
 * networkAvailable on every registered listener when that network is connected, and
 * networkUnavailable otherwise. Listeners are called in the order they were added.
 */
package se.ixtalin.capp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered for connectivity changes; tells every listener whether a connected network is
 * available after each change.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * Duplicates are not filtered, so a listener added twice is called twice per broadcast.
     */
    private final List<NetworkStateReceiverListener> mListeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both end up as disconnected.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean connected = networkInfo != null && networkInfo.isConnected();

        for (NetworkStateReceiverListener listener : mListeners) {
            if (connected) {
                listener.networkAvailable();
            } else {
                listener.networkUnavailable();
            }
        }
    }

    public void addListener(NetworkStateReceiverListener listener) {
        mListeners.add(listener);
    }

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }
}
