/*
 * Builds the message center model from locally loaded localizations on a background thread. It
 * then reports either the model or a failure to the Callback on the main thread.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.MessageCenterInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.mapper.messagecenter.MessageCenterMapper;
import se.ixtalin.capp.models.business.messagecenter.MessageCenterModel;
import se.ixtalin.data.repository.LocalizationRepository;

public class MessageCenterInteractorImpl extends BaseInteractor implements MessageCenterInteractor {

    private final LocalizationRepository localizations;
    private final MessageCenterMapper mapper;
    private final Callback callback;

    public MessageCenterInteractorImpl(final @NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                                       final @NonNull MainThreadExecutor mainThreadExecutor,
                                       final @NonNull LocalizationRepository localizations,
                                       final @NonNull MessageCenterMapper mapper,
                                       final @NonNull Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.localizations = localizations;
        this.mapper = mapper;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            LocalizationsModel localizationsModel = loadLocally(localizations);
            // The mapper derives the message center model only from the localizations. A null
            // result is treated as a failure below rather than posted as a model.
            MessageCenterModel messageCenter = mapper.map(localizationsModel);
            if (messageCenter != null) {
                executeOnMainThread(() -> callback.onRetrievedMessageCenter(messageCenter));
            } else {
                // A null mapping result is reported through the same failure callback as a load
                // error. It is wrapped in an IOException so the callback always receives that
                // exception type.
                executeOnMainThread(() -> callback.onRetrieveMessageCenterFailed(new IOException("Unable to map MessageCenterModel.")));
            }
        } catch (IOException e) {
            // Only IOException is caught here; any other exception from loading or mapping
            // propagates out of run.
            executeOnMainThread(() -> callback.onRetrieveMessageCenterFailed(e));
        }
    }

}
