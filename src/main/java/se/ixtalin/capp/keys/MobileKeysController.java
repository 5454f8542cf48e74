/*
 * Wraps a shared mobile-keys manager and the app's invite and opt-in interactors so screens can
 * enroll the device, refresh or wipe its keys, and scan for locks. Call initialize first. It
 * starts the SDK when it is not yet initialized and the device is eligible, and it listens for a
 * local push-event broadcast that triggers updateKeys. requestInvitation fetches an invite from
 * the network and then sets up the SDK endpoint from it. Each successful setup, refresh or reset
 * sends the local "action_assa_endpoint_updated" broadcast so other components can re-read the
 * keys.
 */
package se.ixtalin.capp.keys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.MobileKeysInviteInteractor;
import se.ixtalin.capp.models.business.keys.MobileKeysInviteMe;
import se.ixtalin.keys.ASSAMobileKeysManager;
import se.ixtalin.keys.exception.MobileKeysException;

public class MobileKeysController {

    /**
     * Used for local broadcasts and for SDK initialization.
     */
    private final Context applicationContext;

    private InteractorFactory interactorFactory;

    public MobileKeysController(Context applicationContext,
                                @NonNull InteractorFactory interactorFactory) {
        this.applicationContext = applicationContext;
        this.interactorFactory = interactorFactory;
    }

    private ASSAMobileKeysManager getASSA() {
        return ASSAMobileKeysManager.getInstance();
    }

    /**
     * Each call registers another push-event receiver, and each receiver runs its own updateKeys
     * when a push event arrives.
     */
    public void initialize(@Nullable MobileKeysInitializationCallback callback) {
        initializeASSADigitalKeys(callback);
        registerListeners();
    }

    /**
     * The outcome reaches the listener by one of three paths: failure for a null or failed
     * response, immediate success when an endpoint already exists, or the SDK setup result.
     */
    public void requestInvitation(@NonNull final String deviceId, @NonNull BookingModel model,
                                  @Nullable final OnCompletedListener listener) {
        interactorFactory.getMobileKeysInviteInteractor(
                new MobileKeysInviteInteractor.Callback() {
                    @Override
                    public void invitationRetrieved(@Nullable MobileKeysInviteMe model) {
                        // A null invite goes through the same onFail path as a network error, so
                        // the listener gets success false and a null endpoint id.
                        if (model == null) {
                            onFail(
                                    new IllegalStateException("Null model response when requesting invite from network"));
                            return;
                        }

                        // When an endpoint is already in place and a listener is waiting, the
                        // fresh invite's endpoint id is reported as success and setup is skipped.
                        // No endpoint-updated broadcast is sent on this path.
                        if (isEndpointSetup() && listener != null) {
                            listener.onCompleted(model.getEndpointId(), true, null);
                            return;
                        }

                        setupEndpoint(model, listener);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (listener != null) {
                            listener.onCompleted(null, false, e);
                        }
                    }
                })
                .retrieveInvite(true, deviceId, model);
    }

    public boolean isOptedInForBooking(@NonNull BookingModel model) {
        return interactorFactory.getMobileKeysOptedInInteractor().isOptedInForBooking(model);
    }

    /**
     * Removes opt-ins first, then starts the key reset without a callback, then drops the stored
     * invitation. The reset still broadcasts on success.
     */
    public void clear() {
        interactorFactory.getMobileKeysOptedInInteractor().removeOptedInBookings();
        deleteLocalMobileKeys(null);
        interactorFactory.getMobileKeysInviteInteractor(null).removeInvitation();
    }

    private void setupEndpoint(@NonNull MobileKeysInviteMe model,
                               @Nullable final OnCompletedListener listener) {
        // Without an initialized SDK, the listener gets success false, the invite's endpoint id
        // and an explanatory exception, and nothing is sent to the SDK.
        if (!getASSA().isInitialized()) {
            if (listener != null) {
                listener.onCompleted(model.getEndpointId(), false,
                    new IllegalStateException("Digital Keys SDK has not yet been initialized"));
            }
            return;
        }

        getASSA().setupEndpoint(model.getEndpointId(), model.getInvitationCode(),
                (endpointId, success, exception) -> {
                    // The broadcast is sent only on success, and before the listener is notified.
                    // Failures reach the listener only.
                    if (success) {
                        broadcastEndpointUpdated();
                    }
                    if (listener != null) {
                        listener.onCompleted(endpointId, success, exception);
                    }
                });
    }

