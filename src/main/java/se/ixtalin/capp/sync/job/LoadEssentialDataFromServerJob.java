/*
 * Loads the essential server models in parallel. getTasks builds one Callable per model, and
 * invokeAll runs them on a fixed pool and waits for all of them. Each task returns a TaskResult
 * naming its LoadType and outcome. Failed results become TcApiErrorTyped entries in loadErrors,
 * and the job succeeds unless one of those entries has a fatal type. As a side effect, tasks write
 * what they load into AppState or into the localization, features and checklist persisters. The
 * pool and the error list belong to the job instance and are reused across runs.
 */
package se.ixtalin.capp.sync.job;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import se.ixtalin.capi.models.BackgroundSettingsModel;
import se.ixtalin.capi.models.ChecklistSettingsModel;
import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.MapSettingsModel;
import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.TabMenuModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.errors.TcApiErrorTyped;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.helpers.persistence.ChecklistManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.models.appstate.AppState;
import se.ixtalin.capp.persistence.ChecklistPersister;
import se.ixtalin.capp.sync.LoadType;
import se.ixtalin.data.api.entity.response.UserOnboardingSlidesEntity;
import se.ixtalin.data.api.entity.response.login.AuthenticateModel;
import se.ixtalin.data.api.entity.response.login.LoginModel;
import se.ixtalin.data.api.entity.response.mytrips.MyTripsEntity;
import se.ixtalin.data.repository.RepositoryFactory;

import timber.log.Timber;

public class LoadEssentialDataFromServerJob extends BaseJob {

    private final RepositoryFactory repositoryFactory;
    /**
     * Created once in the constructor and reused by every run.
     */
    private final ExecutorService taskExecutor;
    /**
     * Filled during executeAsync and read by isSuccessfulLoad. It is cleared at the start of each
     * run so earlier failures do not carry over.
     */
    private final ArrayList<TcApiErrorTyped> loadErrors = new ArrayList<>();

    public LoadEssentialDataFromServerJob(@NonNull RepositoryFactory repositoryFactory) {
        this.repositoryFactory = repositoryFactory;
        this.taskExecutor = Executors.newFixedThreadPool(getPoolSize());
    }

    private Collection<Callable<TaskResult>> getTasks() {
        List<Callable<TaskResult>> tasks = new ArrayList<>();
        tasks.add(getLoadTabMenuTask());
        tasks.add(getLoadLocalizationTask());
        tasks.add(getLoadFeaturesTask());
        tasks.add(getLoadLoginModelTask());
        tasks.add(getLoadChecklistTask());
        tasks.add(getLoadMyTripModelTask());
        tasks.add(getLoadSettingsTask());

        // The my-account model is requested only for a signed-in user, so a run has eight or nine
        // tasks.
        if (getApp().isUserAuthenticated()) {
            tasks.add(getLoadMyAccountTask());
        }
        tasks.add(getLoadOnboardingTask());
        return tasks;
    }

    @Override
    public void executeAsync(AsyncResultCallback callback) {
        loadErrors.clear();
        try {
            // invokeAll blocks until every task finishes and returns the futures in the order of
            // the task list, so the get calls below do not wait.
            List<Future<TaskResult>> results = taskExecutor.invokeAll(getTasks());
            for (Future<TaskResult> result : results) {
                // get throws ExecutionException when a task threw anything other than the
                // IOException it catches. That aborts the whole job as a failure and skips the
                // remaining results.
                TaskResult taskResult = result.get();
                if (!taskResult.success) {
                    // Only the load type matters for the outcome; the TcApiError is empty.
                    loadErrors.add(new TcApiErrorTyped(taskResult.loadType, new TcApiError()));
                }
            }
            // Example: if only the Localizations task fails, the job reports false only when that
            // type is fatal.
            callback.onFinish(isSuccessfulLoad());
        } catch (InterruptedException | ExecutionException e) {
            Timber.tag(TAG).e(e);
            callback.onFinish(false);
        }
    }

    private boolean isSuccessfulLoad() {
        for (TcApiErrorTyped apiErrorTyped : loadErrors) {
            // One fatal failure is enough to fail the job; non-fatal failures stay in loadErrors
            // but are ignored here.
            if (apiErrorTyped.getType().isFatal) {
                return false;
            }
        }
        return true;
    }


