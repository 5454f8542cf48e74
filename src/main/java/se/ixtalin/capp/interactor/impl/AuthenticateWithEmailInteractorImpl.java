/*
 * Authenticates with email and password on a background thread. executeAuthenticateWithEmail maps
 * the business model to a request entity, stores it and starts the task. run then clears the
 * bookings blacklist and logs in through the repository. It posts either the authentication
 * response or the IOException to the callback on the main thread.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.capp.interactor.AuthenticateWithEmailInteractor;
import se.ixtalin.capp.interactor.base.AbstractInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.interactor.usecase.ClearBookingsBlacklist;
import se.ixtalin.capp.models.business.login.EmailAuthModel;
import se.ixtalin.capp.models.business.mapper.BiDirectionalMapper;
import se.ixtalin.data.api.entity.request.authenticate.EmailAuthEntity;
import se.ixtalin.data.repository.AuthenticateWithEmailRepository;

import timber.log.Timber;

/**
 * Facades authentication flow.
 * At first, clears the bookings blacklist.
 * Then tries to authenticate user via email/password.
 */
public class AuthenticateWithEmailInteractorImpl extends AbstractInteractor implements AuthenticateWithEmailInteractor {

    private final AuthenticateWithEmailRepository authenticateRepository;
    private final BiDirectionalMapper<EmailAuthEntity, EmailAuthModel> mapper;
    private final ClearBookingsBlacklist clearBookingsBlacklist;
    private final AuthenticateWithEmailInteractor.Callback callback;

    /**
     * Written by executeAuthenticateWithEmail before execute, and read in run.
     */
    private EmailAuthEntity emailAuth;

    public AuthenticateWithEmailInteractorImpl(@NonNull final BackgroundThreadExecutor threadExecutor,
                                               @NonNull final MainThreadExecutor mainThread,
                                               @NonNull final AuthenticateWithEmailRepository authenticateRepository,
                                               @NonNull final BiDirectionalMapper<EmailAuthEntity, EmailAuthModel> mapper,
                                               @NonNull final ClearBookingsBlacklist clearBookingsBlacklist,
                                               @NonNull final AuthenticateWithEmailInteractor.Callback callback) {

        super(threadExecutor, mainThread);

        this.authenticateRepository = authenticateRepository;
        this.mapper = mapper;
        this.clearBookingsBlacklist = clearBookingsBlacklist;
        this.callback = callback;
    }

    @Override
    public void executeAuthenticateWithEmail(@NonNull EmailAuthModel emailAuth) {
        // Converts the business model into the request entity using the mapper's model-to-data
        // direction.
        this.emailAuth = mapper.toData(emailAuth);
        this.execute();
    }

    @Override
    public void run() {
        try {
            // The boolean result only decides whether a log line is written. Login proceeds either
            // way.
            if (clearBookingsBlacklist.perform()) {
                Timber.v("Bookings blacklist has been cleared.");
            }
            // The blacklist is cleared before the login attempt, so it stays cleared even if the
            // login fails.
            final AuthenticationResponseModel authResponse = authenticateRepository.login(emailAuth);
            postCompletionResult(authResponse);
        } catch (IOException error) {
            // Any IOException thrown inside the try ends the run with the failure callback.
            postErrorResult(error);
        }
    }

    private void postCompletionResult(final AuthenticationResponseModel authResponse) {
        executeOnMainThread(() -> callback.onAuthenticationWithEmailCompleted(authResponse));
    }

    private void postErrorResult(final IOException error) {
        executeOnMainThread(() -> callback.onAuthenticationWithEmailFailed(error));
    }
}
