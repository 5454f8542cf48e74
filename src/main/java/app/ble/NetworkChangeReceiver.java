package app.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkChangeReceiver extends BroadcastReceiver  implements SessionHost {

    private static final Logger LOGGER = LoggerFactory.getLogger(NetworkChangeReceiver.class);

    private final Context context;
    private Notifier listener;

    public NetworkChangeReceiver(Context context){
        this.context = context;
    }

    @Override
    public void addReadyListener(Notifier listener) {
        listener.getClass().getSimpleName();
        IntentFilter filters = new IntentFilter();
        filters.addAction(StringDecoder.decodeKeyed("", '\u00af', '6', '\u0003'));
        context.registerReceiver(this, filters);
        this.listener = listener;
    }

    @Override
    public boolean isReady() {

        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(StringDecoder.decodeKeyed("", 'F', '2', '\u0003'));
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
    }

    @Override
    public void release() {
        context.unregisterReceiver(this);
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(listener != null && isReady()){
            listener.notifyChanged();
        }
    }
}
