/*
 * Loads localizations and then features from local storage through loadLocally, and hands both to
 * the callback in one onAllDataLoadCompleted call through executeOnMainThread. If either load
 * throws an IOException, the callback gets onFail with that exception instead and no partial
 * result is delivered. A failure on localizations means features are not loaded at all. The
 * callback is fixed at construction, so every run reports to the same listener.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.BookingPanelFilterInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.repository.Repository;

public class BookingPanelFilterInteractorImpl extends BaseInteractor implements BookingPanelFilterInteractor {

  private final Repository<LocalizationsModel> localizationRepository;
  private final Repository<FeaturesModel> featuresRepository;
  private final Callback callback;

  public BookingPanelFilterInteractorImpl(
      @NonNull BackgroundThreadExecutor executor,
      @NonNull MainThreadExecutor mainThread,
      @NonNull Repository<LocalizationsModel> localizationRepository,
      @NonNull Repository<FeaturesModel> featuresRepository,
      @NonNull Callback callback
  ) {
    super(executor, mainThread);
    this.localizationRepository = localizationRepository;
    this.featuresRepository = featuresRepository;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      LocalizationsModel localizations = loadLocally(localizationRepository);
      FeaturesModel features = loadLocally(featuresRepository);

      // Reached only after both loads have succeeded.
      postLoadedData(localizations, features);
    } catch (IOException e) {
      postFail(e);
    }
  }

  private void postLoadedData(LocalizationsModel localizations, FeaturesModel features) {
    executeOnMainThread(() -> callback.onAllDataLoadCompleted(localizations, features));
  }

  private void postFail(Exception e) {
    executeOnMainThread(() -> callback.onFail(e));
  }
}