    private AppState getAppState() {
        return TcApplication.getApp().getAppState();
    }

    private int getPoolSize() {
        // Example: with 4 processors the pool has 4*2+1 = 9 threads, enough to run all nine tasks
        // at once.
        return Runtime.getRuntime().availableProcessors() * 2 + 1;
    }

    @NonNull
    private Callable<TaskResult> getLoadTabMenuTask() {
        return () -> {
            try {
                TabMenuModel tabMenuModel = repositoryFactory.getTabMenuRepository().load();
                // A model that loads but is not valid still counts as a failure.
                boolean isSuccess = tabMenuModel != null && tabMenuModel.isValid();
                return new TaskResult(LoadType.TabMenu, isSuccess);
            } catch (IOException e) {
                return new TaskResult(LoadType.TabMenu, false);
            }
        };
    }

    @NonNull
    private Callable<TaskResult> getLoadLocalizationTask() {
        return () -> {
            try {
                LocalizationsModel localizationsModel = repositoryFactory.getLocalizationRepository().load();

                boolean success = localizationsModel != null;
                if (success) {
                    TcApplication app = TcApplication.getApp();
                    // A fresh manager is registered with the persister first and then filled with
                    // the loaded localizations, in place of any earlier one.
                    LocalizationManager localizationManager = new LocalizationManager(app);
                    app.getLocalizationPersister().setPersistedObject(localizationManager);
                    localizationManager.updateLocalizations(localizationsModel.getLocalizations());
                }

                return new TaskResult(LoadType.Localizations, success);
            } catch (IOException e) {
                return new TaskResult(LoadType.Localizations, false);
            }
        };
    }

    @NonNull
    private Callable<TaskResult> getLoadFeaturesTask() {
        return () -> {
            try {
                FeaturesModel featuresModel = repositoryFactory.getFeaturesRepository().load();

                boolean success = featuresModel != null;
                if (success) {
                    // A fresh FeaturesManager is registered first and then given the model.
                    FeaturesManager featuresManager = new FeaturesManager();
                    TcApplication.getApp().getFeaturesPersister().setPersistedObject(featuresManager);
                    featuresManager.updateFeaturesModel(featuresModel);
                }

                return new TaskResult(LoadType.Features, success);
            } catch (IOException e) {
                return new TaskResult(LoadType.Features, false);
            }
        };
    }

    @NonNull
    private Callable<TaskResult> getLoadLoginModelTask() {
        return () -> {
            try {
                LoginModel loginModel = repositoryFactory.getLoginModelRepository().load();
                boolean isLoadSuccess = loginModel != null;
                if (isLoadSuccess) {
                    // If Login Model is there, authenticate model should be down loaded.
                    AuthenticateModel authenticateModel = repositoryFactory.getAuthenticateModelRepository(loginModel.getAuthenticateLink().getHref()).load();
                    // The task also fails when the authenticate model cannot be loaded, not only
                    // when the login model cannot.
                    isLoadSuccess = authenticateModel != null;
                    if (isLoadSuccess) {
                        // A failed create-member load is only logged and does not change the
                        // result; the loaded model is not kept either.
                        try {
                            // If Authenticate model is there, Create member link should accessible.
                            repositoryFactory.getCreateMemberRepository(authenticateModel.getCreateMemberLink().getHref()).load();
                        } catch (IOException e) {
                            Timber.e(e);
                        }
                    }
                }
                return new TaskResult(LoadType.Login, isLoadSuccess);
            } catch (IOException e) {
                return new TaskResult(LoadType.Login, false);
            }
        };
    }

    @NonNull
    private Callable<TaskResult> getLoadChecklistTask() {
        return () -> {
            try {
                ChecklistSettingsModel checklistSettingsModel = repositoryFactory.getChecklistRepository().load();
                boolean success = checklistSettingsModel != null;

                if (success) {

                    ChecklistPersister checklistPersister = TcApplication.getApp().getChecklistPersister();
                    ChecklistManager checklistManager;

                    // An existing persisted manager is reused, so only its settings model is
                    // replaced; otherwise a new one is created and stored.
                    if (checklistPersister.getPersistedObject() != null) {
                        checklistManager = checklistPersister.getPersistedObject();
                    } else {
                        checklistManager = new ChecklistManager();
                    }

                    checklistManager.setChecklistSettingsModel(checklistSettingsModel);
                    checklistPersister.setPersistedObject(checklistManager);
                }
                return new TaskResult(LoadType.Checklist, success);
            } catch (IOException e) {
                return new TaskResult(LoadType.Checklist, false);
            }
        };
    }

