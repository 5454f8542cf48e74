package com.bravirex.android;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import com.bravirex.android.common.AnalyticHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Инкапсулирует всю публичную поддержку API по работе с инно аналитикой.
 * Содержит методы для работы с событиями.
 */
public class BravirexAPI{
    /**
     * Created once, under the class lock in getInstance(Context, BravirexConfig). Every other
     * getInstance overload funnels through it, so a config passed after the first call is ignored.
     */
    private static BravirexAPI instance;
    private Thread.UncaughtExceptionHandler defaultErrorHandler;
    public AnalyticHandler analyticHandler;

    /**
     * Tracks the crash first, then hands it to the handler that was in place before, so the app's
     * usual crash behaviour still runs. Tracking only queues messages for the background thread.
     */
    private class ErrorReporter implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            trackError(ex);
            BravirexAPI.this.defaultErrorHandler.uncaughtException(thread, ex);
        }
    }

    private class UnsupportedAndroidVersionException extends RuntimeException{
        public UnsupportedAndroidVersionException(String s) {
            super(s);
        }
    }

    private BravirexAPI(Context context) {
        int androidVersion = Build.VERSION.SDK_INT;
        // FROYO is API level 8, so any older device gets an exception here.
        if (androidVersion < Build.VERSION_CODES.FROYO) {
            throw new UnsupportedAndroidVersionException("current SDK version is " + androidVersion + " android version must be above 8");
        }

        // All analytics work runs on this background looper thread. The public methods below only
        // enqueue messages and return at once.
        final HandlerThread handlerThread = new HandlerThread(AnalyticHandler.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        analyticHandler = new AnalyticHandler(context, handlerThread.getLooper());
        // The previous handler is saved before it is replaced so that ErrorReporter can chain to
        // it. Only the thread that first calls getInstance gets the reporter.
        defaultErrorHandler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler(new ErrorReporter());
    }

    /**
     * The instance is built only once, but an ONLY_PULL sync is queued on every call where syncNow
     * is true.
     */
    public static BravirexAPI getInstance(final Context context, final boolean syncNow) {
        getInstance(context, new BravirexConfig());
        if (syncNow){
            instance.sync(SyncStrategy.ONLY_PULL);
        }
        return instance;
    }

    /**
     * The appKey takes effect only if this call is the one that creates the instance.
     */
    public static BravirexAPI getInstance(final Context context, final String appKey) {
        getInstance(context, new BravirexConfig(appKey, null, null, null, null));
        return instance;
    }

    private void initProfile(final BravirexConfig profileConfig) {
        analyticHandler.sendMessage(analyticHandler.obtainMessage(InnoNames.INIT, profileConfig));
    }

    /**
     * creates singleton instance of BravirexAPI.
     * @param context application or activity context
     * @return instance of BravirexAPI
     */
    public static BravirexAPI getInstance(final Context context) {
        getInstance(context, new BravirexConfig());
        return instance;
    }

    public static BravirexAPI getInstance(final Context context, final BravirexConfig profileConfig) {
        synchronized (BravirexAPI.class){
            if (instance == null){
                instance = new BravirexAPI(context);
                // INIT is the first message this instance queues, so the handler builds its state
                // before it sees any later message.
                instance.initProfile(profileConfig);
            }
        }
        return instance;
    }

    /**
     * delete all api listeners from internal list
     */
    public void removeAllApiListener() {
        analyticHandler.getApiListener().clear();
    }

    /**
     * adds ApiListener
     * @param apiListener - implementation ApiListener interface
     * @throws IllegalArgumentException - if listener is null
     */
    public void addApiListener(final ApiListener apiListener) throws IllegalArgumentException {
        // Listeners are added on the handler thread, in queue order with other messages.
        if (apiListener != null){
            analyticHandler.sendMessage(analyticHandler.obtainMessage(InnoNames.ADD_LISTENER, apiListener));
        } else {
            throw new IllegalArgumentException("listener must be not null");
        }
    }

    /**
     * remove from internal list
     * @param apiListener - implementation ApiListener interface
     */
    public void removeApiListener(final ApiListener apiListener) {
        analyticHandler.sendMessage(analyticHandler.obtainMessage(InnoNames.REMOVE_LISTENER, apiListener));
    }

    /**
     * set canonical profile id
     * @param canonicalProfileId new canonical profile id
     * @throws IllegalArgumentException on null or empty id
     */
    public void setCanonicalProfileId(final String canonicalProfileId) throws IllegalArgumentException {
        // Both profile id setters send the same code. The IsCanonicalId flag decides which field
        // the handler updates.
        if (canonicalProfileId == null || "".equals(canonicalProfileId)) {
            throw new IllegalArgumentException("tempProfileId must be not empty");
        }
        final Bundle data = new Bundle();
        Message m = analyticHandler.obtainMessage(InnoNames.SET_PROFILE_ID);
        data.putString("NewProfileID", canonicalProfileId);
        data.putBoolean("IsCanonicalId", true);
        m.setData(data);
        analyticHandler.sendMessage(m);
    }

    /**
     * call if you known only temporary id
     * @param tempProfileId new temporary profile id
     * @throws IllegalArgumentException on null or empty id
     */
    public void setTemporaryProfileID(final String tempProfileId) throws IllegalArgumentException {
        if (tempProfileId == null || "".equals(tempProfileId)) {
            throw new IllegalArgumentException("tempProfileId must be not empty");
        }
        final Bundle data = new Bundle();
        Message m = analyticHandler.obtainMessage(InnoNames.SET_PROFILE_ID);
        data.putString("NewProfileID", tempProfileId);
        data.putBoolean("IsCanonicalId", false);
        m.setData(data);
        analyticHandler.sendMessage(m);
    }

    /**
     * call manualy, when you want to merge current and temporary profiles
     */
    public void mergeProfile(){
        analyticHandler.sendMessage(analyticHandler.obtainMessage(InnoNames.LINK));
    }

    protected void sync(SyncStrategy strategy){
        analyticHandler.sendMessage(analyticHandler.obtainMessage(InnoNames.SYNC, strategy));
    }
     
    /**
     * @param eventName event msg for metrics
     * @param properties to add in metrics event
     * @throws IllegalArgumentException on null or empty as eventName
     */
    public void trackEvent(String eventName, final Map<String, Object> properties) throws IllegalArgumentException{
        if (eventName == null || "".equals(eventName)) {
            throw new IllegalArgumentException("eventDefinition must be not empty");
        }
        final Bundle data = new Bundle();
        final Message m = analyticHandler.obtainMessage(InnoNames.TRACK_EVENT);
        data.putString("eventName", eventName);
        // The map is not copied here. The handler reads it later on its own thread.
        m.obj = properties;
        m.setData(data);
        analyticHandler.sendMessage(m);
    }

    /**
     * Tracks an "Error" event with throwable.toString() as "ErrorMsg" and saves pending requests.
     * @param throwable error to track
     * @throws IllegalArgumentException on null throwable
     */
    public void trackError(final Throwable throwable) throws IllegalArgumentException {
        if (throwable == null) {
            throw new IllegalArgumentException("throwable must be not null");
        }
        // SAVE is queued after the Error event, so the saved requests already include that event.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("ErrorMsg", throwable.toString());
        trackEvent("Error", params);
        analyticHandler.sendMessage(analyticHandler.obtainMessage(InnoNames.SAVE));
    }
     
    /**
     * stop background tracking
     */
    public void suspendBackgroundSync(){
        // SLEEP stops the send timer and saves pending requests. WAKE_UP starts the timer again.
        analyticHandler.sendMessage(analyticHandler.obtainMessage(InnoNames.SLEEP));
    }
     
    /**
     * Restore background tracking
     */
    public void resumeBackgroundSync(){
        analyticHandler.sendMessage(analyticHandler.obtainMessage(InnoNames.WAKE_UP));
    }
     
    /**
     * set attribute to profile and send to analytics server
     * @param attributeKey
     * @param attributeValue
     * @throws IllegalArgumentException on null or empty as attributeKey or attributeValue
     */
    public void setAttribute(String attributeKey, String attributeValue){
        if (attributeKey == null || "".equals(attributeKey ) || attributeValue == null || "".equals(attributeValue)) {
            throw new IllegalArgumentException("key & value must be not empty");
        }
        final Bundle data = new Bundle();
        Message m = analyticHandler.obtainMessage(InnoNames.SET_ATTR);
        data.putString("AttributeKey", attributeKey);
        data.putString("AttributeValue", attributeValue);
        m.setData(data);
        analyticHandler.sendMessage(m);
    }
     
    /**
     * set session data value for the key
     * @param key
     * @param value
     * @throws IllegalArgumentException on null or empty as key or value
     */
    public void setSessionData(String key, Object value){
        if (key == null || "".equals(key)) {
            throw new IllegalArgumentException("key must be not empty");
        }
        // Only the empty String is rejected. Any other non-null object passes.
        if (value == null || "".equals(value)) {
            throw new IllegalArgumentException("value must be not empty");
        }
        final Bundle data = new Bundle();
        Message m = analyticHandler.obtainMessage(InnoNames.SET_SESS_DATA);
        data.putString("key", key);
        m.setData(data);
        m.obj = value;
        analyticHandler.sendMessage(m);
    }

    public void setDefaultSessionData(int[] dataFlags) {
        if (dataFlags == null) {
            throw new IllegalArgumentException("dataFlags must not be null");
        }
        Message stm = analyticHandler.obtainMessage(InnoNames.SET_DEF_SESS_DATA);
        // Cloned so that later edits to the caller's array do not reach the handler thread.
        stm.obj = dataFlags.clone();
        analyticHandler.sendMessage(stm);
    }
}
