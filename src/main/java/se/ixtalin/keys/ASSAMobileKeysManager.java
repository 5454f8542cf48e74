/*
 * Wraps the Mobile Keys SDK in a process-wide singleton that configures it, runs application
 * startup, and then exposes endpoint setup, update and unregistration, key listing and BLE reader
 * scanning. isInitialized turns true only after the asynchronous startup started by initialize
 * completes. Most other calls check isInitialized or isEndpointSetup and otherwise do nothing or
 * report failure. Reader connection events arrive here, since this class is the registered
 * listener, and are fanned out to the MobileKeysReadListener list. The receiver is registered when
 * the first listener is added and unregistered when the last is removed. Static helpers check BLE
 * support, permission, Bluetooth and location state.
 */
package se.ixtalin.keys;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.BleSupportHelper;
import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;
import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.ble.ScanMode;
import com.assaabloy.mobilekeys.api.ble.TapOpeningTrigger;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.keys.util.hotelkey.lockfeedback.ByteArrayHelper;
import se.ixtalin.keys.util.hotelkey.lockfeedback.DetailedDidNotUnlockReason;
import se.ixtalin.keys.util.hotelkey.lockfeedback.DetailedUnlockReason;

import timber.log.Timber;

public class ASSAMobileKeysManager implements ReaderConnectionListener {

  private static final String TAG = "ASSAMobileKeysManager";

  private static ASSAMobileKeysManager instance;

  /**
   * The instance is created on the first call; later calls return that same object.
   */
  public static ASSAMobileKeysManager getInstance() {
    if (instance == null) {
      instance = new ASSAMobileKeysManager();
    }
    return instance;
  }

  /**
   * Stays null until initialize runs, and the null checks in isInitialized depend on that.
   */
  private MobileKeysApi mMobileKeysApi;
  private ReaderConnectionController mReaderConnectionController;
  /**
   * Created in initialize; while it is null, addReadListener ignores new listeners.
   */
  private ReaderConnectionCallback mReaderConnectionCallback;
  /**
   * Its own monitor guards adding, removing and notifying, and its change between empty and
   * non-empty drives registration of the connection receiver.
   */
  private final List<MobileKeysReadListener> mListeners = new ArrayList<>();
  /**
   * A local flag set by startScan and cleared by stopScan; it reflects only calls made through
   * this class.
   */
  private boolean mIsScanning;
  /**
   * Set only when applicationStartup reports completion. Until then isInitialized stays false even
   * if the SDK itself is initialized, so calling initialize again reconfigures the SDK and retries
   * startup.
   */
  private boolean hasPerformedSuccessfulStartup;

  /**
   * Receives null on success, or the exception that stopped initialization.
   */
  public interface MobileKeysInitializationCallback {
    void onCompleted(@Nullable Exception ex);
  }

  public interface MobileKeysReadListener {
    void onConnectionOpened();
    void onConnectionClosed(DetailedUnlockReason unlockReason, DetailedDidNotUnlockReason didNotUnlockReason);
    void onConnectionFailed();
  }

  public interface OnEndpointUpdatedListener {
    void onCompleted(boolean success);
  }

  public interface OnDeviceResetListener {
    void onCompleted(boolean success);
  }

  /**
   * endpointId is the value given to setupEndpoint, passed back unchanged; exception can be null
   * on failure when the preconditions were not met.
   */
  public interface OnCompletedListener {
    void onCompleted(String endpointId, boolean success, Exception exception);
  }

  private ASSAMobileKeysManager() {
  }

  /**
   * Reads the app id, its description and the lock service codes from app resources, then
   * delegates to the full overload.
   */
  public synchronized void initialize(
          Context context, @Nullable MobileKeysInitializationCallback callback) {
    initialize(
            context,
            context.getString(R.string.mobilekeys_app_id),
            context.getString(R.string.mobilekeys_app_id_description),
            context.getResources().getIntArray(R.array.mobilekeys_lock_service_codes),
            callback);
  }