    @NonNull
    private Callable<TaskResult> getLoadMyTripModelTask() {
        return () -> {
            boolean success;
            try {
                MyTripsEntity myTripsModel = repositoryFactory.getMyTripsModelRepository().load();
                success = myTripsModel != null;
                if (success) {
                    getAppState().setMyTripsModel(myTripsModel);
                } else {
                    // When the server returns nothing, a valid trips model already held in
                    // AppState keeps the task successful.
                    success = isPersistedMyTripsModel();
                }
            } catch (IOException e) {
                // An IOException falls back the same way, so a run without a network still
                // succeeds when valid trips are held.
                success = isPersistedMyTripsModel();
            }
            return new TaskResult(LoadType.MyTrips, success);
        };
    }

    @NonNull
    private Callable<TaskResult> getLoadSettingsTask() {
        return () -> {
            boolean isLoaded;
            try {
                BackgroundSettingsModel backgroundSettings = repositoryFactory.getBackgroundSettingRepository().load();
                MapSettingsModel mapSettings = repositoryFactory.getMapSettingsRepository().load();
                // Both models must load. If either is null, neither is stored and the persisted
                // pair decides the result.
                isLoaded = backgroundSettings != null && mapSettings != null;
                if (isLoaded) {
                    getAppState().setBackgroundSettingsModel(backgroundSettings);
                    getAppState().setMapSettingsModel(mapSettings);
                } else {
                    isLoaded = isPersistedSettingsModel();
                }
                return new TaskResult(LoadType.Settings, isLoaded);
            } catch (IOException e) {
                return new TaskResult(LoadType.Settings, false);
            }
        };
    }

    @NonNull
    private Callable<TaskResult> getLoadMyAccountTask() {
        return () -> {
            try {
                MyAccountPageModel myAccountPageModel = repositoryFactory.getMyAccountRepository().load();
                boolean isLoaded = myAccountPageModel != null;
                if (isLoaded) {
                    // The account model is stored only when it loaded.
                    getAppState().setAccountPageModel(myAccountPageModel);
                }
                return new TaskResult(LoadType.MyAccount, isLoaded);
            } catch (IOException e) {
                return new TaskResult(LoadType.MyAccount, false);
            }
        };
    }

    @NonNull
    private Callable<TaskResult> getLoadOnboardingTask() {
        return () -> {
            try {
                UserOnboardingSlidesEntity onBoardingModel = repositoryFactory.getGetUserOnboardingRepository().load();

                // The onboarding entity is not stored here; only whether it loaded decides the
                // result.
                boolean isSuccess = onBoardingModel != null;

                return new TaskResult(LoadType.OnBoarding, isSuccess);
            } catch (IOException e) {
                return new TaskResult(LoadType.OnBoarding, false);
            }
        };
    }

    private boolean isPersistedMyTripsModel() {
        // Persisted trips count only when they are present and valid.
        return getAppState().getMyTripsModel() != null && getAppState().getMyTripsModel().isValid();
    }

    private boolean isPersistedSettingsModel() {
        // All four checks must hold: both settings models present and both valid.
        return getAppState().getBackgroundSettings() != null && getAppState().getBackgroundSettings().isValid()
                && getAppState().getMapSettings() != null && getAppState().getMapSettings().isValid();
    }

    @Override
    public long getAsyncOperationTimeout() {
        // Long tier, 360000 ms, for the whole parallel load.
        return LONG_ASYNC_OPERATION_TIMEOUT;
    }

    @Override
    public boolean isRequiredJob() {
        return true;
    }

    /**
     * Pairs a task's LoadType with its outcome, so executeAsync can map each failure back to its
     * type.
     */
    private static class TaskResult {
        LoadType loadType;
        boolean success;

        TaskResult(LoadType loadType, boolean success) {
            this.loadType = loadType;
            this.success = success;
        }
    }
}
