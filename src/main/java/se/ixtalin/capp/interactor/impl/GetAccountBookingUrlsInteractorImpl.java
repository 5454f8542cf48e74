/*
 * Loads the account page model from the repository and maps its booking links to Link objects. The
 * mapping can be called directly through retrieveSync, or run can wrap it and pass either the list
 * or the IOException to the callback through executeOnMainThread. Both deliveries are skipped when
 * isCanceled is set or no callback was given, so a null callback is allowed.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capp.interactor.GetAccountBookingUrlsInteractor;
import se.ixtalin.capp.interactor.base.AbstractInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.booking.common.Link;
import se.ixtalin.capp.models.business.mapper.LinkMapper;
import se.ixtalin.data.repository.MyAccountRepository;

/**
 * Implementation of the {@link GetAccountBookingUrlsInteractor} interface
 */
public class GetAccountBookingUrlsInteractorImpl extends AbstractInteractor implements GetAccountBookingUrlsInteractor {

    @NonNull
    private final MyAccountRepository repository;

    @NonNull
    private final LinkMapper mapper;

    @Nullable
    private final Callback callback;

    public GetAccountBookingUrlsInteractorImpl(
            @NonNull final BackgroundThreadExecutor threadExecutor,
            @NonNull final MainThreadExecutor mainThreadExecutor,
            @NonNull final MyAccountRepository repository,
            @NonNull final LinkMapper mapper,
            @Nullable final Callback callback) {
        //noinspection ConstantConditions
        super(threadExecutor, mainThreadExecutor);

        this.repository = repository;
        this.mapper = mapper;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Only IOException is caught, so any other exception from the repository or the mapper
            // leaves run unreported.
            postOnUrlsRetrieved(retrieveSync());
        } catch (IOException e) {
            onFail(e);
        }
    }

    @Override
    public List<Link> retrieveSync() throws IOException {
        // A null model is turned into an IOException, so callers of retrieveSync and the single
        // catch in run handle a failed load and an empty result the same way.
        final MyAccountPageModel model = repository.load();

        if (model != null) {
            return mapper.safeMapListItems(model.getBookingLinks());
        } else {
            throw new IOException("Couldn't load MyAccount using the provided repository.");
        }
    }

    private void postOnUrlsRetrieved(final List<Link> loadedUrls) {
        // isCanceled is read on the calling thread before posting and is not read again inside the
        // lambda. A cancel before this point drops the result, but a cancel after posting still
        // lets onUrlsRetrieved run.
        if (!isCanceled && callback != null) {
            executeOnMainThread(() -> callback.onUrlsRetrieved(loadedUrls));
        }
    }

    private void onFail(final IOException exception) {
        // The same two guards as in postOnUrlsRetrieved apply, so a cancelled or callback-less run
        // reports nothing at all.
        if (!isCanceled && callback != null) {
            executeOnMainThread(() -> callback.onFail(exception));
        }
    }
}
