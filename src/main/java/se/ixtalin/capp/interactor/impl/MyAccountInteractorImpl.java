/*
 * Loads the my account page on a background thread. When an analytics wrapper is present the
 * profile is stitched to it, and a download of the profile image is started before the page is
 * posted to the Callback on the main thread. Loading failures are turned into a TcApiError before
 * posting. Network errors go through the injected mapper, and other IOExceptions are wrapped in a
 * new error.
 */
package se.ixtalin.capp.interactor.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interactor.MyAccountInteractor;
import se.ixtalin.capp.interactor.base.AbstractInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.offline.filedownloader.FileDownloadManager;
import se.ixtalin.data.exception.NetworkException;
import se.ixtalin.data.repository.MyAccountRepository;

public class MyAccountInteractorImpl extends AbstractInteractor implements MyAccountInteractor {
    private final Callback callback;
    private final MyAccountRepository repository;
    private final Mapper<NetworkException, TcApiError> mapper;
    private final AnalyticsWrapper analytics;
    private final FileDownloadManager fileDownloadManager;

    public MyAccountInteractorImpl(final @NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                                   final @NonNull MainThreadExecutor mainThreadExecutor,
                                   final @NonNull MyAccountRepository repository,
                                   final @NonNull Mapper<NetworkException, TcApiError> mapper,
                                   final @Nullable AnalyticsWrapper analytics,
                                   final @NonNull FileDownloadManager fileDownloadManager,
                                   final @NonNull Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.repository = repository;
        this.mapper = mapper;
        this.analytics = analytics;
        this.fileDownloadManager = fileDownloadManager;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            final MyAccountPageModel myAccountPageModel = repository.load();

            // Analytics is optional. With none supplied the profile is not stitched, and the rest
            // of the run is unchanged.
            if (analytics != null) {
                analytics.stitchProfile(myAccountPageModel.getProfileModel());
            }

            downloadProfileImage(myAccountPageModel);

            // The page is posted only after the analytics and download steps have returned.
            executeOnMainThread(() -> callback.onMyAccountRetrieved(myAccountPageModel));
        } catch (final NetworkException e) {
            // Network errors are translated by the mapper into the TcApiError that the callback
            // receives.
            executeOnMainThread(() -> callback.onMyAccountRetrievalFailed(mapper.map(e)));
        } catch (final IOException e) {
            // Other IO failures have no mapping, so a new error is created with only its exception
            // set.
            final TcApiError error = new TcApiError();
            error.setException(e);
            executeOnMainThread(() -> callback.onMyAccountRetrievalFailed(error));
        }
    }

    private void downloadProfileImage(final MyAccountPageModel myAccountPageModel) {
        final String profileImageUrl = myAccountPageModel.getProfileImageUrl();
        // TextUtils.isEmpty treats both null and an empty string as no image, so no download is
        // requested in either case.
        if (!TextUtils.isEmpty(profileImageUrl)) {
            fileDownloadManager.download(profileImageUrl, false);
        }
    }
}
