/*
 * Builds the user's onboarding slides. Features and localizations are read through loadLocally and
 * mapped, and a null localization result ends the run with a failure. When onboarding features are
 * missing or disabled, the localization is reported with null slides. Otherwise the slides
 * repository is loaded with a network or local-storage strategy chosen by networkRefresh, and the
 * slides are mapped with acceptedSlide as the filter and then reported. Every outcome is posted
 * through executeOnMainThread, and the callback null check runs inside the posted lambda. retrieve
 * sets the flag before execute, and the flag keeps its value for later runs.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;

import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capi.models.features.OnboardingFeaturesModel;
import se.ixtalin.capp.interactor.GetUserOnboardingInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.mapper.onboarding.UserOnboardingFeaturesMapper;
import se.ixtalin.capp.models.business.mapper.onboarding.UserOnboardingLocalizationMapper;
import se.ixtalin.capp.models.business.mapper.onboarding.UserOnboardingSlidesMapper;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingFeatures;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingLocalization;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingSlides;
import se.ixtalin.data.api.entity.response.UserOnboardingSlidesEntity;
import se.ixtalin.data.repository.DismissedOnboardingSlidesRepository;
import se.ixtalin.data.repository.FeaturesRepository;
import se.ixtalin.data.repository.GetUserOnboardingRepository;
import se.ixtalin.data.repository.LocalizationRepository;
import se.ixtalin.data.repository.strategy.LocalStorageStrategy;
import se.ixtalin.data.repository.strategy.NetworkStrategy;

public class GetUserOnboardingInteractorImpl extends BaseInteractor implements GetUserOnboardingInteractor {

    @NonNull
    private final FeaturesRepository featuresRepository;

    private final LocalizationRepository localizationRepository;

    @NonNull
    private final DismissedOnboardingSlidesRepository dismissedRepository;

    @NonNull
    private final GetUserOnboardingRepository getSlidesRepository;

    @NonNull
    private final UserOnboardingSlidesMapper slidesMapper;

    @NonNull
    private final UserOnboardingFeaturesMapper featuresMapper;

    @NonNull
    private final UserOnboardingLocalizationMapper localizationMapper;

    @Nullable
    private final Callback callback;

    /**
     * Defaults to false, so a run started without retrieve or setNetworkRefresh reads slides
     * through LocalStorageStrategy.
     */
    private boolean networkRefresh;

    public GetUserOnboardingInteractorImpl(
            @NonNull final BackgroundThreadExecutor backgroundThreadExecutor,
            @NonNull final MainThreadExecutor mainThreadExecutor,
            @NonNull final FeaturesRepository featuresRepository,
            @NonNull final LocalizationRepository localizationRepository,
            @NonNull final DismissedOnboardingSlidesRepository dismissedRepository,
            @NonNull final GetUserOnboardingRepository getSlidesRepository,
            @NonNull final UserOnboardingSlidesMapper slidesMapper,
            @NonNull final UserOnboardingFeaturesMapper featuresMapper,
            @NonNull final UserOnboardingLocalizationMapper localizationMapper,
            @Nullable final Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.featuresRepository = featuresRepository;
        this.localizationRepository = localizationRepository;
        this.dismissedRepository = dismissedRepository;
        this.getSlidesRepository = getSlidesRepository;
        this.slidesMapper = slidesMapper;
        this.featuresMapper = featuresMapper;
        this.localizationMapper = localizationMapper;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            final FeaturesModel featuresModel = loadLocally(featuresRepository);
            final OnboardingFeaturesModel onboardingFeaturesModel =
                    featuresModel != null ? featuresModel.getOnboardingFeaturesModel() : null;
            final UserOnboardingFeatures features = featuresMapper.map(onboardingFeaturesModel);
            final UserOnboardingLocalization localization = localizationMapper.map(
                    loadLocally(localizationRepository));

            // Localization is checked before features, so missing localizations fail the run even
            // when onboarding is disabled.
            if (localization == null) {
                postFail(new IOException("Failed to load Localizations"));
                return;
            }

            // Both a null features object and a disabled one deliver the localization with null
            // slides, not a failure.
            if (features == null || !features.isEnabled()) {
                postLoadedSlides(localization, null);
            } else {

                // The strategy is set on the shared repository before every load, so it replaces
                // whatever strategy the repository held from an earlier run.
                if (networkRefresh) {
                    getSlidesRepository.setStrategy(new NetworkStrategy(true));
                } else {
                    getSlidesRepository.setStrategy(new LocalStorageStrategy());
                }

                final UserOnboardingSlidesEntity entity = getSlidesRepository.load();
                // acceptedSlide is handed to the mapper along with the entity, so the mapper can
                // drop slides that it rejects.
                final UserOnboardingSlides slides = slidesMapper.map(entity, this::acceptedSlide);
                postLoadedSlides(localization, slides);
            }
        } catch (IOException e) {
            postFail(e);
        }
    }

    /**
     * Returns true only for a non-null slide whose id the dismissed repository does not report as
     * dismissed.
     */
    private boolean acceptedSlide(@Nullable final UserOnboardingSlidesEntity.OnboardingSlideEntity slide) {
        return slide != null && !dismissedRepository.isDismissed(slide.getId());
    }

    /**
     * This is public for tests, and retrieve also goes through it, so both paths set the same
     * field.
     */
    @VisibleForTesting
    public void setNetworkRefresh(boolean networkRefresh) {
        this.networkRefresh = networkRefresh;
    }

    @Override
    public void retrieve(boolean networkRefresh) {
        setNetworkRefresh(networkRefresh);
        // The flag is written before execute, so the run it starts reads the new value.
        execute();
    }

    private void postLoadedSlides(@NonNull final UserOnboardingLocalization onboardingLocalization,
            @Nullable final UserOnboardingSlides slides) {
        // Unlike callbacks guarded by isCanceled, this one is delivered even after a cancel, as
        // long as a callback exists when the lambda runs.
        executeOnMainThread(() -> {
            if (callback != null) {
                callback.onLoadedOnboardingSlides(onboardingLocalization, slides);
            }
        });
    }

    private void postFail(final IOException e) {
        executeOnMainThread(() -> {
            if (callback != null) {
                callback.onFail(e);
            }
        });
    }
}
