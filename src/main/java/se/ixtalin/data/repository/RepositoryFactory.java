/*
 * Builds the data layer's repositories from one set of shared collaborators supplied to the
 * constructor. Each getter creates a new repository on every call, wiring in the API client, the
 * executors and whichever DAOs or caches it needs from daoFactory and cacheManager. The factory
 * keeps nothing per repository, so state set on a returned instance, such as a wish list URL or a
 * feedback model, lives only in that instance. Getters that take a URL, email, token or ID hand it
 * to the new object's constructor. Some repositories get no API at all and work only against a
 * DAO, a cache or another service.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.google.android.gms.tagmanager.TagManager;
import com.google.gson.Gson;

import java.util.List;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.cache.CacheManager;
import se.ixtalin.data.common.RemoteConfig;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.repository.impl.CreateNewMemberRepositoryImpl;
import se.ixtalin.data.repository.impl.DismissedOnboardingSlidesRepositoryImpl;
import se.ixtalin.data.repository.impl.MobileKeysOptedInRepositoryImpl;
import se.ixtalin.data.repository.impl.PresentedNotificationsRepositoryImpl;
import se.ixtalin.data.repository.impl.PushUpdateDeviceRepositoryImpl;
import se.ixtalin.data.repository.impl.RemoteConfigRepositoryImpl;
import se.ixtalin.data.repository.impl.ResetPasswordRepositoryImpl;
import se.ixtalin.data.repository.strategy.LocalStorageStrategy;

public class RepositoryFactory {

    /**
     * Held for the factory's lifetime and only passed on to repositories or asked for DAOs and
     * caches; none is reassigned after construction.
     */
    private final IxtaLinApi api;
    private final DaoFactory daoFactory;
    private final CacheManager cacheManager;
    /**
     * Only the booking validation repository receives this, where it turns error bodies into
     * objects.
     */
    private final Gson gson;
    private final AppExecutors executors;
    /**
     * Reached only through the method reference built in getMyAccountRepository.
     */
    private final RepositoryListener listener;
    /**
     * Passed only to the remote config repository.
     */
    private final RemoteConfig remoteConfig;
    /**
     * Passed only to the analytics container repository, together with a cache holder from
     * cacheManager.
     */
    private final TagManager tagManager;

    /**
     * The parameter order places listener before executors, unlike the field order, so positional
     * callers must follow this signature.
     */
    public RepositoryFactory(@NonNull IxtaLinApi api,
                             @NonNull DaoFactory daoFactory,
                             @NonNull CacheManager cacheManager,
                             @NonNull Gson gson,
                             @NonNull RepositoryListener listener,
                             @NonNull AppExecutors executors,
                             @NonNull RemoteConfig remoteConfig,
                             @NonNull TagManager tagManager) {
        this.api = api;
        this.daoFactory = daoFactory;
        this.cacheManager = cacheManager;
        this.gson = gson;
        this.listener = listener;
        this.executors = executors;
        this.remoteConfig = remoteConfig;
        this.tagManager = tagManager;
    }

    /**
     * The URL is the full address of the root document. TabMenuRepository and
     * SendFeedbackRepository do not take a URL; they find their endpoints through links in the
     * RootModel read from the root model DAO.
     */
    public RootModelRepository getRootModelRepository(String url) {
        return new RootModelRepository(url, api, daoFactory.getRootModelDao(), executors);
    }

    public ClimateGuideRepository getClimateGuideRepository() {
        return new ClimateGuideRepository(api, daoFactory, executors);
    }

    public FeedbackRepository getFeedbackRepository() {
        return new FeedbackRepository(api, daoFactory, executors);
    }

    public SendFeedbackRepository getSendFeedbackRepository() {
        return new SendFeedbackRepository(api, daoFactory, executors);
    }

    public PromotionsRepository getPromotionsRepository() {
        return new PromotionsRepository(api, daoFactory, executors);
    }

    public PersonalizedPromotionsRepository getPersonalizedPromotionsRepository() {
        return new PersonalizedPromotionsRepository(api, daoFactory, executors);
    }

    public TabMenuRepository getTabMenuRepository() {
        return new TabMenuRepository(api, daoFactory, executors);
    }

    public BookTripTabRepository getBookTripTabRepository() {
        return new BookTripTabRepository(api, daoFactory, executors);
    }

    public InspirationTabRepository getInspirationTabRepository() {
        return new InspirationTabRepository(api, daoFactory, executors);
    }

    /**
     * The localization and features repositories each get a dedicated cache from cacheManager in
     * addition to the DAO factory.
     */
    public LocalizationRepository getLocalizationRepository() {
        return new LocalizationRepository(api, daoFactory, cacheManager.getLocalizationsCache(), executors);
    }

    public FeaturesRepository getFeaturesRepository() {
        return new FeaturesRepository(api, daoFactory, cacheManager.getFeaturesModelCache(), executors);
    }

    public LoginModelRepository getLoginModelRepository() {
        return new LoginModelRepository(api, daoFactory, executors);
    }

    /**
     * The URL goes to the new repository's constructor, so a different endpoint means calling this
     * getter again.
     */
    public AuthenticateModelRepository getAuthenticateModelRepository(String url) {
        return new AuthenticateModelRepository(url, api, daoFactory, executors);
    }

    public CreateMemberRepository getCreateMemberRepository(String url) {
        return new CreateMemberRepository(url, api, daoFactory, executors);
    }

    public ChecklistRepository getChecklistRepository() {
        return new ChecklistRepository(api, daoFactory, executors);
    }

    public MyTripsModelRepository getMyTripsModelRepository() {
        return new MyTripsModelRepository(api, daoFactory, executors);
    }

    public BackgroundSettingsRepository getBackgroundSettingRepository() {
        return new BackgroundSettingsRepository(api, daoFactory, executors);
    }

    public MapSettingsRepository getMapSettingsRepository() {
        return new MapSettingsRepository(api, daoFactory, executors);
    }

    public KillSwitchRepository getKillSwitchRepository() {
        return new KillSwitchRepository(api, daoFactory, executors);
    }

    /**
     * The booking panel form, destinations search, profile form and profile update repositories
     * get the API, a URL and executors but no DAO.
     */
    public BookingPanelFormRepository getBookingPanelFormRepository(String url) {
        return new BookingPanelFormRepository(api, url, executors);
    }

    public BookingPanelRepository getBookingPanelRepository() {
        return new BookingPanelRepository(api, daoFactory, executors);
    }

    /**
     * Built on the DAO alone, with no API or executors, so load and insert run directly on the
     * caller's thread.
     */
    public SelectedBookingPanelFormRepository getSelectedBookingPanelFormRepository() {
        return new SelectedBookingPanelFormRepositoryImpl(daoFactory.getSelectedBookingPanelFormDao());
    }

    /**
     * Both arguments are required; ignoredIds is passed straight through to the search repository.
     */
    public DestinationsSearchRepository getDestinationsSearchRepository(@NonNull String url, @NonNull List<String> ignoredIds) {
        return new DestinationsSearchRepository(api, url, ignoredIds, executors);
    }

    /**
     * Combines the booking preferences DAO with its cache from cacheManager; like the other
     * DAO-only repositories, it has no API access.
     */
    public BookingPreferencesRepository getBookingPreferencesRepository() {
        return new BookingPreferencesRepositoryImpl(
                daoFactory.getBookingPreferencesDao(),
                cacheManager.getBookingPreferencesCache());
    }

    public ProfileFormRepository getProfileFormRepository(@NonNull String url) {
        return new ProfileFormRepository(api, url, executors);
    }

    public ProfileUpdateRepository getProfileUpdateRepository(@NonNull String url) {
        return new ProfileUpdateRepository(api, url, executors);
    }

    /**
     * Builds the same repository as getMyAccountRepository, with the same error callback, then
     * replaces its strategy with a LocalStorageStrategy before returning it. Each call yields a
     * fresh instance, so this strategy change never affects repositories obtained from
     * getMyAccountRepository.
     */
    public MyAccountRepository getLocalMyAccountRepository() {
        MyAccountRepository repository = getMyAccountRepository();
        repository.setStrategy(new LocalStorageStrategy());
        return repository;
    }

    /**
     * The method reference is passed as a callback, so errors it reports reach the listener given
     * to this factory together with the error message.
     */
    public MyAccountRepository getMyAccountRepository() {
        return new MyAccountRepositoryImpl(
                api,
                daoFactory,
                listener::onMyAccountAuthenticationError,
                executors);
    }

    public PushRootRepository getPushRootRepository() {
        return new PushRootRepository(api, daoFactory, executors);
    }

    public PushUpdateDeviceRepository getPushUpdateDeviceRepository(@NonNull String url) {
        return new PushUpdateDeviceRepositoryImpl(api, executors, url);
    }

    public MobileKeysRootRepository getMobileKeysRootRepository() {
        return new MobileKeysRootRepository(api, daoFactory, executors);
    }

    /**
     * Draws its opt-in DAO from the same daoFactory getter as getMobileKeysOptedInRepository.
     */
    public MobileKeysUpdateDeviceRepository getMobileKeysUpdateDeviceRepository(@NonNull String deviceId) {
        return new MobileKeysUpdateDeviceRepositoryImpl(api, executors, deviceId, daoFactory.getMobileKeysOptedInDao());
    }

    /**
     * inviteUrl may be null and is passed through unchecked.
     */
    public MobileKeysInviteRepository getMobileKeysInviteRepository(@Nullable String inviteUrl) {
        return new MobileKeysInviteRepositoryImpl(api, daoFactory, executors, inviteUrl);
    }

    public MobileKeysOptedInRepository getMobileKeysOptedInRepository() {
        return new MobileKeysOptedInRepositoryImpl(daoFactory.getMobileKeysOptedInDao());
    }

    /**
     * Takes the login token rather than a URL; the email-based getters below likewise take the
     * address as their only per-call value.
     */
    public AuthenticateWithFacebookRepository getFacebookLoginRepository(@NonNull String token){
        return new AuthenticateWithFacebookRepositoryImpl(token, api, executors);
    }

    public CreateNewMemberRepository getCreateNewMemberRepository(@NonNull String email) {
        return new CreateNewMemberRepositoryImpl(email, api, executors);
    }

    public ResetPasswordRepository getResetPasswordRepository(@NonNull String email) {
        return new ResetPasswordRepositoryImpl(email, api, executors);
    }

    public AuthenticateWithEmailRepository getEmailLoginRepository(@NonNull String email) {
        return new AuthenticateWithEmailRepositoryImpl(email, api, executors);
    }

    /**
     * The returned repository has no URL yet. Callers must call setWishListUrl on this same
     * instance before loading, or the load makes no request.
     */
    public WishListRepository getWishListRepository() {
        return new WishListRepository(api, daoFactory.getWishListDao(), cacheManager.getWishListCache(), executors);
    }

    /**
     * BookingRepositoryImpl and BookableExtrasRepositoryImpl both draw on
     * daoFactory.getBookingDao().
     */
    public BookingRepository getBookingRepository() {
        return new BookingRepositoryImpl(daoFactory.getBookingDao());
    }

    public RemoteConfigRepository getRemoteConfigRepository() {
        return new RemoteConfigRepositoryImpl(remoteConfig);
    }

    /**
     * Only the root search repository gets a cache; the query and paged search repositories below
     * use just the API and executors.
     */
    public AlgoliaSearchRootRepository getAlgoliaSearchRootRespository() {
        return new AlgoliaSearchRootRepository(
                api,
                daoFactory,
                cacheManager.getAlgoliaSearchRootCache(),
                executors);
    }

    public AlgoliaSearchQueryRepository getAlgoliaSearchQueryRespository() {
        return new AlgoliaSearchQueryRepository(api, executors);
    }

    public AlgoliaPagedSearchRepository getAlgoliaPagedSearchRepository() {
        return new AlgoliaPagedSearchRepository(api, executors);
    }

    /**
     * The URL is a template holding the {bookingnumber} token, which ValidateBookingRepositoryImpl
     * fills in on each call.
     */
    public ValidateBookingRepository getValidateBookingRepository(@NonNull String url) {
        return new ValidateBookingRepositoryImpl(api, gson, url);
    }

    public BookableExtrasRepository getBookableExtrasRepository() {
        return new BookableExtrasRepositoryImpl(daoFactory.getBookingDao());
    }

    public PresentedNotificationsRepository getPresentedNotificationsRepository() {
        return new PresentedNotificationsRepositoryImpl(
                daoFactory.getPresentedNotificationsDao(),
                cacheManager.getPresentedNotificationsCache());
    }

    public DismissedOnboardingSlidesRepository getDismissedOnboardingSlidesRepository() {
        return new DismissedOnboardingSlidesRepositoryImpl(daoFactory.getDismissedOnboardingSlidesDao());
    }


    /**
     * Reuses the root model DAO rather than a dedicated one, alongside the user onboarding slides
     * cache.
     */
    public GetUserOnboardingRepository getGetUserOnboardingRepository() {
        return new GetUserOnboardingRepository(
                api,
                daoFactory.getRootModelDao(),
                cacheManager.getUserOnboardingSlidesCache(),
                executors);
    }

    public AnalyticsContainerRepository getAnalyticsContainerRepository(@NonNull String containerID, @RawRes int localContainerResource) {
        return new AnalyticsContainerRepositoryImpl(
                tagManager,
                cacheManager.getAnalyticsContainerHolderCache(),
                containerID,
                localContainerResource);
    }

    /**
     * Callback supplied by whoever builds the factory; its one method takes an error message
     * string.
     */
    public interface RepositoryListener {
        void onMyAccountAuthenticationError(String errorMessage);
    }
}
