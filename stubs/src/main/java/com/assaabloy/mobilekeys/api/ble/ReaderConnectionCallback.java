// Stand-in for the mobile-keys SDK's reader connection receiver
// (com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback), which is not served: it receives the
// reader connection broadcasts the SDK sends within the app (LocalBroadcastManager) and hands each
// to the registered listener.
package com.assaabloy.mobilekeys.api.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ReaderConnectionCallback extends BroadcastReceiver {

    static final String ACTION_OPENED = "com.assaabloy.mobilekeys.api.ble.READER_CONNECTION_OPENED";
    static final String ACTION_CLOSED = "com.assaabloy.mobilekeys.api.ble.READER_CONNECTION_CLOSED";
    static final String ACTION_FAILED = "com.assaabloy.mobilekeys.api.ble.READER_CONNECTION_FAILED";
    static final String EXTRA_READER = "reader";
    static final String EXTRA_OPENING_TYPE = "opening_type";
    static final String EXTRA_OPENING_RESULT = "opening_result";
    static final String EXTRA_OPENING_STATUS = "opening_status";

    private final LocalBroadcastManager broadcastManager;
    private ReaderConnectionListener listener;

    public ReaderConnectionCallback(Context context) {
        this.broadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public synchronized void registerReceiver(ReaderConnectionListener listener) {
        if (this.listener == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_OPENED);
            filter.addAction(ACTION_CLOSED);
            filter.addAction(ACTION_FAILED);
            broadcastManager.registerReceiver(this, filter);
        }
        this.listener = listener;
    }

    public synchronized void unregisterReceiver() {
        if (listener != null) {
            broadcastManager.unregisterReceiver(this);
            listener = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ReaderConnectionListener target;
        synchronized (this) {
            target = listener;
        }
        if (target == null || intent.getAction() == null) {
            return;
        }
        Reader reader = (Reader) intent.getSerializableExtra(EXTRA_READER);
        OpeningType openingType = (OpeningType) intent.getSerializableExtra(EXTRA_OPENING_TYPE);
        switch (intent.getAction()) {
            case ACTION_OPENED:
                target.onReaderConnectionOpened(reader, openingType);
                break;
            case ACTION_CLOSED:
                target.onReaderConnectionClosed(reader,
                        (OpeningResult) intent.getSerializableExtra(EXTRA_OPENING_RESULT));
                break;
            case ACTION_FAILED:
                target.onReaderConnectionFailed(reader, openingType,
                        (OpeningStatus) intent.getSerializableExtra(EXTRA_OPENING_STATUS));
                break;
            default:
                break;
        }
    }
}
