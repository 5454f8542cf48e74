/*
 * Connects an activity to the Play services credentials client so it can retrieve and save email
 * and password pairs through interactors from a factory. Each request stores its callback, and the
 * private delivery helpers invoke it at most once and then null it. When the services report a
 * resolvable failure, the controller launches the resolution UI with one of two request codes. The
 * host activity must forward its results to onActivityResult to finish such requests. After clear,
 * new requests complete at once without data.
 */
package se.ixtalin.capp.helpers.smartlock;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.api.ResolvableApiException;

import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.SmartLockRetrieveInteractor;
import se.ixtalin.capp.interactor.SmartLockSaveInteractor;
import se.ixtalin.capp.models.business.login.EmailAuthModel;

public class SmartLockController {

    /**
     * Routes a retrieve resolution result in onActivityResult; must differ from the save code.
     */
    private static final int CODE_RESOLVE_CREDENTIALS_RETRIEVE = 7001;

    private static final int CODE_RESOLVE_CREDENTIALS_SAVE = 7002;

    @NonNull
    private final InteractorFactory interactorFactory;

    /**
     * Nulled by clear; the resolution UI is started only while the activity is set.
     */
    @Nullable
    private Activity activity;

    /**
     * Built with the save dialog force-enabled. When clear sets it to null, retrieveData and
     * saveData return at once.
     */
    @Nullable
    private CredentialsClient credentialsClient;

    @Nullable
    private RetrieveDataCallback retrieveDataCallback;

    /**
     * Kept only so clear can cancel the running retrieve.
     */
    @Nullable
    private SmartLockRetrieveInteractor smartLockRetrieveInteractor;

    @Nullable
    private SaveDataCallback saveDataCallback;

    @Nullable
    private SmartLockSaveInteractor smartLockSaveInteractor;

    public SmartLockController(@NonNull final InteractorFactory interactorFactory, @NonNull final Activity activity) {
        this.interactorFactory = interactorFactory;
        this.activity = activity;
        this.credentialsClient = Credentials.getClient(activity, new CredentialsOptions.Builder().forceEnableSaveDialog().build());
    }

    /**
     * The callbacks and activity are cleared before the cancels, so a late interactor callback
     * finds nothing to notify and starts no resolution.
     */
    public void clear() {
        activity = null;
        credentialsClient = null;
        retrieveDataCallback = null;
        saveDataCallback = null;

        if (smartLockRetrieveInteractor != null) {
            smartLockRetrieveInteractor.cancel();
        }

        if (smartLockSaveInteractor != null) {
            smartLockSaveInteractor.cancel();
        }
    }

    public void retrieveData(@NonNull final RetrieveDataCallback retrieveDataCallback) {
        // Replaces any pending callback; the earlier caller is then never notified.
        this.retrieveDataCallback = retrieveDataCallback;

        if (credentialsClient == null) {
            // After clear, the caller receives onDataRetrieved with null email and password, not
            // onDataNotRetrieved.
            onDataRetrieved(null, null);
            return;
        }

        smartLockRetrieveInteractor = interactorFactory.getSmartLockRetrieveInteractor(credentialsClient,
                new SmartLockRetrieveInteractor.Callback() {
                    @Override
                    public void onSmartLockRetrieveSuccess(@NonNull final String email, @Nullable final String password) {
                        onDataRetrieved(email, password);
                    }

                    @Override
                    public void onSmartLockRetrieveFailed(@Nullable final ResolvableApiException e) {
                        if (e == null || activity == null) {
                            onDataNotRetrieved();
                            return;
                        }

                        try {
                            // The outcome of this resolution reaches onActivityResult under the
                            // retrieve request code.
                            e.startResolutionForResult(activity, CODE_RESOLVE_CREDENTIALS_RETRIEVE);
                        } catch (IntentSender.SendIntentException sendException) {
                            onDataNotRetrieved();
                        }
                    }
                });
        smartLockRetrieveInteractor.execute();
    }

    public void saveData(final String email, final String password, @NonNull final SaveDataCallback saveDataCallback) {
        this.saveDataCallback = saveDataCallback;

        // Saving has a single outcome, so a missing client, a failure, a cancelled resolution and
        // success all end in onCompleted.
        if (credentialsClient == null) {
            onSavedDataCompleted();
            return;
        }

        smartLockSaveInteractor = interactorFactory.getSmartLockSaveInteractor(credentialsClient,
                new SmartLockSaveInteractor.Callback() {
                    @Override
                    public void onSmartLockSaveCompleted() {
                        onSavedDataCompleted();
                    }

                    @Override
                    public void onSmartLockSaveFailed(@Nullable final ResolvableApiException e) {
                        if (e == null || activity == null) {
                            onSavedDataCompleted();
                            return;
                        }

                        try {
                            e.startResolutionForResult(activity, CODE_RESOLVE_CREDENTIALS_SAVE);
                        } catch (IntentSender.SendIntentException sendException) {
                            onSavedDataCompleted();
                        }
                    }
                });
        // The email and password are passed to the interactor wrapped in an EmailAuthModel.
        smartLockSaveInteractor.execute(new EmailAuthModel(email, password));
    }

    /**
     * Delivers the result once, then nulls the callback so a second delivery path is ignored.
     */
    private void onDataRetrieved(@Nullable final String email, @Nullable final String password) {
        if (retrieveDataCallback == null) {
            return;
        }

        retrieveDataCallback.onDataRetrieved(email, password);
        retrieveDataCallback = null;
    }

    private void onDataNotRetrieved() {
        if (retrieveDataCallback == null) {
            return;
        }

        retrieveDataCallback.onDataNotRetrieved();
        retrieveDataCallback = null;
    }

    private void onSavedDataCompleted() {
        if (saveDataCallback == null) {
            return;
        }

        saveDataCallback.onCompleted();
        saveDataCallback = null;
    }

    /**
     * For the retrieve code, only RESULT_OK with a Credential extra yields data, with the
     * credential's ID used as the email; any other result reports not retrieved. For the save
     * code, any result completes the save. Other request codes are ignored, so the host can
     * forward all of its results here.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == CODE_RESOLVE_CREDENTIALS_RETRIEVE) {
            if (resultCode == Activity.RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);

                if (credential != null) {
                    onDataRetrieved(credential.getId(), credential.getPassword());
                    return;
                }
            }

            onDataNotRetrieved();
        } else if (requestCode == CODE_RESOLVE_CREDENTIALS_SAVE) {
            onSavedDataCompleted();
        }
    }

    /**
     * Each retrieve request ends in exactly one of these two methods, unless it is replaced by a
     * later request or dropped by clear.
     */
    public interface RetrieveDataCallback {

        void onDataRetrieved(@Nullable final String email, @Nullable final String password);

        void onDataNotRetrieved();

    }

    public interface SaveDataCallback {

        void onCompleted();

    }

}
