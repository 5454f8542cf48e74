package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.capp.interactor.GetKillSwitchesInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.killswitches.KillSwitches;
import se.ixtalin.capp.models.business.mapper.killswitches.KillSwitchesMapper;
import se.ixtalin.data.api.entity.response.killswitch.KillSwitchModel;
import se.ixtalin.data.repository.KillSwitchRepository;

/**
 * Implementation of the {@link GetKillSwitchesInteractor} interface, designed to retrieve the killswitches from the
 * repository, keeping only the valid ones that have not been dismissed.
 */
public class GetKillSwitchesInteractorImpl extends BaseInteractor implements GetKillSwitchesInteractor {

    @NonNull
    private final KillSwitchRepository killSwitchRepository;

    @NonNull
    private final KillSwitchesMapper killSwitchesMapper;

    @Nullable
    private final Callback callback;

    /**
     * Constructor
     *
     * @param backgroundThreadExecutor the background thread executor
     * @param mainThreadExecutor       the main thread executor
     * @param killSwitchRepository     the repository to use to load the data
     * @param killSwitchesMapper       the mapper use to transform the killSwitchModel in killSwitches object
     * @param callback                 a callback to notify about the lifecycle of this class
     */
    public GetKillSwitchesInteractorImpl(
            @NonNull final BackgroundThreadExecutor backgroundThreadExecutor,
            @NonNull final MainThreadExecutor mainThreadExecutor,
            @NonNull final KillSwitchRepository killSwitchRepository,
            @NonNull final KillSwitchesMapper killSwitchesMapper,
            @Nullable final Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.killSwitchRepository = killSwitchRepository;
        this.killSwitchesMapper = killSwitchesMapper;
        this.callback = callback;
    }

    @Override
    public void run() {

        try {
            final KillSwitchModel killSwitchModel = killSwitchRepository.load();
            // The filter drops null entries, entries whose isValid is false, and ones the
            // repository marks as dismissed. hasBeenDismissed is called once per kill switch, on
            // the thread running run.
            postKillSwitches(killSwitchesMapper.map(
                    killSwitchModel,
                    killSwitch -> killSwitch != null && killSwitch.isValid() && !killSwitchRepository.hasBeenDismissed(killSwitch.getId())));

        } catch (IOException e) {
            // Only IOException from load reaches onFail. Exceptions thrown by the mapper or the
            // predicate propagate.
            postFail(e);
        }
    }

    private void postFail(final IOException e) {
        if (callback != null) {
            executeOnMainThread(() -> callback.onFail(e));
        }
    }

    /**
     * The mapper result may be null and is forwarded as is. No isCanceled check guards either
     * post.
     */
    private void postKillSwitches(@Nullable final KillSwitches killSwitches) {
        if (callback != null) {
            executeOnMainThread(() -> callback.onLoadedKillSwitch(killSwitches));
        }
    }
}
