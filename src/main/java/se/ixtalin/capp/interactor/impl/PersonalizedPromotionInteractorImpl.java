/*
 * Loads localizations from local storage and then a personalized promotion from the network,
 * posting each result to the callback on the main thread. Localizations are delivered alone first,
 * then again together with the promotion response. Only IOException is caught, and it is passed to
 * onFail after whatever was already posted.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.PersonalizedPromotionInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.api.entity.response.promotions.PersonalizedPromotionResponse;
import se.ixtalin.data.repository.Repository;
import se.ixtalin.data.repository.strategy.NetworkStrategy;

public class PersonalizedPromotionInteractorImpl extends BaseInteractor implements PersonalizedPromotionInteractor
{
    private final Callback callback;
    private final Repository<PersonalizedPromotionResponse> repository;
    private final Repository<LocalizationsModel> localizationsRepository;

    public PersonalizedPromotionInteractorImpl(@NonNull final BackgroundThreadExecutor threadExecutor,
                                               @NonNull final MainThreadExecutor mainThread,
                                               @NonNull final Repository<PersonalizedPromotionResponse> repository,
                                               @NonNull final Repository<LocalizationsModel> localizationsRepository,
                                               @NonNull final Callback callback)
    {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.localizationsRepository = localizationsRepository;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        try
        {
            final LocalizationsModel lm = loadLocally(localizationsRepository);

            postLoadedData(lm);

            // A cancel after the local load skips the network request, but the localization
            // callback has already been queued.
            if (isCanceled) return;

            // The injected repository is switched to a network strategy right before the load, and
            // the response is posted with the same localizations as the first callback.
            repository.setStrategy(new NetworkStrategy());

            postLoadedData(lm, repository.load());
        }
        catch (final IOException e)
        {
            // A failure in either the local or the network load arrives here.
            postFail(e);
        }
    }

    /**
     * Neither posting helper checks for cancellation, so a queued runnable still calls back after
     * a cancel.
     */
    private void postLoadedData(final LocalizationsModel lm)
    {
        executeOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onLocalizationLoadCompleted(lm);
            }
        });
    }

    private void postLoadedData(final LocalizationsModel lm, final PersonalizedPromotionResponse data)
    {
        executeOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onPersonalizedPromotionLoadCompleted(lm, data);
            }
        });
    }

    private void postFail(final Exception e)
    {
        executeOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onFail(e);
            }
        });
    }

}
