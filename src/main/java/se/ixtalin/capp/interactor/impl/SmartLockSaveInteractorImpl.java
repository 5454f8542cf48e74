/*
 * Saves a login credential, built from an email auth model, to the Google Play services
 * Credentials API and reports the outcome to a callback on the main thread. execute(data) maps the
 * model into the credential field and then starts the inherited execution. run() reads that field,
 * so it must be set first. run() hands the credential to the client and sorts the task result into
 * success or a resolvable failure.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.api.ResolvableApiException;

import se.ixtalin.capp.interactor.SmartLockSaveInteractor;
import se.ixtalin.capp.interactor.base.AbstractInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.login.EmailAuthModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class SmartLockSaveInteractorImpl extends AbstractInteractor implements SmartLockSaveInteractor {

    private final Callback callback;
    private CredentialsClient credentialsClient;
    @NonNull private Mapper<EmailAuthModel, Credential> mapper;
    @Nullable private Credential credential;

    public SmartLockSaveInteractorImpl(@NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                                       @NonNull MainThreadExecutor mainThreadExecutor,
                                       @NonNull CredentialsClient credentialsClient,
                                       @NonNull Mapper<EmailAuthModel, Credential> mapper,
                                       @NonNull Callback callback)
    {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.credentialsClient = credentialsClient;
        this.callback = callback;
        this.mapper = mapper;
    }

    @Override
    public void execute(@NonNull EmailAuthModel data) {
        // Mapping happens on the calling thread. A null result is not rejected here; instead run()
        // reports a failure with no exception attached.
        credential = mapper.map(data);
        execute();
    }

    @Override
    public void run() {
        if (credential == null) {
            // A null exception tells the callback that no resolution can be started.
            postFail(null);
            return;
        }
        // The save completes asynchronously. The listener fires later, and both of its outcomes
        // are moved back to the main thread through postSuccess or postFail.
        credentialsClient.save(credential).addOnCompleteListener(
                task -> {
                    if (task.isSuccessful()) {
                        postSuccess();
                    } else {
                        Exception e = task.getException();
                        // Only a ResolvableApiException counts as a failure. Any other exception,
                        // including a null one, falls through to postSuccess, so the caller
                        // carries on as if the credential were saved.
                        if (e instanceof ResolvableApiException) {
                            // Let the caller resolve the save request.
                            ResolvableApiException rae = (ResolvableApiException) e;
                            postFail(rae);

                        } else {
                            // Request has no resolution
                            postSuccess();
                        }
                    }
                });
    }

    private void postSuccess() {
        executeOnMainThread(() -> {
            // isCanceled is read when the main-thread task runs, not when it is posted. A cancel
            // that arrives after the save but before delivery still suppresses the callback.
            if (!isCanceled)
                callback.onSmartLockSaveCompleted();
        });
    }

    private void postFail(@Nullable ResolvableApiException e) {
        executeOnMainThread(() -> {
            if (!isCanceled)
                callback.onSmartLockSaveFailed(e);
        });
    }
}
