/*
 * Runs the runtime location permission flow for an Activity or Fragment and reports the outcome
 * through a granted or denied callback. A public checkLocationPermission overload passes to a
 * private checkPermission. That method either answers at once, or shows a localized rationale
 * dialog, or goes straight to requestPermissions. requestPermissions stores the callbacks in
 * fields so that onRequestPermissionsResult can call them later. The host must forward its own
 * permission result to onRequestPermissionsResult, or the stored callbacks never run. The static
 * hasLocationPermissions is a separate check that uses no instance state.
 */
package se.ixtalin.capp.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.dialogs.AbstractDialogInterface;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.Log;

/**
 * One instance keeps the callbacks of its most recent request only, so it tracks one pending
 * request at a time.
 */
public class PermissionsHelper implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String TAG = PermissionsHelper.class.getSimpleName();

    /**
     * Sent with the location request and the only code onRequestPermissionsResult reacts to;
     * results with any other code are ignored.
     */
    public static final int PERMISSIONS_REQUEST_LOCATION = 1;

    /**
     * Both entries must be granted for checkLocationPermission to report success, while
     * hasLocationPermissions accepts either one.
     */
    private static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Set by requestPermissions and read in onRequestPermissionsResult; a newer request overwrites
     * them, and nothing clears them after a result arrives.
     */
    private OnPermissionGrantedCallback mGrantedCallback;
    private OnPermissionDeniedCallback mDeniedCallback;

    private String mRationaleTitle;
    private String mRationaleMessage;
    private String mCancelButtonText;
    private String mOkButtonText;

    public interface OnPermissionGrantedCallback {
        void onPermissionGranted();
    }

    public interface OnPermissionDeniedCallback {
        void onPermissionDenied();
    }

    /**
     * The four dialog texts are looked up once here and cached, so later changes in the
     * localization manager do not reach this instance.
     */
    public PermissionsHelper(LocalizationManager localizationManager) {
        mRationaleTitle = localizationManager.getStringForKey(R.string.tc_localized_android_permissions_rationale_location_title);
        mRationaleMessage = localizationManager.getStringForKey(R.string.tc_localized_android_permissions_rationale_location_text);
        mCancelButtonText = localizationManager.getStringForKey(R.string.tc_localized_android_permissions_rationale_button_cancel);
        mOkButtonText = localizationManager.getStringForKey(R.string.tc_localized_android_permissions_rationale_button_ok);
    }

    public PermissionsHelper(String mRationaleTitle, String mRationaleMessage, String mCancelButtonText, String mOkButtonText) {
        this.mRationaleTitle = mRationaleTitle;
        this.mRationaleMessage = mRationaleMessage;
        this.mCancelButtonText = mCancelButtonText;
        this.mOkButtonText = mOkButtonText;
    }

    public void checkLocationPermission(Activity activity, OnPermissionGrantedCallback
            onPermissionGrantedCallback, OnPermissionDeniedCallback onPermissionDeniedCallback) {
        // A null activity only logs an error; neither callback runs, so a caller waiting for an
        // outcome gets none.
        if (activity != null) {
            checkPermission(activity, PERMISSIONS_REQUEST_LOCATION, PERMISSIONS_LOCATION,
                    mRationaleTitle, mRationaleMessage, onPermissionGrantedCallback,
                    onPermissionDeniedCallback);
        } else {
            Log.e(TAG, "checkLocationPermission called with null activity or localizations");
        }
    }

    public void checkLocationPermission(Fragment fragment, OnPermissionGrantedCallback
            onPermissionGrantedCallback, OnPermissionDeniedCallback onPermissionDeniedCallback) {
        if (fragment != null) {
            checkPermission(fragment, PERMISSIONS_REQUEST_LOCATION, PERMISSIONS_LOCATION,
                    mRationaleTitle, mRationaleMessage, onPermissionGrantedCallback,
                    onPermissionDeniedCallback);
        } else {
            Log.e(TAG, "checkLocationPermission called with null activity or localizations");
        }
    }

    private void checkPermission(Fragment fragment, int requestCode, String[] permissions, String rationaleTitle, String rationaleMessage, OnPermissionGrantedCallback onPermissionGrantedCallback, OnPermissionDeniedCallback onPermissionDeniedCallback) {
        // A fragment that is not attached to an activity cannot show the dialog or request
        // permissions, so the check ends here with no callback.
        if(fragment.getActivity() == null){
            return;
        }
        // If every permission is already held, the granted callback runs synchronously, before
        // this method returns.
        if (!checkSelfPermission(fragment.getContext(), permissions)) {
            // One permission that wants a rationale is enough to show the dialog for the whole
            // group; OK goes on to the system request, and Cancel reports denial without asking
            // the system.
            if (shouldShowRequestPermissionRationale(fragment.getActivity(), permissions)) {
                TcApplication.getApp().getAlertDialogFactory().createAlertDialog(fragment.getActivity(), rationaleTitle, rationaleMessage, mOkButtonText, mCancelButtonText, false, new AbstractDialogInterface() {
                    @Override
                    public void onPositive() {
                        requestPermissions(fragment, permissions, requestCode, onPermissionGrantedCallback, onPermissionDeniedCallback);
                    }

                    @Override
                    public void onNegative() {
                        if (onPermissionDeniedCallback != null) {
                            onPermissionDeniedCallback.onPermissionDenied();
                        }
                    }
                }).show();
            } else {
                // No rationale is needed, so the system request is made at once and the outcome
                // arrives later through onRequestPermissionsResult.
                requestPermissions(fragment, permissions, requestCode, onPermissionGrantedCallback, onPermissionDeniedCallback);
            }
        } else {
            if (onPermissionGrantedCallback != null) {
                onPermissionGrantedCallback.onPermissionGranted();
            }
        }
    }

    private void checkPermission(final Activity activity, final int requestCode, String[] permissions, String rationaleTitle, String rationaleMessage,
                                 final OnPermissionGrantedCallback onPermissionGrantedCallback, final OnPermissionDeniedCallback onPermissionDeniedCallback) {

        if (!checkSelfPermission(activity, permissions)) {
            if (shouldShowRequestPermissionRationale(activity, permissions)) {
                TcApplication.getApp().getAlertDialogFactory().createAlertDialog(activity, rationaleTitle, rationaleMessage, mOkButtonText, mCancelButtonText, false, new AbstractDialogInterface() {
                    @Override
                    public void onPositive() {
                        requestPermissions(activity, permissions, requestCode, onPermissionGrantedCallback, onPermissionDeniedCallback);
                    }

                    @Override
                    public void onNegative() {
                        if (onPermissionDeniedCallback != null) {
                            onPermissionDeniedCallback.onPermissionDenied();
                        }
                    }
                }).show();
            } else {
                requestPermissions(activity, permissions, requestCode, onPermissionGrantedCallback, onPermissionDeniedCallback);
            }
        } else {
            if (onPermissionGrantedCallback != null) {
                onPermissionGrantedCallback.onPermissionGranted();
            }
        }
    }

    private void requestPermissions(Fragment fragment, final String[] permissions, final int requestCode, OnPermissionGrantedCallback onPermissionGrantedCallback, OnPermissionDeniedCallback onPermissionDeniedCallback) {
        // The callbacks are stored before the request is issued so they are in place when the
        // result comes back; fragment.requestPermissions delivers that result to the fragment's
        // own result method.
        this.mGrantedCallback = onPermissionGrantedCallback;
        this.mDeniedCallback = onPermissionDeniedCallback;
        fragment.requestPermissions(permissions, requestCode);
    }

    private void requestPermissions(Activity activity, final String[] permissions, final int requestCode, OnPermissionGrantedCallback onPermissionGrantedCallback, OnPermissionDeniedCallback onPermissionDeniedCallback) {
        this.mGrantedCallback = onPermissionGrantedCallback;
        this.mDeniedCallback = onPermissionDeniedCallback;
        // ActivityCompat delivers the result to the activity's onRequestPermissionsResult, which
        // has to pass it on to this helper.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Returns false as soon as one permission is denied, and true for an empty array; for example,
     * fine granted and coarse denied gives false.
     */
    private boolean checkSelfPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private boolean shouldShowRequestPermissionRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each expected permission is matched by name in the returned list, and the result at that
     * index is and-ed into the answer. For example, returned fine and coarse with results granted
     * and denied gives false. An expected permission absent from the list is skipped. Empty
     * returned arrays give false while any permission is expected.
     */
    private boolean checkPermissionGrants(String[] expectedPermission, String[] permissions, int[] grantResults) {
        if (expectedPermission.length > 0 && (permissions.length == 0 || grantResults.length == 0)) {
            return false;
        }
        boolean result = true;
        for (String permission : expectedPermission) {
            for (int idx = 0; idx < permissions.length; idx++) {
                if (permission.equals(permissions[idx])) {
                    boolean granted = grantResults[idx] == PackageManager.PERMISSION_GRANTED;
                    result = result && granted;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Needs only one of the two location permissions, a looser test than the one
     * checkLocationPermission applies, which needs both.
     */
    public static boolean hasLocationPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only the location request is handled here
        if (requestCode == PERMISSIONS_REQUEST_LOCATION) {
            // Check if we have been granted the permissions.
            boolean permissionGranted = checkPermissionGrants(PERMISSIONS_LOCATION, permissions, grantResults);
            // The two conditions exclude each other, so at most one callback fires per result; if
            // that outcome's callback is null, the outcome is dropped without notice.
            if (permissionGranted && mGrantedCallback != null) {
                mGrantedCallback.onPermissionGranted();
            }
            if (!permissionGranted && mDeniedCallback != null) {
                mDeniedCallback.onPermissionDenied();
            }
        }
    }
}
