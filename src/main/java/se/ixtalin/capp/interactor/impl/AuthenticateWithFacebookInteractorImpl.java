/*
 * Authenticates with a Facebook token on a background thread. executeAuthenticateWithFacebook
 * stores the request entity and starts the task. run clears the bookings blacklist and then logs
 * in through the repository. Failures reach the callback as a TcApiError: a NetworkException is
 * converted by the injected mapper, and any other IOException is wrapped in a new TcApiError. All
 * results are posted on the main thread.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.interactor.AuthenticateWithFacebookInteractor;
import se.ixtalin.capp.interactor.base.AbstractInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.interactor.usecase.ClearBookingsBlacklist;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.request.authenticate.FacebookAuthEntity;
import se.ixtalin.data.exception.NetworkException;
import se.ixtalin.data.repository.AuthenticateWithFacebookRepository;

import timber.log.Timber;

/**
 * Delegates authentication with facebook to corresponding repository.
 */
public class AuthenticateWithFacebookInteractorImpl extends AbstractInteractor implements AuthenticateWithFacebookInteractor {

    private final AuthenticateWithFacebookRepository facebookLoginRepository;
    private final Mapper<NetworkException, TcApiError> mapper;
    private final ClearBookingsBlacklist clearBookingsBlacklist;
    private final AuthenticateWithFacebookInteractor.Callback callback;

    /**
     * Set by executeAuthenticateWithFacebook just before execute, and read in run.
     */
    private FacebookAuthEntity facebookAuth;

    public AuthenticateWithFacebookInteractorImpl(@NonNull final BackgroundThreadExecutor threadExecutor,
                                                  @NonNull final MainThreadExecutor mainThread,
                                                  @NonNull final AuthenticateWithFacebookRepository facebookLoginRepository,
                                                  @NonNull final Mapper<NetworkException, TcApiError> mapper,
                                                  @NonNull final ClearBookingsBlacklist clearBookingsBlacklist,
                                                  @NonNull final AuthenticateWithFacebookInteractor.Callback callback) {

        super(threadExecutor, mainThread);

        this.facebookLoginRepository = facebookLoginRepository;
        this.mapper = mapper;
        this.clearBookingsBlacklist = clearBookingsBlacklist;
        this.callback = callback;
    }

    @Override
    public void executeAuthenticateWithFacebook(@NonNull final FacebookAuthEntity facebookAuth) {
        this.facebookAuth = facebookAuth;
        this.execute();
    }

    @Override
    public void run() {
        try {
            // Only a true result is logged. The login runs whether or not anything was cleared.
            if (clearBookingsBlacklist.perform()) {
                Timber.v("Bookings blacklist has been cleared.");
            }
            final AuthenticationResponseModel authResponse = facebookLoginRepository.login(facebookAuth);
            postCompletionResult(authResponse);
        } catch (NetworkException networkError) {
            postErrorResult(networkError);
        } catch (IOException error) {
            postErrorResult(error);
        }
    }

    private void postCompletionResult(final AuthenticationResponseModel authResponse) {
        executeOnMainThread(() -> callback.onAuthenticationWithFacebookCompleted(authResponse));
    }

    private void postErrorResult(final NetworkException networkError) {
        // The mapper runs inside the main-thread task, so the conversion happens on the main
        // thread.
        executeOnMainThread(() -> callback.onAuthenticationWithFacebookFailed(mapper.map(networkError)));
    }

    private void postErrorResult(final IOException error) {
        // A plain IOException has no API error details, so an empty TcApiError is created and
        // given the exception.
        final TcApiError tcApiError = new TcApiError();
        tcApiError.setException(error);
        executeOnMainThread(() -> callback.onAuthenticationWithFacebookFailed(tcApiError));
    }
}