  /***
   * Initializes the Mobile Keys SDK with the given application id, description
   * and lock service codes, then performs the application startup.
   */
  public synchronized void initialize(
          Context context,
          String appId,
          String appIdDescription,
          int[] lockServiceCodes,
          @Nullable MobileKeysInitializationCallback callback) {
    // If already fully initialized, success is reported at once and the SDK is not touched again.
    if (isInitialized()) {
      if ( callback != null ) {
        callback.onCompleted(null);
      }
      return;
    }

    // A null or empty id or description is reported through the callback as an
    // IllegalStateException rather than thrown; with no callback, the method simply returns.
    if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appIdDescription)) {
      if ( callback != null ) {
        callback.onCompleted(new IllegalStateException("Initialization requires appId and appIdDescription"));
      }
      return;
    }

    // build the configuration object for SDK initialization
    Integer[] integers = new Integer[lockServiceCodes.length];
    // Boxes each primitive code for the builder's Integer array, so {1, 2} becomes Integer[]{1,
    // 2}.
    for (int i = 0; i < lockServiceCodes.length; i++) {
      integers[i] = lockServiceCodes[i];
    }
    // Readers open on a tap trigger only, with high RSSI sensitivity, performance scan mode and
    // background scanning allowed.
    ScanConfiguration scanConfiguration = new ScanConfiguration.Builder(new OpeningTrigger[]{new TapOpeningTrigger(context)}, integers)
      .setRssiSensitivity(RssiSensitivity.HIGH)
      .setScanMode(ScanMode.OPTIMIZE_PERFORMANCE)
      .setAllowBackgroundScanning(true)
      .build();

    ApiConfiguration apiConfiguration = new ApiConfiguration.Builder()
      .setApplicationId(appId)
      .setApplicationDescription(appIdDescription)
      .build();

    // get instances of API objects and store them in member variables
    mMobileKeysApi = MobileKeysApi.getInstance();
    // All fields are assigned before asyncInitialization runs, because its startup call goes
    // through mMobileKeysApi.
    mMobileKeysApi.initialize(context, apiConfiguration, scanConfiguration);
    mReaderConnectionCallback = new ReaderConnectionCallback(context);
    mReaderConnectionController = mMobileKeysApi.getReaderConnectionController();

    // The callback fires later from the SDK result, or right away if the startup call throws.
    asyncInitialization(callback);
  }

  /**
   * Exceptions thrown synchronously by applicationStartup go to the same callback, so the caller
   * sees a single completion path either way.
   */
  private void asyncInitialization(@Nullable MobileKeysInitializationCallback callback) {
    try {
      mMobileKeysApi.getMobileKeys().applicationStartup(new MobileKeysCallback() {
        // The startup flag is set before the callback runs, so isInitialized already returns true
        // inside the callback.
        @Override
        public void handleMobileKeysTransactionCompleted() {
          // Application startup completed. Mobile Keys API is ready to perform other operations.
          hasPerformedSuccessfulStartup = true;
          if ( callback != null ) {
            callback.onCompleted(null);
          }
        }

        // On failure the startup flag stays false, so isInitialized stays false.
        @Override
        public void handleMobileKeysTransactionFailed(MobileKeysException e) {
          // Application startup failed. Mobile Keys API can't be used.
          if ( callback != null ) {
            callback.onCompleted(e);
          }
        }
      });
    }
    catch (Exception ex) {
      if ( callback != null ) {
        callback.onCompleted(ex);
      }
    }
  }

  public boolean isInitialized() {
    // Requires all three: the API object exists, the SDK reports itself initialized, and startup
    // completed.
    return mMobileKeysApi != null && mMobileKeysApi.isInitialized() && hasPerformedSuccessfulStartup;
  }

  /***
   * Checks if the device is elegible for ASSA Mobile Key's
   * @return true if the device has Bluetooth LE, otherwise false.
   */
  public static boolean isDeviceEligible(Context context) {
    return BleSupportHelper.supportsBle(context);
  }

  public boolean hasMobileKeys() {
    // getKeys checks readiness again and returns an empty list when the SDK is not ready.
    return isInitialized() && !getKeys().isEmpty();
  }

  /**
   * Returns the first label in the SDK's listing order, or null when there are no keys or the SDK
   * is not ready.
   */
  @Nullable
  public String getFirstMobileKeyLabel() {
    List<String> allLabels = getMobileKeyLabels();
    if (!allLabels.isEmpty()) {
      return allLabels.get(0);
    }
    return null;
  }

  /**
   * Never null; when no keys are available the list is simply empty.
   */
  @NonNull
  public List<String> getMobileKeyLabels() {
    List<String> labels = new ArrayList<>();
    if (hasMobileKeys()) {
      for (MobileKey key : getKeys()) {
        labels.add(key.getLabel());
      }
    }
    return labels;
  }

  /**
   * Builds a new list on each call; it is empty when the SDK is not initialized, no endpoint is
   * set up, or listing throws, in which case the error is only logged.
   */
  @NonNull
  public List<MobileKey> getKeys() {
    List<MobileKey> mobileKeys = new ArrayList<>();
    try {
      if (isInitialized() && isEndpointSetup()) {
        mobileKeys.addAll(mMobileKeysApi.getMobileKeys().listMobileKeys());
      }
    } catch (MobileKeysException e) {
      Timber.w(e, "hasMobileKeys() failed. ");
    }

    return mobileKeys;
  }

  /**
   * False when the SDK is not initialized, when getMobileKeys returns null, or when the check
   * throws.
   */
  public boolean isEndpointSetup() {
    boolean endPointSetup = false;
    try {
      if (isInitialized() &&
              mMobileKeysApi.getMobileKeys() != null &&
              mMobileKeysApi.getMobileKeys().isEndpointSetupComplete()) {
        endPointSetup = true;
      }
    } catch (MobileKeysException e) {
      Timber.w(e, "isEndpointSetup() failed. ");
    }
    return endPointSetup;
  }

  /***
   * Sets up the ASSA mobile keys endpoint on a device with the given
   * activation code, if it is not set up yet.
   */
  public void setupEndpoint(
          final String endpointId, String activationCode,
          final OnCompletedListener listener) {

    // Setup is attempted only on an initialized SDK with no endpoint yet; otherwise failure is
    // reported at once with a null exception.
    if (isInitialized() && !isEndpointSetup()) {
      Timber.d("setupEndpoint() for endpointId: %s", endpointId);
      // The activation code goes to the SDK, and the result arrives asynchronously on one of the
      // two handlers.
      mMobileKeysApi.getMobileKeys().endpointSetup(new MobileKeysCallback() {
        @Override
        public void handleMobileKeysTransactionCompleted() {
          // Endpoint setup completed.
          if (listener != null) {
            listener.onCompleted(endpointId, true, null);
          }
        }

        @Override
        public void handleMobileKeysTransactionFailed(MobileKeysException e) {
          // Endpoint setup failed.
          if (listener != null) {
            listener.onCompleted(endpointId, false, e);
          }
        }
      }, activationCode);
    }
    else {
      // Both conditions are evaluated again here just for the log message.
      Timber.w("setupEndpoint() failed, initialized: " + isInitialized() + " exists: " + isEndpointSetup());
      if (listener != null) {
        listener.onCompleted(endpointId,false, null);
      }
    }
  }

  public void updateEndpoint(final OnEndpointUpdatedListener listener) {
    // Without a set-up endpoint, false is reported immediately and the SDK is not called.
    if (isEndpointSetup()) {
      Timber.d("Update Endpoint");
      mMobileKeysApi.getMobileKeys().endpointUpdate(new MobileKeysCallback() {
        @Override
        public void handleMobileKeysTransactionCompleted() {
          // Endpoint update completed. Mobile keys should be up to date.
          Timber.d("Update Endpoint - Completed");
          if (listener != null) {
            listener.onCompleted(true);
          }
        }

        @Override
        public void handleMobileKeysTransactionFailed(MobileKeysException e) {
          // Endpoint update failed.
          Timber.d("Update Endpoint - Failed");
          if (listener != null) {
            listener.onCompleted(false);
          }
        }
      });
    }
    else {
      if ( listener != null ) {
        listener.onCompleted(false);
      }
    }
  }

  public void resetAssaMobileKeys(OnDeviceResetListener listener) {
    if (isEndpointSetup()) {
      // The listener receives true or false according to the SDK's result for unregistering the
      // endpoint.
      mMobileKeysApi.getMobileKeys().unregisterEndpoint(new MobileKeysCallback() {
        @Override
        public void handleMobileKeysTransactionCompleted() {
          if (listener != null) {
            listener.onCompleted(true);
          }
        }

        @Override
        public void handleMobileKeysTransactionFailed(MobileKeysException e) {
          if ( listener != null ) {
            listener.onCompleted(false);
          }
        }
      });
    }
  }

  public void startScan() {
    // mIsScanning prevents a second start; an endpoint and a controller are also required.
    if (isEndpointSetup() && mReaderConnectionController != null && !mIsScanning) {
      Timber.d("Starting BLE Scanning service");
      mIsScanning = true;
      mReaderConnectionController.startScanning();
    }
  }

  public void stopScan() {
    // Unlike startScan, this does not check mIsScanning, so each call reaches the controller.
    if (isEndpointSetup() && mReaderConnectionController != null) {
      Timber.d("Stopping BLE Scanning service");
      mIsScanning = false;
      mReaderConnectionController.stopScanning();
    }
  }

  public boolean isScanning() {
    return mIsScanning;
  }

  public static boolean hasRequiredPermissions(@NonNull Context context) {
    // isLocationEnabled uses this check as its gate.
    return BleSupportHelper.hasBlePermission(context);
  }

  /**
   * Check if Bluetooth is turned on
   *
   * @return true if Bluetooth is turned on
   */
  public static boolean isBluetoothEnabled(@NonNull Context context) {
    return BleSupportHelper.isBleEnabled(context);
  }

  /**
   * Check if Location is turned on in settings
   *
   * @return true if Location is turned on
   */
  public static boolean isLocationEnabled(@NonNull Context context) {
    // Do not proceed if we do not have permissions.
    if (!hasRequiredPermissions(context)) {
      return false;
    }

    // Starts as off, so a missing setting reads as disabled.
    int locationMode = Settings.Secure.LOCATION_MODE_OFF;
    try {
      locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
    } catch (Settings.SettingNotFoundException ignored) {
    }
    // Any mode other than off counts as enabled.
    return locationMode != Settings.Secure.LOCATION_MODE_OFF;
  }


  /**
   * Before initialize has run the listener is dropped. The first listener added registers this
   * class as the receiver, and the same listener can be added more than once.
   */
  public void addReadListener(MobileKeysReadListener listener) {
    if ( mReaderConnectionCallback == null ) {
      return;
    }
    synchronized (mListeners) {
      if (mListeners.isEmpty()) {
        mReaderConnectionCallback.registerReceiver(this);
      }
      mListeners.add(listener);
    }
  }

  /**
   * Removing the last listener unregisters the receiver; removal when the list is already empty
   * calls unregisterReceiver again.
   */
  public void removeReadListener(MobileKeysReadListener listener) {
    synchronized (mListeners) {
      mListeners.remove(listener);
      if (mListeners.isEmpty() && mReaderConnectionCallback != null) {
        mReaderConnectionCallback.unregisterReceiver();
      }
    }
  }

  @Override
  public void onReaderConnectionOpened(Reader reader, OpeningType openingType) {
    Timber.d("onReaderConnectionOpened");
    // Listeners must not add or remove read listeners inside these callbacks, because the list is
    // iterated directly while it is locked.
    synchronized (mListeners) {
      for (MobileKeysReadListener listener : mListeners) {
        listener.onConnectionOpened();
      }
    }
  }

  @Override
  public void onReaderConnectionClosed(Reader reader, OpeningResult openingResult) {
    Timber.d("onReaderConnectionClosed with result: %s", openingResult.getOpeningStatus());
    // Both reasons stay NotApplicable unless the status is SUCCESS and the payload is non-empty,
    // so failed or payload-less openings reach listeners as NotApplicable for both.
    DetailedUnlockReason unlockReason = DetailedUnlockReason.NotApplicable;
    DetailedDidNotUnlockReason didNotUnlockReason = DetailedDidNotUnlockReason.NotApplicable;

    // only if an actual opening is successful do we care about the status payload
    if (OpeningStatus.SUCCESS == openingResult.getOpeningStatus()) {
      byte[] statusPayload = openingResult.getStatusPayload();
      if (statusPayload.length > 0) {
        // Both reasons are decoded from the same payload bytes.
        unlockReason = ByteArrayHelper.DetailedUnlockReason(statusPayload);
        didNotUnlockReason = ByteArrayHelper.DetailedDidNotUnlockReason(statusPayload);
      }
    }

    synchronized (mListeners) {
      for (MobileKeysReadListener listener : mListeners) {
        listener.onConnectionClosed(unlockReason, didNotUnlockReason);
      }
    }
  }

  @Override
  public void onReaderConnectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus) {
    // The failure status is only logged; listeners receive no detail.
    Timber.d("onReaderConnectionFailed with status:%s", openingStatus);
    synchronized (mListeners) {
      for (MobileKeysReadListener listener : mListeners) {
        listener.onConnectionFailed();
      }
    }
  }
}