    /**
     * Refreshes keys only when the SDK is initialized and an endpoint exists. Otherwise a listener
     * gets false at once, on the calling thread. A null listener is allowed, as the push-event
     * receiver passes one.
     */
    public void updateKeys(final OnEndpointUpdatedListener listener) {
        if (getASSA().isInitialized() && isEndpointSetup()) {
            getASSA().updateEndpoint(success -> {
                if (success) {
                    broadcastEndpointUpdated();
                }

                if (listener != null) {
                    listener.onUpdated(success);
                }
            });
        } else if (listener != null) {
            listener.onUpdated(false);
        }
    }

    /**
     * The callback hears the result before the endpoint-updated broadcast is sent, the reverse of
     * the order used in setupEndpoint.
     */
    public void deleteLocalMobileKeys(@Nullable final ResetLocalDeviceCallback callback) {
        getASSA().resetAssaMobileKeys(success -> {
            if (callback != null) callback.onDeviceReset(success);
            if (success) broadcastEndpointUpdated();
        });
    }

    /**
     * LocalBroadcastManager delivers only within this app's process, to receivers registered for
     * this action string.
     */
    private void broadcastEndpointUpdated() {
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                new Intent("action_assa_endpoint_updated"));
    }

    public boolean isInitialized() {
        return getASSA().isInitialized();
    }

    public boolean hasMobileKeys() {
        return getASSA().hasMobileKeys();
    }

    @Nullable
    public String getFirstMobileKeyLabel() {
        return getASSA().getFirstMobileKeyLabel();
    }

    public boolean isEndpointSetup() {
        return getASSA().isEndpointSetup();
    }

    public void startScan() {
        getASSA().startScan();
    }

    public void stopScan() {
        getASSA().stopScan();
    }

    public boolean isScanning() {
        return getASSA().isScanning();
    }

    public void addReadListener(ASSAMobileKeysManager.MobileKeysReadListener listener) {
        getASSA().addReadListener(listener);
    }

    public void removeReadListener(ASSAMobileKeysManager.MobileKeysReadListener listener) {
        getASSA().removeReadListener(listener);
    }

    public static boolean isBluetoothEnabled(@NonNull Context context) {
        return ASSAMobileKeysManager.isBluetoothEnabled(context);
    }

    public static boolean isLocationEnabled(@NonNull Context context) {
        return ASSAMobileKeysManager.isLocationEnabled(context);
    }

    public static boolean hasRequiredPermissions(@NonNull Context context) {
        return ASSAMobileKeysManager.hasRequiredPermissions(context);
    }

    /**
     * Initialize Assa Digital Keys API
     */
    private void initializeASSADigitalKeys(
            @Nullable final MobileKeysInitializationCallback callback) {
        // Does nothing when the SDK is already initialized or the device is not eligible. In both
        // cases the callback is never invoked.
        if (!getASSA().isInitialized()
                && ASSAMobileKeysManager.isDeviceEligible(applicationContext)) {

            getASSA().initialize(applicationContext,
                    exception -> {
                        if (callback != null) {
                            // A null argument means success. Any SDK error is wrapped in a
                            // MobileKeysException that keeps it as the cause.
                            callback.onCompleted(exception != null
                                    ? new MobileKeysException("Failed to initialize Mobile Keys", exception)
                                    : null);
                        }
                    });
        }
    }

    /**
     * The anonymous receiver holds a reference to this controller. It calls updateKeys with no
     * listener, so a refresh is visible only through the endpoint-updated broadcast, and only when
     * it succeeds.
     */
    private void registerListeners() {
        LocalBroadcastManager.getInstance(applicationContext)
                .registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        updateKeys(null);
                    }
                }, new IntentFilter("action_push_event_assa_keys_updated"));
    }

    public interface MobileKeysInitializationCallback {
        void onCompleted(MobileKeysException error);
    }

    public interface ResetLocalDeviceCallback {
        void onDeviceReset(boolean success);
    }

    public interface OnEndpointUpdatedListener {
        /**
         * Called when digital keys have been updated and ready for read.
         * @param success true if no error was reported.
         */
        void onUpdated(boolean success);
    }

    public interface OnCompletedListener {
        /**
         * Called when the endpoint setup for digital keys has completed.
         * @param endpointId is the endpoint id for this user.
         * @param success true if no error was reported.
         * @param exception is the error reported while setting up the endpoint.
         */
        void onCompleted(String endpointId, boolean success, Exception exception);
    }
}
