/*
 * Works out the recent-searches feature state for the booking panel: whether it is enabled, how
 * many items to show and which event label to use. It posts exactly one
 * RecentSearchesFeaturesModel to the callback through executeOnMainThread. The state comes from
 * the locally loaded features. When the A/B test for recent searches is active, it is combined
 * with a cached remote-config boolean stored under remoteSettingsKey. If the features cannot be
 * loaded or are null, the defaults are posted: disabled, zero items and an empty label.
 */
package se.ixtalin.capp.interactor.impl;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.features.ABTestingFeatureModel;
import se.ixtalin.capi.models.features.BookingPanelFeaturesModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.BookingPanelRecentSearchFeatureInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.bookingpanel.RecentSearchesFeaturesModel;
import se.ixtalin.data.repository.FeaturesRepository;
import se.ixtalin.data.repository.RemoteConfigRepository;

import timber.log.Timber;

public class BookingPanelRecentSearchFeatureInteractorImpl extends BaseInteractor
    implements BookingPanelRecentSearchFeatureInteractor {

  private final FeaturesRepository featuresRepository;
  private final RemoteConfigRepository remoteConfigRepository;
  private final String remoteSettingsKey;
  private final Callback callback;

  public BookingPanelRecentSearchFeatureInteractorImpl(
      @NonNull BackgroundThreadExecutor executor,
      @NonNull MainThreadExecutor mainThread,
      @NonNull FeaturesRepository featuresRepository,
      @NonNull RemoteConfigRepository remoteConfigRepository,
      @NonNull String remoteSettingsKey,
      @NonNull Callback callback
  ) {
    super(executor, mainThread);
    this.featuresRepository = featuresRepository;
    this.remoteConfigRepository = remoteConfigRepository;
    this.remoteSettingsKey = remoteSettingsKey;
    this.callback = callback;
  }

  @Override
  public void run() {
    RecentSearchesFeaturesModel recentSearchesFeaturesModel = initRecentSearchesFeaturesModel();
    executeOnMainThread(() -> callback.onRecentSearchStateDefined(recentSearchesFeaturesModel));
  }

  @NonNull
  private RecentSearchesFeaturesModel initRecentSearchesFeaturesModel() {
    String eventLabel = "";
    boolean isRecentSearchEnabled = false;
    int maxShownItems = 0;

    // An IOException is only logged, so the callback still receives the defaults set above.
    try {
      FeaturesModel featuresModel = loadLocally(featuresRepository);

      if (featuresModel != null) {
        Pair<Boolean, String> enabledState = resolveFeatureProperties(featuresModel);
        isRecentSearchEnabled = enabledState.first;
        eventLabel = enabledState.second;
        maxShownItems = getMaxShownItems(featuresModel);
      }
    } catch (IOException e) {
      Timber.w(e);
    }

    return new RecentSearchesFeaturesModel(isRecentSearchEnabled, maxShownItems, eventLabel);
  }

  private Pair<Boolean, String> resolveFeatureProperties(@NonNull FeaturesModel featuresModel) {
    BookingPanelFeaturesModel bookingPanelFeaturesModel = featuresModel.getBookingPanelFeaturesModel();

    boolean isEnabled = false;
    if (bookingPanelFeaturesModel != null) {
      isEnabled = bookingPanelFeaturesModel.getRecentSearchesFeaturesModel().isEnabled();
    }

    ABTestingFeatureModel abTestingFeatureModel = featuresModel.getAbTestingFeatureModel();
    // The test counts as active only when the A/B model is enabled overall and also for recent
    // searches.
    boolean isABTestActive = abTestingFeatureModel.isEnabled() && abTestingFeatureModel.isRecentSearchEnabled();

    // The label is derived from the feature flag before the remote value is applied below.
    String eventLabel = resolveEventLabel(isEnabled, isABTestActive);

    if (isABTestActive) {
      // Under an active test the remote value can only switch the feature off. For example,
      // feature enabled with remote false gives false, and a disabled feature stays false whatever
      // the remote says; the remote value is read only when isEnabled is already true.
      isEnabled = isEnabled && remoteConfigRepository.getCachedBoolean(remoteSettingsKey);
    }

    return new Pair<>(isEnabled, eventLabel);
  }

  /**
   * Only an active test with the remote value true yields a label: "recentsearch:new" when the
   * feature flag is on, "recentsearch:old" when it is off. Every other combination, including
   * remote false, gives an empty label.
   */
  private String resolveEventLabel(boolean isEnabled, boolean isABTestActive) {
    String eventLabel = "";
    if (isABTestActive && isEnabled && remoteConfigRepository.getCachedBoolean(remoteSettingsKey)) {
      eventLabel = "recentsearch:new";
    } else if (isABTestActive && !isEnabled && remoteConfigRepository.getCachedBoolean(remoteSettingsKey)) {
      eventLabel = "recentsearch:old";
    }
    return eventLabel;
  }

  private int getMaxShownItems(@NonNull FeaturesModel featuresModel) {
    final BookingPanelFeaturesModel bookingPanelFeaturesModel = featuresModel.getBookingPanelFeaturesModel();

    if (bookingPanelFeaturesModel != null) {
      Integer max = bookingPanelFeaturesModel.getRecentSearchesFeaturesModel().getMaxShownItems();
      // Falls back to 4 when no limit is configured, unlike the 0 used when no features load at
      // all.
      return max != null ? max : 4;
    }

    return 4;
  }
}
