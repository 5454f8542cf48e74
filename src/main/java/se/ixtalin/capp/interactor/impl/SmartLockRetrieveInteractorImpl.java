/*
 * Retrieves a saved username and password from Google Smart Lock. run() builds a request that
 * allows password credentials and only registers a completion listener, so the result arrives
 * later through the task. A successful task with a non-null id is posted as success, with a
 * password that may be null. Anything else is posted as failure, carrying the
 * ResolvableApiException when that is the cause and null otherwise. Both posts skip the callback
 * if the interactor was canceled.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.api.ResolvableApiException;

import se.ixtalin.capp.interactor.SmartLockRetrieveInteractor;
import se.ixtalin.capp.interactor.base.AbstractInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;

public class SmartLockRetrieveInteractorImpl extends AbstractInteractor implements SmartLockRetrieveInteractor {

    private CredentialsClient credentialsClient;
    private final Callback callback;

    public SmartLockRetrieveInteractorImpl(@NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                                           @NonNull MainThreadExecutor mainThreadExecutor,
                                           @NonNull CredentialsClient credentialsClient,
                                           @NonNull Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.credentialsClient = credentialsClient;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Password login support is the only option set on the request.
        CredentialRequest request = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build();

        credentialsClient.request(request).addOnCompleteListener(task -> {
            // success stays false when the task failed or the credential has no id, and either
            // case leads to the failure branch.
            boolean success = false;
            if (task.isSuccessful()) {
                Credential credential = task.getResult().getCredential();
                String userName = credential.getId();
                String password = credential.getPassword();
                if (userName != null) {
                    success = true;
                    postSuccess(userName, password);
                }
            }
            if (!success) {
                // For a successful task without an id, getException() is null, so this ends in
                // postFail(null).
                Exception e = task.getException();
                if (e instanceof ResolvableApiException) {
                    // Resolving the read request requires showing UI
                    postFail((ResolvableApiException) e);
                } else {
                    // No saved credentials, or Smart Lock for Passwords is unavailable
                    postFail(null);
                }
            }
        });
    }

    private void postSuccess(@NonNull String userName, @Nullable String password) {
        executeOnMainThread(() -> {
            // Checked on the main thread just before delivery, so a cancel during the request
            // suppresses the callback.
            if (isCanceled) {
                return;
            }
            callback.onSmartLockRetrieveSuccess(userName, password);
        });
    }

    private void postFail(@Nullable ResolvableApiException exception) {
        executeOnMainThread(() -> {
            if (isCanceled) {
                return;
            }
            callback.onSmartLockRetrieveFailed(exception);
        });
    }
}
