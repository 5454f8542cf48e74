/*
 * Serializes SDK work on one background looper. BravirexAPI posts messages, handleMessage applies
 * them to profileConfig and profileManager on this thread, and finished requests go to an
 * UploadHandler on its own thread. INIT must be handled first, because it creates the upload
 * handler, config, limiters and manager; any message handled earlier hits null fields, and the
 * catch block logs and drops it. A Timer then posts SYNC with ONLY_PUSH at a fixed period, and
 * that flows into sendData.
 */
package com.bravirex.android.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.bravirex.android.ApiListener;
import com.bravirex.android.InnoNames;
import com.bravirex.android.BravirexConfig;
import com.bravirex.android.SyncStrategy;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class AnalyticHandler extends Handler {
    private UploadHandler uploadHandler;
    public ProfileManagerWithCatch profileManager;
    public ProfileConfig profileConfig;
    /**
     * A HashSet, so adding the same listener twice keeps one entry, and INIT notifies it once.
     */
    private final Set<ApiListener> apiListener = new HashSet<ApiListener>();
    final Context context;
    FrequencyLimiter syncLimiter;
    FrequencyLimiter sendLimiter;
    /**
     * Null means stopped. startTimers only creates a timer while this is null, so repeated WAKE_UP
     * messages never schedule two timers.
     */
    private Timer timer;

    public AnalyticHandler(final Context context, Looper looper) {
        super(looper);
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // An exception from any case is logged and that message is dropped, so the looper thread
        // keeps running for later messages.
        try {
            switch (msg.what) {
                case InnoNames.SYNC:
                    sync((SyncStrategy) msg.obj);
                    break;

                case InnoNames.LINK:
                    uploadHandler.sendMessage(uploadHandler.obtainMessage(InnoNames.LINK));
                    break;
                case InnoNames.WAKE_UP:
                    startTimers();
                    break;

                // Cancels and nulls the timer so a later WAKE_UP can build a new one, then builds
                // and persists the pending requests.
                case InnoNames.SLEEP:
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = null;
                    profileManager.createRequest();
                    profileManager.saveRequests();
                    break;
                // Persists without touching the timer. trackError queues this right after its
                // Error event, and the looper handles them in that order, so the event is already
                // in the saved batch.
                case InnoNames.SAVE:
                    profileManager.createRequest();
                    profileManager.saveRequests();
                    break;

                case InnoNames.SET_DEF_SESS_DATA:
                    profileConfig.setDefaultSessionData((int[])msg.obj);
                    break;
                case InnoNames.SET_SESS_DATA:
                    profileManager.setSessionData(msg.getData().getString("key"), msg.obj);
                    sendData(false);
                    break;
                case InnoNames.SET_ATTR:
                    profileManager.setAttribute(
                            msg.getData().getString("AttributeKey"),
                            msg.getData().getString("AttributeValue"));
                    sendData(false);
                    break;

                // Upload handler first, so LOAD_SETTINGS is queued before any SEND. Then
                // profileConfig, which the limiters read for their period and startTimers reads
                // for its timeout. Listeners hear INIT only after all of this is set up.
                case InnoNames.INIT:
                    final HandlerThread handlerThread = new HandlerThread(UploadHandler.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
                    handlerThread.start();
                    uploadHandler = new UploadHandler(this, handlerThread.getLooper());
                    uploadHandler.sendMessage(uploadHandler.obtainMessage(InnoNames.LOAD_SETTINGS));
                    profileConfig = new ProfileConfig(context, (BravirexConfig) msg.obj);
                    syncLimiter = new FrequencyLimiter(profileConfig.getConnectionFrequency());
                    sendLimiter = new FrequencyLimiter(profileConfig.getConnectionFrequency());
                    profileManager = new ProfileManagerWithCatch();
                    profileManager.setProfileConfig(profileConfig);
                    startTimers();
                    for (ApiListener listener : apiListener) {
                        listener.handleResult(InnoNames.INIT);
                    }
                    break;
                // After the id changes, the same config is handed to the manager again so that it
                // picks up the new id.
                case InnoNames.SET_PROFILE_ID:
                    if (msg.getData().getBoolean("IsCanonicalId")) {
                        profileConfig.setCanonicalProfileId(msg.getData().getString("NewProfileID"));
                    } else {
                        profileConfig.setTempProfileID(msg.getData().getString("NewProfileID"));
                    }
                    profileManager.setProfileConfig(profileConfig);
                    break;

                // msg.obj holds the list of sent requests, which are removed from the pending
                // ones.
                case InnoNames.SYNC_SUCCESS:
                    profileManager.removeSent((List<Request>) msg.obj);
                    break;
                case InnoNames.TRACK_EVENT:
                    profileManager.newEvent(msg.getData().getString("eventName"), (Map<String, Object>) msg.obj);
                    sendData(false);
                    break;
                case InnoNames.ADD_LISTENER:
                    apiListener.add((ApiListener) msg.obj);
                    break;
                case InnoNames.REMOVE_LISTENER:
                    apiListener.remove((ApiListener) msg.obj);
                    break;

                default:
            }
        } catch (Exception ex) {
            InnoLog.e("error in handle massage in AnalyticHandler", ex);
        }
    }

    /**
     * Strategies other than ONLY_PUSH fall to the empty default and do nothing.
     */
    private void sync(SyncStrategy strategy) {
        switch (strategy) {
            case ONLY_PUSH:
                InnoLog.d("Call ONLY_PUSH");
                sendData(false);
                break;
            default:
        }
    }

    /**
     * Delay 0 makes the first push happen at once, then one every getSendDataTimeout() ms. The
     * Timer runs on its own thread, so it posts a message instead of calling sendData, and the
     * work stays on this handler's thread.
     */
    private void startTimers() {
        if (timer == null) {
            if (profileConfig.isSendData()
                    && profileConfig.getSendDataTimeout() > 0) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        sendMessage(obtainMessage(InnoNames.SYNC, SyncStrategy.ONLY_PUSH));
                    }
                }, 0, profileConfig.getSendDataTimeout());
            }
        }
    }

    /**
     * Precedence makes this (isSendData && checkLimit) || force, so force sends even when either
     * check fails. When isSendData is true the limiter is still consulted and its clock reset. A
     * request is created even when the network test then fails; it stays pending for the next
     * send.
     */
    private void sendData(boolean force) {
        if (profileConfig.isSendData() && sendLimiter.checkLimit() || force) {
            profileManager.createRequest();
            if (profileManager.needToSend() && isNetworkAvailable()) {
                uploadHandler.sendMessage(uploadHandler.obtainMessage(
                        InnoNames.SEND,
                        profileManager.getRequests()));
            }
        }
    }

    /**
     * Check if there is any connectivity
     */
    boolean isNetworkAvailable() {
        // Returns true whenever the system reports an active network at all; a null NetworkInfo
        // means there is none.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Returns the live set, not a copy, so BravirexAPI.removeAllApiListener clears this very set.
     */
    public Set<ApiListener> getApiListener() {
        return apiListener;
    }

    public ProfileConfig getProfileConfig() {
        return profileConfig;
    }
}
