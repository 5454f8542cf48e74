// Stand-in for the mobile-keys SDK's Bluetooth LE reader connection (its ReaderConnectionController
// implementation, scan service and reader sessions) and for the lock, a device that is not at hand.
// While scanning, the door lock of the endpoint's room comes into range; the configured opening
// trigger opens it, and the lock answers: it unlocks for an endpoint that holds a key, with its lock
// feedback (unlocked, guest key) as the status payload, and rejects an endpoint without one. Each
// step is sent as the SDK's reader connection broadcast (ReaderConnectionCallback) on the main thread.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;

import java.util.Collections;
import java.util.List;

public class LocalReaderConnectionController implements ReaderConnectionController {

    /** How long the scan takes to find the lock, and the lock to answer once opened. */
    static final long SCAN_DELAY_MS = 500;
    static final long OPENING_DELAY_MS = 300;
    /** A locally administered Bluetooth address for the lock's reader. */
    static final String READER_ADDRESS = "02:00:00:00:01:01";
    /** The lock feedback of an unlocking: the lock unlocked (1), for a guest key (1). */
    static final byte[] UNLOCKED_WITH_GUEST_KEY = {0x01, 0x01};

    private final LocalBroadcastManager broadcastManager;
    private final ScanConfiguration scanConfiguration;
    private final MobileKeys mobileKeys;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private boolean scanning;

    public LocalReaderConnectionController(
            Context context, ScanConfiguration scanConfiguration, MobileKeys mobileKeys) {
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
        this.scanConfiguration = scanConfiguration;
        this.mobileKeys = mobileKeys;
    }

    @Override
    public synchronized void startScanning() {
        if (!scanConfiguration.allowBackgroundScanning()) {
            throw new IllegalStateException("Scanning needs background scanning allowed");
        }
        if (scanning) {
            return;
        }
        scanning = true;
        mainThread.postDelayed(this::readerInRange, SCAN_DELAY_MS);
    }

    @Override
    public synchronized void stopScanning() {
        scanning = false;
        mainThread.removeCallbacksAndMessages(null);
    }

    private void readerInRange() {
        List<MobileKey> keys = keys();
        Reader reader = new Reader(READER_ADDRESS,
                keys.isEmpty() ? "Door" : "Door " + keys.get(0).getLabel());
        for (OpeningTrigger trigger : scanConfiguration.openingTriggers()) {
            if (trigger.opens(reader)) {
                open(reader, trigger.openingType(), !keys.isEmpty());
                return;
            }
        }
    }

    private void open(Reader reader, OpeningType openingType, boolean hasKey) {
        Intent opened = new Intent(ReaderConnectionCallback.ACTION_OPENED)
                .putExtra(ReaderConnectionCallback.EXTRA_READER, reader)
                .putExtra(ReaderConnectionCallback.EXTRA_OPENING_TYPE, openingType);
        broadcastManager.sendBroadcast(opened);
        mainThread.postDelayed(() -> {
            Intent answer;
            if (hasKey) {
                answer = new Intent(ReaderConnectionCallback.ACTION_CLOSED)
                        .putExtra(ReaderConnectionCallback.EXTRA_OPENING_RESULT, new OpeningResult(
                                OpeningStatus.SUCCESS, UNLOCKED_WITH_GUEST_KEY, openingType));
            } else {
                answer = new Intent(ReaderConnectionCallback.ACTION_FAILED)
                        .putExtra(ReaderConnectionCallback.EXTRA_OPENING_STATUS, OpeningStatus.REJECTED);
            }
            answer.putExtra(ReaderConnectionCallback.EXTRA_READER, reader)
                    .putExtra(ReaderConnectionCallback.EXTRA_OPENING_TYPE, openingType);
            broadcastManager.sendBroadcast(answer);
        }, OPENING_DELAY_MS);
    }

    private List<MobileKey> keys() {
        try {
            if (mobileKeys.isEndpointSetupComplete()) {
                return mobileKeys.listMobileKeys();
            }
        } catch (MobileKeysException ignored) {
            // An endpoint whose keys can't be listed holds none the lock would take.
        }
        return Collections.emptyList();
    }
}
