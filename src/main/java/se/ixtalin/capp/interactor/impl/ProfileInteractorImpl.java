/*
 * Loads the account page model on a background thread, maps its profile part to a ProfileModel and
 * reports the result to the callback on the main thread. execute(boolean) chooses whether the load
 * may use the network or only local storage. A null mapped profile, or any exception other than
 * the cancellation one, becomes a failure callback; cancellation is only logged.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capp.interactor.InteractorCanceledException;
import se.ixtalin.capp.interactor.ProfileInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.mapper.profile.ProfileMapper;
import se.ixtalin.capp.models.business.profile.ProfileModel;
import se.ixtalin.data.repository.MyAccountRepository;
import se.ixtalin.data.repository.strategy.DefaultStrategy;
import se.ixtalin.data.repository.strategy.LocalStorageStrategy;

import timber.log.Timber;

/**
 * ProfileInteractorImpl is responsible for loading profile data from
 * repository and delegate this data to the consumer by the Callback interface.
 */
public class ProfileInteractorImpl extends BaseInteractor implements ProfileInteractor
{
    private final Callback callback;
    private final MyAccountRepository myAccountRepository;
    private final ProfileMapper mapper;
    /**
     * Set by execute(boolean) before execute. A plain execute call uses whatever value the last
     * call left, which is false at first.
     */
    private boolean networkRefresh;

    public ProfileInteractorImpl(@NonNull final BackgroundThreadExecutor threadExecutor,
                                 @NonNull final MainThreadExecutor mainThread,
                                 @NonNull final MyAccountRepository myAccountRepository,
                                 @NonNull final ProfileMapper mapper,
                                 @NonNull final Callback callback)
    {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.mapper = mapper;
        this.myAccountRepository = myAccountRepository;
    }

    @Override
    public void execute(final boolean networkRefresh)
    {
        this.networkRefresh = networkRefresh;
        execute();
    }

    @Override
    public void run()
    {
        try
        {
            // If this throws InteractorCanceledException, the catch below only logs, and no
            // callback is posted.
            verifyCanceled();

            // true selects DefaultStrategy and false selects LocalStorageStrategy; the strategy is
            // set on the injected repository before every load.
            if (networkRefresh)
                myAccountRepository.setStrategy(new DefaultStrategy());
            else
                myAccountRepository.setStrategy(new LocalStorageStrategy());

            MyAccountPageModel pageModel = myAccountRepository.load();
            // A null page model hands null to the mapper, and a null ProfileModel then leads to
            // the IOException failure below.
            ProfileModel profileModel = mapper.map(pageModel != null ? pageModel.getProfileModel() : null);

            if (profileModel != null)
                executeOnMainThread(() -> callback.onProfileModelRetrieved(profileModel));
            else
                executeOnMainThread(() -> callback.onProfileModelRetrievalFailed(new IOException("Failed to Load and map appropriate ProfileModel")));
        }
        catch (InteractorCanceledException ice)
        {
            Timber.d("Interactor work was cancelled by user.");
        }
        catch (Exception e)
        {
            executeOnMainThread(() -> callback.onProfileModelRetrievalFailed(e));
        }
    }
}
