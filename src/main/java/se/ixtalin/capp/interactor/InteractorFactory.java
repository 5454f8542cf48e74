/*
 * Builds the app's interactors and use cases from one set of collaborators given at construction:
 * a background executor, a main-thread executor, a RepositoryFactory, a GsonFactory, and a
 * BookingApi that is wrapped once in a BookingRepositoryFactory. Each public method returns a
 * newly constructed object. It takes the repositories it needs from one of the two repository
 * factories, builds fresh mapper or use-case instances inline, and passes the caller's callback,
 * keys and LocalizationProvider straight through. Interactors get both executors and use cases get
 * neither. Some methods reach the TcApplication singleton for an API or the offline files manager,
 * so those calls need the application object ready. All fields are final and set only in the
 * constructor, so no call here changes the factory itself.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.google.android.gms.auth.api.credentials.CredentialsClient;

import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.resort.ResortWeatherModel;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.analytics.AnalyticsDataProvider;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.analytics.BookingGABaseMapper;
import se.ixtalin.capp.analytics.GABaseMapper;
import se.ixtalin.capp.analytics.GATripMapper;
import se.ixtalin.capp.analytics.ProfileGABaseMapper;
import se.ixtalin.capp.data.api.booking.BookingApi;
import se.ixtalin.capp.data.repository.BookingRepositoryFactory;
import se.ixtalin.capp.domain.interactor.booking.BookingUseCase;
import se.ixtalin.capp.domain.interactor.booking.FlightUseCase;
import se.ixtalin.capp.domain.interactor.booking.PaymentUseCase;
import se.ixtalin.capp.domain.interactor.booking.RetrieveWeatherConfigUseCase;
import se.ixtalin.capp.domain.interactor.booking.SummaryConfigUseCase;
import se.ixtalin.capp.domain.interactor.booking.SummaryUseCase;
import se.ixtalin.capp.domain.interactor.booking.WeatherUseCase;
import se.ixtalin.capp.domain.interactor.localization.LocalizationsUseCase;
import se.ixtalin.capp.domain.interactor.trip.TripCountDownUseCase;
import se.ixtalin.capp.domain.interactor.trip.TripInteractor;
import se.ixtalin.capp.domain.interactor.trip.TripInteractorImpl;
import se.ixtalin.capp.domain.interactor.trip.TripUseCase;
import se.ixtalin.capp.domain.interactor.web.WebFeaturesUseCase;
import se.ixtalin.capp.helpers.CurrentDateProvider;
import se.ixtalin.capp.bravirex.BravirexController;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.interactor.impl.AddBookedTripFormInteractorImpl;
import se.ixtalin.capp.interactor.impl.AddBookingInteractorImpl;
import se.ixtalin.capp.interactor.impl.AlgoliaPagedSearchInteractorImpl;
import se.ixtalin.capp.interactor.impl.AlgoliaSearchInteractorImpl;
import se.ixtalin.capp.interactor.impl.AnalyticsContainerInteractorImpl;
import se.ixtalin.capp.interactor.impl.AnalyticsLogInteractorImpl;
import se.ixtalin.capp.interactor.impl.AuthenticateWithEmailInteractorImpl;
import se.ixtalin.capp.interactor.impl.AuthenticateWithFacebookInteractorImpl;
import se.ixtalin.capp.interactor.impl.BoardingPassInteractorImpl;
import se.ixtalin.capp.interactor.impl.BoldChatInteractorImpl;
import se.ixtalin.capp.interactor.impl.BookExcursionInteractorImpl;
import se.ixtalin.capp.interactor.impl.BookableExcursionInteractorImpl;
import se.ixtalin.capp.interactor.impl.BookableExtrasCardInteractorImpl;
import se.ixtalin.capp.interactor.impl.BookableExtrasInteractorImpl;
import se.ixtalin.capp.interactor.impl.BookedExcursionInteractorImpl;
import se.ixtalin.capp.interactor.impl.BookingDetailsInteractorImpl;
import se.ixtalin.capp.interactor.impl.BookingImageInteractorImpl;
import se.ixtalin.capp.interactor.impl.BookingPanelFilterInteractorImpl;
import se.ixtalin.capp.interactor.impl.BookingPanelFormInteractorImpl;
import se.ixtalin.capp.interactor.impl.BookingPanelRecentSearchFeatureInteractorImpl;
import se.ixtalin.capp.interactor.impl.BookingPanelRecentSearchesInteractorImpl;
import se.ixtalin.capp.interactor.impl.BookingPanelUpdateRecentSearchInteractorImpl;
import se.ixtalin.capp.interactor.impl.BookingPreferencesRetrieveInteractorImpl;
import se.ixtalin.capp.interactor.impl.ClimateGuideInteractorImpl;
import se.ixtalin.capp.interactor.impl.CreateNewMemberInteractorImpl;
import se.ixtalin.capp.interactor.impl.DeleteWishListHotelInteractorImpl;
import se.ixtalin.capp.interactor.impl.DismissKillSwitchesInteractorImpl;
import se.ixtalin.capp.interactor.impl.DismissUserOnboardingInteractorImpl;
import se.ixtalin.capp.interactor.impl.EditProfileFormInteractorImpl;
import se.ixtalin.capp.interactor.impl.ExcursionsCardInteractorImpl;
import se.ixtalin.capp.interactor.impl.ExcursionsInteractorImpl;
import se.ixtalin.capp.interactor.impl.FeaturesAndLocalizationsInteractorImpl;
import se.ixtalin.capp.interactor.impl.FeedbackInteractorImpl;
import se.ixtalin.capp.interactor.impl.GalleryInteractorImpl;
import se.ixtalin.capp.interactor.impl.GetAccountBookingUrlsInteractorImpl;
import se.ixtalin.capp.interactor.impl.GetKillSwitchesInteractorImpl;
import se.ixtalin.capp.interactor.impl.GetUserOnboardingInteractorImpl;
import se.ixtalin.capp.interactor.impl.GetWishListInteractorImpl;
import se.ixtalin.capp.interactor.impl.LinkButtonTabInteractorImpl;
import se.ixtalin.capp.interactor.impl.LocalizationsInteractorImpl;
import se.ixtalin.capp.interactor.impl.LoginModelInteractorImpl;
import se.ixtalin.capp.interactor.impl.MessageCenterInteractorImpl;
import se.ixtalin.capp.interactor.impl.MobileKeysInviteInteractorImpl;
import se.ixtalin.capp.interactor.impl.MobileKeysOptedInInteractorImpl;
import se.ixtalin.capp.interactor.impl.MobileKeysUpdateDeviceInteractorImpl;
import se.ixtalin.capp.interactor.impl.MyAccountInteractorImpl;
import se.ixtalin.capp.interactor.impl.MyTripsHistoryInteractorImpl;
import se.ixtalin.capp.interactor.impl.MyTripsIconBarInteractorImpl;
import se.ixtalin.capp.interactor.impl.MyTripsInteractorImpl;
import se.ixtalin.capp.interactor.impl.PersonalizedPromotionInteractorImpl;
import se.ixtalin.capp.interactor.impl.PreferredImageUpdateInteractorImpl;
import se.ixtalin.capp.interactor.impl.ProfileInteractorImpl;
import se.ixtalin.capp.interactor.impl.ProfileUpdateInteractorImpl;
import se.ixtalin.capp.interactor.impl.PushUpdateDeviceInteractorImpl;
import se.ixtalin.capp.interactor.impl.ResetPasswordInteractorImpl;
import se.ixtalin.capp.interactor.impl.ResortInteractorImpl;
import se.ixtalin.capp.interactor.impl.SearchDestinationsInteractorImpl;
import se.ixtalin.capp.interactor.impl.SendFeedbackInteractorImpl;
import se.ixtalin.capp.interactor.impl.SevenDayWeatherForecastInteractorImpl;
import se.ixtalin.capp.interactor.impl.SmartLockRetrieveInteractorImpl;
import se.ixtalin.capp.interactor.impl.SmartLockSaveInteractorImpl;
import se.ixtalin.capp.interactor.impl.ValidateBookingInteractorImpl;
import se.ixtalin.capp.interactor.impl.WeatherCardInteractorImpl;
import se.ixtalin.capp.interactor.usecase.ClearBookingsBlacklist;
import se.ixtalin.capp.interactor.usecase.GetAnalyticsBaseData;
import se.ixtalin.capp.interactor.usecase.GetAnalyticsTripData;
import se.ixtalin.capp.interactor.usecase.GetBookableExtras;
import se.ixtalin.capp.interactor.usecase.GetBookableExtrasCard;
import se.ixtalin.capp.interactor.usecase.WishlistUseCase;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.models.business.mapper.LinkMapper;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.MyTripsMapper;
import se.ixtalin.capp.models.business.mapper.ResponseLinkMapper;
import se.ixtalin.capp.models.business.mapper.TcApiErrorMapper;
import se.ixtalin.capp.models.business.mapper.WishListMapper;
import se.ixtalin.capp.models.business.mapper.addbooking.AddBookedTripMapper;
import se.ixtalin.capp.models.business.mapper.addbooking.ErrorCardMapper;
import se.ixtalin.capp.models.business.mapper.booking.FactMapper;
import se.ixtalin.capp.models.business.mapper.booking.LocationMapper;
import se.ixtalin.capp.models.business.mapper.booking.PassengerMapper;
import se.ixtalin.capp.models.business.mapper.booking.contactinfo.ContactInformationLocalizationMapper;
import se.ixtalin.capp.models.business.mapper.booking.contactinfo.ContactInformationMapper;
import se.ixtalin.capp.models.business.mapper.booking.contactinfo.ContactInformationPlaceMapper;
import se.ixtalin.capp.models.business.mapper.booking.contactinfo.ContactMapper;
import se.ixtalin.capp.models.business.mapper.booking.details.BookingDetailsLocalizationMapper;
import se.ixtalin.capp.models.business.mapper.booking.details.BookingDetailsMapper;
import se.ixtalin.capp.models.business.mapper.booking.excursions.BookExcursionLocalizationsMapper;
import se.ixtalin.capp.models.business.mapper.booking.excursions.BookedExcursionLocalizationsMapper;
import se.ixtalin.capp.models.business.mapper.booking.excursions.ExcursionLocalizationMapper;
import se.ixtalin.capp.models.business.mapper.booking.excursions.ExcursionMapper;
import se.ixtalin.capp.models.business.mapper.booking.excursions.ExcursionPassengerMapper;
import se.ixtalin.capp.models.business.mapper.booking.excursions.ExcursionPeriodMapper;
import se.ixtalin.capp.models.business.mapper.booking.resort.ResortLocalizationMapper;
import se.ixtalin.capp.models.business.mapper.booking.resort.ResortMapper;
import se.ixtalin.capp.models.business.mapper.bookingpanel.BookingPanelRecentSearchMapper;
import se.ixtalin.capp.models.business.mapper.bookingpanel.BookingPanelRootMapper;
import se.ixtalin.capp.models.business.mapper.feedback.FeedbackFeaturesMapper;
import se.ixtalin.capp.models.business.mapper.feedback.FeedbackLocalizationMapper;
import se.ixtalin.capp.models.business.mapper.feedback.FeedbackMapper;
import se.ixtalin.capp.models.business.mapper.killswitches.KillSwitchPopupMapper;
import se.ixtalin.capp.models.business.mapper.killswitches.KillSwitchesMapper;
import se.ixtalin.capp.models.business.mapper.login.CreateMemberMapper;
import se.ixtalin.capp.models.business.mapper.login.CreateNewMemberMapper;
import se.ixtalin.capp.models.business.mapper.login.EmailAuthMapper;
import se.ixtalin.capp.models.business.mapper.login.LoginMapper;
import se.ixtalin.capp.models.business.mapper.login.ProviderMapper;
import se.ixtalin.capp.models.business.mapper.login.ResetPasswordMapper;
import se.ixtalin.capp.models.business.mapper.login.SmartLockCredentialsMapper;
import se.ixtalin.capp.models.business.mapper.messagecenter.MessageCenterMapper;
import se.ixtalin.capp.models.business.mapper.mytrips.MyTripsFeaturesMapper;
import se.ixtalin.capp.models.business.mapper.mytrips.iconbar.MyTripsIconBarLocalizationsMapper;
import se.ixtalin.capp.models.business.mapper.onboarding.UserOnboardingFeaturesMapper;
import se.ixtalin.capp.models.business.mapper.onboarding.UserOnboardingLocalizationMapper;
import se.ixtalin.capp.models.business.mapper.onboarding.UserOnboardingSlideMapper;
import se.ixtalin.capp.models.business.mapper.onboarding.UserOnboardingSlidesMapper;
import se.ixtalin.capp.models.business.mapper.profile.ProfileEmailMapper;
import se.ixtalin.capp.models.business.mapper.profile.ProfileMapper;
import se.ixtalin.capp.models.business.mapper.profile.ProfileUpdateEntityMapper;
import se.ixtalin.capp.models.business.mapper.push.PushUpdateDeviceBookingRequestMapper;
import se.ixtalin.capp.models.business.mapper.search.AlgoliaSearchLocalizationMapper;
import se.ixtalin.capp.models.business.mapper.search.AnalyticsMapper;
import se.ixtalin.capp.models.business.weather.DayPartModel;
import se.ixtalin.capp.models.business.weather.DayWeatherModel;
import se.ixtalin.capp.models.business.weather.SevenDayWeatherForecastLocalizationModel;
import se.ixtalin.capp.models.business.weather.WeatherCardLocalizationModel;
import se.ixtalin.capp.models.validator.PushBookingEntityValidator;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.offline.filedownloader.FileDownloadManager;
import se.ixtalin.capp.urbanairship.TcAirshipController;
import se.ixtalin.data.api.entity.mapper.bookingpanel.BookingPanelRecentSearchRequestMapper;
import se.ixtalin.data.gson.GsonFactory;
import se.ixtalin.data.repository.DestinationsSearchRepository;
import se.ixtalin.data.repository.RepositoryFactory;

/**
 * Interactor factory, creates all interactors used in the app Interactors
 * expect 2 threads, one for background, one for UI.
 *
 */
@SuppressWarnings("WeakerAccess")
public class InteractorFactory {

    /**
     * Every interactor built below gets these two executors as its first two constructor
     * arguments, background first and main second, even though the fields are declared main first.
     * The use-case methods near the end never pass them on.
     */
    private final MainThreadExecutor mainThreadExecutor;
    private final BackgroundThreadExecutor backgroundThreadExecutor;

    /**
     * repositoryFactory supplies nearly every repository here. bookingRepositoryFactory is built
     * from the BookingApi and supplies only the trip, weather, resort, summary and booking
     * repositories that the use-case methods ask for. Several use cases take a booking repository
     * from each factory, so the two are kept apart.
     */
    private final RepositoryFactory repositoryFactory;
    private final BookingRepositoryFactory bookingRepositoryFactory;

    /**
     * Read only by getAddBookingInteractor, which calls createGson once for each interactor it
     * builds.
     */
    private final GsonFactory gsonFactory;

    /**
     * The parameters take the background executor before the main one, but the assignments below
     * go by name, so that order cannot cross them. The BookingApi is not stored. It is used once
     * to build bookingRepositoryFactory, so every use case made by this factory instance gets its
     * repositories from that single BookingRepositoryFactory.
     */
    public InteractorFactory(@NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                             @NonNull MainThreadExecutor mainThreadExecutor,
                             @NonNull RepositoryFactory repositoryFactory,
                             @NonNull GsonFactory gsonFactory,
                             @NonNull BookingApi api) {
        this.backgroundThreadExecutor = backgroundThreadExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
        this.repositoryFactory = repositoryFactory;
        this.gsonFactory = gsonFactory;
        this.bookingRepositoryFactory = new BookingRepositoryFactory(api);

    }

    /**
     * Passes the personalized-promotions repository and then the localization repository as
     * positional arguments, with the callback last. Each call returns a new interactor, so two
     * callers never share one instance or its callback.
     */
    public PersonalizedPromotionInteractor getPersonalizedPromotionInteractor(PersonalizedPromotionInteractor.Callback callback) {
        return new PersonalizedPromotionInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                this.repositoryFactory.getPersonalizedPromotionsRepository(),
                this.repositoryFactory.getLocalizationRepository(),
                callback
        );
    }

    /**
     * Has the same shape as getPersonalizedPromotionInteractor. Only the first repository differs:
     * here it is the climate-guide repository, followed by the same localization repository
     * getter.
     */
    public ClimateGuideInteractor getClimateGuideInteractor(ClimateGuideInteractor.Callback callback) {
        return new ClimateGuideInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                this.repositoryFactory.getClimateGuideRepository(),
                this.repositoryFactory.getLocalizationRepository(),
                callback
        );
    }

    /**
     * The interactor gets the whole repositoryFactory rather than chosen repositories. The
     * LoginMapper is assembled here from two separate ResponseLinkMapper instances, one passed
     * directly and one inside CreateMemberMapper, plus a ProviderMapper, so the login model and
     * its create-member part each map links with their own instance.
     */
    public LoginModelInteractor getLoginModelInteractor(LoginModelInteractor.Callback callback) {
        return new LoginModelInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory,
                new LoginMapper(
                        new ResponseLinkMapper(),
                        new CreateMemberMapper(new ResponseLinkMapper()),
                        new ProviderMapper()),
                callback
        );
    }

    /**
     * Hands over the whole repositoryFactory together with a features mapper and a trips mapper.
     * The same MyTripsFeaturesMapper type is built again in getMyTripsIconBarInteractor.
     */
    public MyTripsInteractor getMyTripsInteractor(MyTripsInteractor.Callback callback) {
        return new MyTripsInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory,
                new MyTripsFeaturesMapper(),
                new MyTripsMapper(),
                callback
        );
    }

    /**
     * Builds no mappers here. The history interactor receives only the executors, the whole
     * repositoryFactory and the callback.
     */
    public MyTripsHistoryInteractor getMyTripsHistoryInteractor(MyTripsHistoryInteractor.Callback callback) {
        return new MyTripsHistoryInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory,
                callback);
    }

    /**
     * This is the widest interactor in the file: five repositories (localization, features,
     * feedback, local account, booking) and six mappers. One localizationProvider feeds both the
     * feedback and the contact-information localization mappers, so both read texts through the
     * same provider. The contact-information mapper is nested three deep: ContactInformationMapper
     * over ContactInformationPlaceMapper, which wraps a ContactMapper and a LocationMapper.
     */
    public FeedbackInteractor getFeedbackModelInteractor(@NonNull final LocalizationProvider localizationProvider, FeedbackInteractor.Callback callback) {
        return new FeedbackInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getLocalizationRepository(),
                repositoryFactory.getFeaturesRepository(),
                repositoryFactory.getFeedbackRepository(),
                repositoryFactory.getLocalMyAccountRepository(),
                repositoryFactory.getBookingRepository(),
                new ProfileEmailMapper(new ProfileMapper()),
                new FeedbackMapper(new ResponseLinkMapper()),
                new FeedbackLocalizationMapper(localizationProvider),
                new FeedbackFeaturesMapper(),
                new ContactInformationMapper(new ContactInformationPlaceMapper(new ContactMapper(), new LocationMapper())),
                new ContactInformationLocalizationMapper(localizationProvider),
                callback
        );
    }

    /**
     * Uses only the booking repository from repositoryFactory, not the one from
     * bookingRepositoryFactory.
     */
    public GalleryInteractor getGalleryInteractor(GalleryInteractor.Callback callback) {
        return new GalleryInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getBookingRepository(),
                callback
        );
    }

    /**
     * Reads from the booking-preferences repository. The same getter also feeds
     * getPreferredImageUpdateInteractor and getBookingImageInteractor.
     */
    public BookingPreferencesRetrieveInteractor getBookingPreferencesRetrieveInteractor(BookingPreferencesRetrieveInteractor.Callback callback) {
        return new BookingPreferencesRetrieveInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getBookingPreferencesRepository(),
                callback
        );
    }

    /**
     * Calls getFileDownloadManager, so a new FileDownloadManager is made for this interactor
     * alone, and the call needs TcApplication to be ready. It is paired with the same
     * booking-preferences repository getter that getBookingPreferencesRetrieveInteractor uses.
     */
    public PreferredImageUpdateInteractor getPreferredImageUpdateInteractor(PreferredImageUpdateInteractor.Callback callback) {
        return new PreferredImageUpdateInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                getFileDownloadManager(),
                repositoryFactory.getBookingPreferencesRepository(),
                callback
        );
    }

    /**
     * The OfflineStateDelegate is passed through untouched as the last argument, after the
     * callback. The interactor also receives the whole repositoryFactory and a new
     * BookingPanelRootMapper.
     */
    public BookingPanelFormInteractor getBookingPanelFormInteractor(String formId, BookingPanelFormInteractor.Callback callback, OfflineStateDelegate delegate) {
        return new BookingPanelFormInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory,
                new BookingPanelRootMapper(),
                callback,
                delegate
        );
    }


    /**
     * Passes the localization repository first and the features repository second.
     * getFeaturesAndLocalizationsInteractor uses the same order.
     */
    public BookingPanelFilterInteractor getBookingPanelFilterInteractor(BookingPanelFilterInteractor.Callback callback) {
        return new BookingPanelFilterInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getLocalizationRepository(),
                repositoryFactory.getFeaturesRepository(),
                callback
        );
    }

    /**
     * Pairs the selected booking-panel form repository with a BookingPanelRecentSearchMapper.
     * getBookingPanelRecentSearchesInteractor uses the same getter and mapper type too.
     */
    public BookingPanelUpdateRecentSearchInteractor getBookingPanelUpdateRecentSearchInteractor(BookingPanelUpdateRecentSearchInteractor.Callback callback) {
        return new BookingPanelUpdateRecentSearchInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getSelectedBookingPanelFormRepository(),
                new BookingPanelRecentSearchMapper(),
                callback);
    }

    /**
     * Uses the same LinkButtonTabInteractorImpl as getInspirationTabInteractor. Only the first
     * repository differs, the book-trip tab repository here, so a change to that implementation
     * affects both tabs.
     */
    public LinkButtonTabInteractor getBookTripTabInteractor(LinkButtonTabInteractor.Callback callback) {
        return new LinkButtonTabInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getBookTripTabRepository(),
                repositoryFactory.getLocalizationRepository(),
                repositoryFactory.getFeaturesRepository(),
                callback
        );
    }

    /**
     * Mirrors getBookTripTabInteractor with the inspiration tab repository. Localization and
     * features follow in the same order, so both tabs are configured the same way apart from their
     * own tab data.
     */
    public LinkButtonTabInteractor getInspirationTabInteractor(LinkButtonTabInteractor.Callback callback) {
        return new LinkButtonTabInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getInspirationTabRepository(),
                repositoryFactory.getLocalizationRepository(),
                repositoryFactory.getFeaturesRepository(),
                callback
        );
    }

    /**
     * Passes only the localization repository. Callers that also need feature flags use
     * getFeaturesAndLocalizationsInteractor, which adds the features repository after it.
     */
    public LocalizationsInteractor getLocalizationsInteractor(LocalizationsInteractor.Callback callback) {
        return new LocalizationsInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getLocalizationRepository(),
                callback
        );
    }

    /**
     * Passes the localization repository before the features repository, the order shared by the
     * filter and tab interactors above.
     */
    public FeaturesAndLocalizationsInteractor getFeaturesAndLocalizationsInteractor(FeaturesAndLocalizationsInteractor.Callback callback) {
        return new FeaturesAndLocalizationsInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getLocalizationRepository(),
                repositoryFactory.getFeaturesRepository(),
                callback
        );
    }


    /**
     * The search repository is requested from searchType and destinationIds before the interactor
     * is built, so those two inputs are fixed in what this interactor receives. A different search
     * type or destination list means another call to this method.
     */
    public SearchDestinationInteractor getSearchDestinationInteractor(
            String searchType,
            List<String> destinationIds,
            SearchDestinationInteractor.Callback callback) {

        DestinationsSearchRepository destinationsSearchRepository =
                repositoryFactory.getDestinationsSearchRepository(
                        searchType,
                        destinationIds
                );

        return new SearchDestinationsInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                destinationsSearchRepository,
                callback
        );
    }

    /**
     * The key and the LocalizationProvider are passed straight through, together with the whole
     * repositoryFactory. Nothing is mapped here. In the implementation's argument order the
     * callback sits between key and provider, as it does in this method's own parameters.
     */
    public EditProfileFormInteractor getProfileFormInteractor(@NonNull String key,
                                                              @NonNull EditProfileFormInteractor.Callback callback,
                                                              @NonNull LocalizationProvider localizationProvider) {
        return new EditProfileFormInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory,
                key,
                callback,
                localizationProvider
        );
    }

    /**
     * Unlike most methods here, the mappers come from the caller, so the caller decides how
     * LocalizationsModel and each ResortWeatherModel.DayWeather are turned into app models. The
     * factory adds only the executors and repositoryFactory, and moves the callback to the last
     * argument.
     */
    public SevenDayWeatherForecastInteractor getSevenDayWeatherForecastInteractor(
            @NonNull SevenDayWeatherForecastInteractor.Callback callback,
            @NonNull Mapper<LocalizationsModel, SevenDayWeatherForecastLocalizationModel> localizationMapper,
            @NonNull Mapper<ResortWeatherModel.DayWeather, DayWeatherModel> dayWeatherMapper
    ) {
        return new SevenDayWeatherForecastInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory,
                localizationMapper,
                dayWeatherMapper,
                callback
        );
    }

    /**
     * Follows the pattern of getSevenDayWeatherForecastInteractor, but the second caller-supplied
     * mapper works per ResortWeatherModel.DayPart rather than per day. The callback moves last
     * here as well.
     */
    public WeatherCardInteractor getWeatherCardInteractor(
            @NonNull WeatherCardInteractor.Callback callback,
            @NonNull Mapper<LocalizationsModel, WeatherCardLocalizationModel> localizationMapper,
            @NonNull Mapper<ResortWeatherModel.DayPart, DayPartModel> dayPartMapper) {

        return new WeatherCardInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory,
                localizationMapper,
                dayPartMapper,
                callback
        );
    }

    /**
     * The Google Play services CredentialsClient is passed straight through with no mapper. The
     * caller owns the client and its lifetime.
     */
    public SmartLockRetrieveInteractor getSmartLockRetrieveInteractor(
            @NonNull CredentialsClient client,
            @NonNull SmartLockRetrieveInteractor.Callback callback) {

        return new SmartLockRetrieveInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                client,
                callback);
    }

    /**
     * Builds a new SmartLockCredentialsMapper between the client and the callback. This is the
     * only difference in argument shape from getSmartLockRetrieveInteractor.
     */
    @NonNull
    public SmartLockSaveInteractor getSmartLockSaveInteractor(
            @NonNull CredentialsClient client,
            @NonNull SmartLockSaveInteractor.Callback callback) {
        return new SmartLockSaveInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                client,
                new SmartLockCredentialsMapper(),
                callback
        );
    }

    /**
     * analyticsWrapper is marked nullable and passed through as given. The call also builds a
     * FileDownloadManager, so it depends on TcApplication being ready. Errors go through a new
     * TcApiErrorMapper.
     */
    public MyAccountInteractor getMyAccountInteractor(@Nullable AnalyticsWrapper analyticsWrapper, @NonNull MyAccountInteractor.Callback callback) {
        return new MyAccountInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getMyAccountRepository(),
                new TcApiErrorMapper(),
                analyticsWrapper,
                getFileDownloadManager(),
                callback

        );
    }

    /**
     * The URL chooses which create-new-member repository is requested, and a new
     * CreateNewMemberMapper is paired with it.
     */
    @NonNull
    public CreateNewMemberInteractor getCreateNewMemberInteractor(@NonNull String url, @NonNull CreateNewMemberInteractor.Callback callback) {
        return new CreateNewMemberInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getCreateNewMemberRepository(url),
                new CreateNewMemberMapper(),
                callback
        );
    }

    /**
     * Same shape as getCreateNewMemberInteractor: a repository chosen by URL plus its own
     * ResetPasswordMapper, with the callback last.
     */
    @NonNull
    public ResetPasswordInteractor getResetPasswordInteractor(@NonNull String url, @NonNull ResetPasswordInteractor.Callback callback) {
        return new ResetPasswordInteractorImpl(backgroundThreadExecutor, mainThreadExecutor,
                repositoryFactory.getResetPasswordRepository(url), new ResetPasswordMapper(), callback);
    }

    /**
     * The key chooses the email login repository. A ClearBookingsBlacklist is built over the
     * booking repository and handed to the interactor. getAuthenticateWithFacebookInteractor sets
     * up the same pairing.
     */
    public AuthenticateWithEmailInteractor getAuthenticateWithEmailInteractor(@NonNull String key,
                                                                              @NonNull AuthenticateWithEmailInteractor.Callback callback) {
        return new AuthenticateWithEmailInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getEmailLoginRepository(key),
                new EmailAuthMapper(),
                new ClearBookingsBlacklist(repositoryFactory.getBookingRepository()),
                callback

        );
    }

    /**
     * Mirrors the email method, but uses a TcApiErrorMapper where that one uses an
     * EmailAuthMapper. The key picks the Facebook login repository, and a new
     * ClearBookingsBlacklist wraps the booking repository.
     */
    public AuthenticateWithFacebookInteractor getAuthenticateWithFacebookInteractor(@NonNull String key,
                                                                                    @NonNull AuthenticateWithFacebookInteractor.Callback callback) {
        return new AuthenticateWithFacebookInteractorImpl(backgroundThreadExecutor, mainThreadExecutor,
                repositoryFactory.getFacebookLoginRepository(key), new TcApiErrorMapper(), new ClearBookingsBlacklist(repositoryFactory.getBookingRepository()), callback);
    }

    /**
     * Uses getMyAccountRepository, not getLocalMyAccountRepository, paired with a plain
     * ProfileMapper.
     */
    public ProfileInteractor getProfileInteractor(ProfileInteractor.Callback callback) {
        return new ProfileInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                this.repositoryFactory.getMyAccountRepository(),
                new ProfileMapper(),
                callback

        );
    }

    /**
     * Combines the key-specific update repository with the local account repository. It then adds
     * two file objects: the application's OfflineFilesManager, and a FileDownloadManager that
     * getFileDownloadManager builds over a second getOfflineFilesManager call. Both go through
     * TcApplication, so the application must be ready first.
     */
    public ProfileUpdateInteractor getProfileUpdateInteractor(@NonNull String key, ProfileUpdateInteractor.Callback callback) {
        return new ProfileUpdateInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                this.repositoryFactory.getProfileUpdateRepository(key),
                this.repositoryFactory.getLocalMyAccountRepository(),
                new ProfileUpdateEntityMapper(),
                getOfflineFilesManager(),
                getFileDownloadManager(),
                callback
        );
    }

    /**
     * Two WishlistUseCase objects are built from the same two repository getters and differ only
     * in the boolean flag: false for the one named local, true for the one named network. In this
     * constructor the callback comes before both use cases, so their positions must be kept when
     * editing.
     */
    public GetWishListInteractor getWishListInteractor(@Nullable GetWishListInteractor.Callback callback) {
        WishlistUseCase localWishlistUseCase = new WishlistUseCase(repositoryFactory.getWishListRepository(),
                repositoryFactory.getLocalMyAccountRepository(),
                false);

        WishlistUseCase networkWishlistUseCase = new WishlistUseCase(repositoryFactory.getWishListRepository(),
                this.repositoryFactory.getLocalMyAccountRepository(),
                true);
        return new GetWishListInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory,
                callback,
                localWishlistUseCase,
                networkWishlistUseCase,
                new WishListMapper()
        );
    }

    /**
     * Receives the whole repositoryFactory and its own WishListMapper. The callback is marked
     * nullable and passed through as given.
     */
    public DeleteWishListHotelsInteractor getDeleteWishListInteractor(@Nullable DeleteWishListHotelsInteractor.Callback callback) {
        return new DeleteWishListHotelInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                this.repositoryFactory,
                new WishListMapper(),
                callback
        );
    }

    /**
     * Uses the compact form: executors, the whole repositoryFactory and the callback, with no
     * mappers built here.
     */
    public BoardingPassInteractor getBoardingPassInteractor(BoardingPassInteractor.Callback callback) {
        return new BoardingPassInteractorImpl(backgroundThreadExecutor, mainThreadExecutor, repositoryFactory, callback);
    }

    /**
     * Same compact shape as getBoardingPassInteractor. The interactor picks its repositories from
     * the factory itself.
     */
    public BoldChatInteractor getBoldChatInteractor(BoldChatInteractor.Callback callback) {
        return new BoldChatInteractorImpl(backgroundThreadExecutor, mainThreadExecutor, repositoryFactory, callback);
    }

    /**
     * Takes no callback. It pairs the application's OfflineFilesManager, which requires
     * TcApplication to be ready, with the booking-preferences repository.
     */
    public BookingImageInteractor getBookingImageInteractor() {
        return new BookingImageInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                getOfflineFilesManager(),
                repositoryFactory.getBookingPreferencesRepository());
    }

    /**
     * ExcursionMapper is composed here from a FactMapper and an ExcursionPeriodMapper over an
     * ExcursionPassengerMapper. The same composition is built again in
     * getBookedExcursionInteractor and getExcursionsCardInteractor, so a change to it must be
     * repeated in all three.
     */
    public ExcursionsInteractor getExcursionsInteractor(@NonNull LocalizationProvider localizationProvider, @NonNull ExcursionsInteractor.Callback callback) {
        return new ExcursionsInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getBookingRepository(),
                new ExcursionMapper(
                        new FactMapper(),
                        new ExcursionPeriodMapper(new ExcursionPassengerMapper())
                ),
                new ExcursionLocalizationMapper(localizationProvider),
                callback
        );
    }

    /**
     * Matches getExcursionsInteractor argument for argument. Only the localization mapper type
     * differs: BookedExcursionLocalizationsMapper here.
     */
    public BookedExcursionInteractor getBookedExcursionInteractor(@NonNull LocalizationProvider localizationProvider, @NonNull BookedExcursionInteractor.Callback callback) {
        return new BookedExcursionInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getBookingRepository(),
                new ExcursionMapper(
                        new FactMapper(),
                        new ExcursionPeriodMapper(new ExcursionPassengerMapper())
                ),
                new BookedExcursionLocalizationsMapper(localizationProvider),
                callback
        );
    }

    /**
     * Unlike the other excursion methods, this one takes the localization repository before the
     * booking repository. It also gets only the ExcursionPeriodMapper chain instead of the full
     * ExcursionMapper.
     */
    public BookableExcursionInteractor getBookableExcursionInteractor(@NonNull LocalizationProvider localizationProvider, @NonNull BookableExcursionInteractor.Callback callback) {
        return new BookableExcursionInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getLocalizationRepository(),
                repositoryFactory.getBookingRepository(),
                new BookExcursionLocalizationsMapper(localizationProvider),
                new ExcursionPeriodMapper(new ExcursionPassengerMapper()),
                callback
        );
    }

    /**
     * The API comes from TcApplication.getApp().getApi(), not from the BookingApi given to the
     * constructor, so this call needs the application object ready.
     */
    public BookExcursionInteractor getBookExcursionInteractor(@NonNull BookExcursionInteractor.Callback callback) {
        return new BookExcursionInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                TcApplication.getApp().getApi(),
                repositoryFactory.getBookingRepository(),
                callback
        );
    }

    /**
     * The argument order is booking repository, localization repository, localization mapper, then
     * ExcursionMapper. ExcursionsInteractorImpl takes the ExcursionMapper before the localization
     * mapper, so the two must not be edited as if they matched.
     */
    public ExcursionsCardInteractor getExcursionsCardInteractor(@NonNull LocalizationProvider localizationProvider, @NonNull ExcursionsCardInteractor.Callback callback) {
        return new ExcursionsCardInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getBookingRepository(),
                repositoryFactory.getLocalizationRepository(),
                new ExcursionLocalizationMapper(localizationProvider),
                new ExcursionMapper(
                        new FactMapper(),
                        new ExcursionPeriodMapper(new ExcursionPassengerMapper())
                ),
                callback
        );
    }

    /**
     * A new FileDownloadManager is made on every call. It is built over the application's
     * OfflineFilesManager and IxtaLin API, so every call needs the application object to be
     * ready.
     */
    @NonNull
    private FileDownloadManager getFileDownloadManager() {
        // Java evaluates arguments left to right, so the OfflineFilesManager is fetched before the
        // IxtaLin API. Both come from TcApplication.getApp().
        return new FileDownloadManager(getOfflineFilesManager(), TcApplication.getApp().getIxtaLinApi());
    }

    /**
     * Reads the manager from the application on every call instead of caching it in a field. Its
     * callers are getProfileUpdateInteractor, getBookingImageInteractor and
     * getFileDownloadManager.
     */
    @NonNull
    private OfflineFilesManager getOfflineFilesManager() {
        return TcApplication.getApp().getOfflineFilesManager();
    }

    /**
     * The booking request mapper is built around a new PushBookingEntityValidator, so push booking
     * entities pass through that validator inside the mapper.
     */
    public PushUpdateDeviceInteractor getPushInteractor(PushUpdateDeviceInteractor.Callback callback) {
        return new PushUpdateDeviceInteractorImpl(backgroundThreadExecutor, mainThreadExecutor, repositoryFactory,
                new PushUpdateDeviceBookingRequestMapper(new PushBookingEntityValidator()), callback);
    }

    /**
     * Compact shape: executors, the whole repositoryFactory and the callback.
     */
    public MobileKeysInviteInteractor getMobileKeysInviteInteractor(MobileKeysInviteInteractor.Callback callback) {
        return new MobileKeysInviteInteractorImpl(backgroundThreadExecutor, mainThreadExecutor, repositoryFactory
                , callback);
    }

    /**
     * Same compact shape as the invite interactor, with the callback last.
     */
    public MobileKeysUpdateDeviceInteractor getMobileKeysUpdateDeviceInteractor(MobileKeysUpdateDeviceInteractor.Callback callback) {
        return new MobileKeysUpdateDeviceInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory,
                callback);
    }

    /**
     * Unlike its two mobile-keys siblings, this interactor takes no callback, only the executors
     * and the whole repositoryFactory.
     */
    public MobileKeysOptedInInteractor getMobileKeysOptedInInteractor() {
        return new MobileKeysOptedInInteractorImpl(backgroundThreadExecutor, mainThreadExecutor, repositoryFactory);
    }


    /**
     * Needs only the send-feedback repository. Unlike getFeedbackModelInteractor, it builds no
     * mappers and reads no localizations.
     */
    public SendFeedbackInteractor getSendFeedbackInteractor(SendFeedbackInteractor.Callback callback) {
        return new SendFeedbackInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getSendFeedbackRepository(),
                callback
        );
    }

    /**
     * The callback comes first in this method's parameters, but the implementation takes it last.
     * ResortMapper and a ResortLocalizationMapper over the provider sit between them.
     */
    public ResortInteractor getResortInteractor(ResortInteractor.Callback callback, @NonNull LocalizationProvider localizationProvider) {
        return new ResortInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory,
                new ResortMapper(),
                new ResortLocalizationMapper(localizationProvider),
                callback
        );
    }

    /**
     * BookingDetailsMapper is built from a PassengerMapper and a LinkMapper. The localization
     * mapper gets the provider, which is not null-checked here.
     */
    public BookingDetailsInteractor getBookingDetailsInteractor(LocalizationProvider localizationProvider, BookingDetailsInteractor.Callback callback) {
        return new BookingDetailsInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getBookingRepository(),
                repositoryFactory.getLocalizationRepository(),
                new BookingDetailsLocalizationMapper(localizationProvider),
                new BookingDetailsMapper(new PassengerMapper(), new LinkMapper()),
                callback
        );
    }

    /**
     * Combines the features and remote-config repositories with the formKey, so each interactor is
     * bound to one booking-panel form.
     */
    public BookingPanelRecentSearchFeatureInteractor getBookingPanelRecentSearchFeatureInteractor(@NonNull String formKey, @NonNull BookingPanelRecentSearchFeatureInteractor.Callback callback) {

        return new BookingPanelRecentSearchFeatureInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getFeaturesRepository(),
                repositoryFactory.getRemoteConfigRepository(),
                formKey,
                callback);
    }


    /**
     * Uses two form repositories: the selected-form one and the one for formKey. The request
     * mapper comes from the data layer and the recent-search mapper from the business layer. The
     * localization repository and provider are passed raw, not wrapped in a mapper.
     */
    public BookingPanelRecentSearchesInteractor getBookingPanelRecentSearchesInteractor(@NonNull String formKey, @NonNull LocalizationProvider localizationProvider, @NonNull BookingPanelRecentSearchesInteractor.Callback callback) {

        return new BookingPanelRecentSearchesInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getSelectedBookingPanelFormRepository(),
                repositoryFactory.getBookingPanelFormRepository(formKey),
                new BookingPanelRecentSearchRequestMapper(),
                new BookingPanelRecentSearchMapper(),
                repositoryFactory.getLocalizationRepository(),
                localizationProvider,
                callback);
    }


    /**
     * Passes four repositories in this order: search root, localization, features, search query.
     * The localization mapper is built over the provider.
     */
    public AlgoliaSearchInteractor getAlgoliaSearchInteractor(LocalizationProvider localizationProvider, AlgoliaSearchInteractor.Callback callback) {
        return new AlgoliaSearchInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                this.repositoryFactory.getAlgoliaSearchRootRespository(),
                this.repositoryFactory.getLocalizationRepository(),
                this.repositoryFactory.getFeaturesRepository(),
                this.repositoryFactory.getAlgoliaSearchQueryRespository(),
                new AlgoliaSearchLocalizationMapper(localizationProvider),
                callback);
    }

    /**
     * Needs only the paged search repository and the features repository. No localization source
     * is passed.
     */
    public AlgoliaPagedSearchInteractor getAlgoliaPagedSearchInteractor(AlgoliaPagedSearchInteractor.Callback callback) {
        return new AlgoliaPagedSearchInteractorImpl(
                this.backgroundThreadExecutor,
                this.mainThreadExecutor,
                this.repositoryFactory.getAlgoliaPagedSearchRepository(),
                this.repositoryFactory.getFeaturesRepository(),
                callback);
    }

    /**
     * Combines the localization, my-trips model and my-account repositories. AddBookedTripMapper
     * gets the provider directly.
     */
    public AddBookedTripFormInteractor getAddBookedTripFormInteractor(@NonNull LocalizationProvider localizationProvider,
                                                                      @NonNull AddBookedTripFormInteractor.Callback callback) {
        return new AddBookedTripFormInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getLocalizationRepository(),
                repositoryFactory.getMyTripsModelRepository(),
                repositoryFactory.getMyAccountRepository(),
                new AddBookedTripMapper(localizationProvider),
                callback
        );
    }

    /**
     * The validation repository is requested for one bookingId. The same ErrorCardMapper
     * composition, a ResponseLinkMapper plus an AnalyticsMapper, is built again in
     * getAddBookingInteractor.
     */
    public ValidateBookingInteractor getValidateBookingInteractor(@NonNull String bookingId,
                                                                  @NonNull LocalizationProvider localizationProvider,
                                                                  @NonNull ValidateBookingInteractor.Callback callback) {
        return new ValidateBookingInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getLocalizationRepository(),
                repositoryFactory.getValidateBookingRepository(bookingId),
                new ErrorCardMapper(new ResponseLinkMapper(), new AnalyticsMapper()),
                localizationProvider,
                callback);
    }

    /**
     * Pairs the local account repository with a LinkMapper. The callback is marked nullable and
     * passed through as given.
     */
    public GetAccountBookingUrlsInteractor getAccountBookingUrlsInteractor(@Nullable final GetAccountBookingUrlsInteractor.Callback callback) {
        return new GetAccountBookingUrlsInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getLocalMyAccountRepository(),
                new LinkMapper(),
                callback
        );
    }

    /**
     * The only method that uses gsonFactory. Each call gets a Gson from createGson, next to the
     * localization repository and an ErrorCardMapper.
     */
    public AddBookingInteractor getAddBookingInteractor(@NonNull LocalizationProvider localizationProvider,
                                                        AddBookingInteractor.Callback callback) {

        return new AddBookingInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getLocalizationRepository(),
                new ErrorCardMapper(new ResponseLinkMapper(), new AnalyticsMapper()),
                gsonFactory.createGson(),
                localizationProvider,
                callback);
    }

    /**
     * The interactor receives the GetBookableExtras use case rather than repositories. That use
     * case reads the bookable-extras, features and localization repositories plus the provider.
     */
    public BookableExtrasInteractor getBookableExtrasInteractor(@NonNull LocalizationProvider localizationProvider,
                                                                @NonNull BookableExtrasInteractor.Callback callback) {
        GetBookableExtras getBookableExtras = new GetBookableExtras(
                repositoryFactory.getBookableExtrasRepository(),
                repositoryFactory.getFeaturesRepository(),
                repositoryFactory.getLocalizationRepository(),
                localizationProvider);

        return new BookableExtrasInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                getBookableExtras,
                callback
        );
    }

    /**
     * Uses the dismissed-onboarding-slides repository. getUserOnboardingInteractor also receives
     * that repository through the same getter.
     */
    public DismissUserOnboardingInteractor getDismissUserOnboardingInteractor(@Nullable DismissUserOnboardingInteractor.Callback callback) {
        return new DismissUserOnboardingInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getDismissedOnboardingSlidesRepository(),
                callback
        );
    }

    /**
     * Builds its own GetBookableExtras, identical to the one in getBookableExtrasInteractor, plus
     * a GetBookableExtrasCard over the features and localization repositories and the provider.
     * Here the callback is passed third, before the two use cases.
     */
    public BookableExtrasCardInteractor getBookableExtraCardInteractor(@NonNull LocalizationProvider localizationProvider,
                                                                       @NonNull BookableExtrasCardInteractor.Callback callback) {
        GetBookableExtras getBookableExtras = new GetBookableExtras(
                repositoryFactory.getBookableExtrasRepository(),
                repositoryFactory.getFeaturesRepository(),
                repositoryFactory.getLocalizationRepository(),
                localizationProvider);

        GetBookableExtrasCard getBookableExtrasCard = new GetBookableExtrasCard(
                repositoryFactory.getFeaturesRepository(),
                repositoryFactory.getLocalizationRepository(),
                localizationProvider
        );

        return new BookableExtrasCardInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                callback,
                getBookableExtras,
                getBookableExtrasCard
        );
    }

    public AnalyticsContainerInteractor getAnalyticsContainerInteractor(@NonNull String key,
                                                                        @RawRes int raw,
                                                                        @NonNull AnalyticsContainerInteractor.Callback callback) {
        return new AnalyticsContainerInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getAnalyticsContainerRepository(key, raw),
                callback);
    }

    /**
     * Builds two analytics use cases, then hands them to the log interactor with the container
     * repository and the BravirexController. Any change to the base or trip mapping therefore goes
     * through the use cases built below.
     */
    public AnalyticsLogInteractor getAnalyticsLogInteractor(@NonNull AnalyticsDataProvider provider,
                                                            @NonNull String key,
                                                            @RawRes int raw,
                                                            @NonNull BravirexController bravirexController,
                                                            @NonNull AnalyticsLogInteractor.Callback callback) {

        // GABaseMapper combines the caller's provider with a ProfileGABaseMapper and a
        // BookingGABaseMapper. The booking mapper gets its own CurrentDateProvider. The use case
        // reads both the booking repository and the local account repository.
        GetAnalyticsBaseData getAnalyticsBaseData = new GetAnalyticsBaseData(
                new GABaseMapper(provider, new ProfileGABaseMapper(), new BookingGABaseMapper(new CurrentDateProvider())),
                repositoryFactory.getBookingRepository(),
                repositoryFactory.getLocalMyAccountRepository()
        );
        // Trip data needs only the booking repository and a new GATripMapper.
        GetAnalyticsTripData getAnalyticsTripData = new GetAnalyticsTripData(
                repositoryFactory.getBookingRepository(),
                new GATripMapper()
        );

        // The container repository is requested through the same getter, with the same key and raw
        // arguments, that getAnalyticsContainerInteractor uses.
        return new AnalyticsLogInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                getAnalyticsBaseData,
                getAnalyticsTripData,
                repositoryFactory.getAnalyticsContainerRepository(key, raw),
                bravirexController,
                callback);
    }

    /**
     * Both parameters are marked nullable and are passed on as given. The provider goes into
     * UserOnboardingLocalizationMapper. The slides mapper nests a per-slide mapper over a
     * ResponseLinkMapper.
     */
    public GetUserOnboardingInteractor getUserOnboardingInteractor(@Nullable LocalizationProvider localizationProvider,
                                                                   @Nullable GetUserOnboardingInteractor.Callback callback) {
        return new GetUserOnboardingInteractorImpl(
                backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getFeaturesRepository(),
                repositoryFactory.getLocalizationRepository(),
                repositoryFactory.getDismissedOnboardingSlidesRepository(),
                repositoryFactory.getGetUserOnboardingRepository(),
                new UserOnboardingSlidesMapper(new UserOnboardingSlideMapper(new ResponseLinkMapper())),
                new UserOnboardingFeaturesMapper(),
                new UserOnboardingLocalizationMapper(localizationProvider),
                callback);
    }

    /**
     * Delegates to getTripUseCase, so interactor callers and direct use-case callers get a
     * TripUseCase built the same way.
     */
    public TripInteractor getTripInteractor(TripInteractor.Callback callback, LocalizationProvider localizationProvider) {
        TripUseCase tripUseCase = getTripUseCase(localizationProvider);
        return new TripInteractorImpl(backgroundThreadExecutor, mainThreadExecutor, tripUseCase, callback);
    }

    /**
     * The trip repository comes from bookingRepositoryFactory and is built with the provider. The
     * booking and localization repositories come from repositoryFactory, and a new
     * CurrentDateProvider is added.
     */
    public TripUseCase getTripUseCase(LocalizationProvider localizationProvider) {
        return new TripUseCase(
                bookingRepositoryFactory.getTripRepository(localizationProvider),
                repositoryFactory.getBookingRepository(),
                repositoryFactory.getLocalizationRepository(),
                new CurrentDateProvider(),
                localizationProvider
        );
    }

    /**
     * Has no executors and no localization. The use case wraps only the weather repository from
     * bookingRepositoryFactory.
     */
    public WeatherUseCase getWeatherUseCase() {
        return new WeatherUseCase(bookingRepositoryFactory.getWeatherRepository());
    }

    /**
     * Passes both booking repositories, repositoryFactory's first, then the resort repository,
     * then localization and the provider.
     */
    public RetrieveWeatherConfigUseCase getRetrieveWeatherConfigUseCase(LocalizationProvider localizationProvider) {
        return new RetrieveWeatherConfigUseCase(
                repositoryFactory.getBookingRepository(),
                bookingRepositoryFactory.getBookingRepository(),
                bookingRepositoryFactory.getResortRepository(),
                repositoryFactory.getLocalizationRepository(),
                localizationProvider
        );
    }

    /**
     * Passes the two booking repositories in the order used throughout this file:
     * repositoryFactory's first, bookingRepositoryFactory's second.
     */
    public SummaryConfigUseCase getSummaryConfigUseCase() {
        return new SummaryConfigUseCase(
                repositoryFactory.getBookingRepository(),
                bookingRepositoryFactory.getBookingRepository()
        );
    }

    /**
     * Builds its localization source through getLocalizationUseCase rather than passing the raw
     * localization repository.
     */
    public SummaryUseCase getSummaryUseCase(LocalizationProvider localizationProvider) {
        return new SummaryUseCase(
                bookingRepositoryFactory.getSummaryRepository(),
                getLocalizationUseCase(localizationProvider)
        );
    }

    /**
     * Like getSummaryUseCase, it gets localization through getLocalizationUseCase. It also takes
     * both booking repositories in the usual order.
     */
    public PaymentUseCase getPaymentUseCase(LocalizationProvider localizationProvider) {
        return new PaymentUseCase(
                repositoryFactory.getBookingRepository(),
                bookingRepositoryFactory.getBookingRepository(),
                getLocalizationUseCase(localizationProvider)
        );
    }

    /**
     * Unlike payment and summary, this use case takes the raw localization repository and the
     * provider separately, not a LocalizationsUseCase.
     */
    public FlightUseCase getFlightUseCase(LocalizationProvider localizationProvider) {
        return new FlightUseCase(
                repositoryFactory.getBookingRepository(),
                bookingRepositoryFactory.getBookingRepository(),
                repositoryFactory.getLocalizationRepository(),
                localizationProvider
        );
    }

    /**
     * Wraps only the features repository.
     */
    public WebFeaturesUseCase getFeaturesWebUseCase() {
        return new WebFeaturesUseCase(
                repositoryFactory.getFeaturesRepository()
        );
    }

    /**
     * Shared builder for getSummaryUseCase, getPaymentUseCase and getTripCountDownUseCase. Each
     * call makes a new LocalizationsUseCase, so those use cases do not share one instance.
     */
    public LocalizationsUseCase getLocalizationUseCase(LocalizationProvider localizationProvider) {
        return new LocalizationsUseCase(
                repositoryFactory.getLocalizationRepository(),
                localizationProvider
        );
    }

    /**
     * KillSwitchesMapper wraps a KillSwitchPopupMapper. getDismissKillSwitchesInteractor uses the
     * same repository getter.
     */
    public GetKillSwitchesInteractor getKillSwitchesInteractor(@Nullable GetKillSwitchesInteractor.Callback callback) {
        return new GetKillSwitchesInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                this.repositoryFactory.getKillSwitchRepository(),
                new KillSwitchesMapper(new KillSwitchPopupMapper()),
                callback
        );
    }

    /**
     * Uses the same kill-switch repository getter as getKillSwitchesInteractor, with no mapper.
     */
    public DismissKillSwitchesInteractor getDismissKillSwitchesInteractor(@Nullable DismissKillSwitchesInteractor.Callback callback) {
        return new DismissKillSwitchesInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                this.repositoryFactory.getKillSwitchRepository(),
                callback
        );
    }

    /**
     * Builds the same local and network WishlistUseCase pair as getWishListInteractor. The
     * airshipController is marked nullable and passed on as given, and a new CurrentDateProvider
     * is added.
     */
    public MyTripsIconBarInteractor getMyTripsIconBarInteractor(@NonNull LocalizationProvider localizationProvider,
                                                                @Nullable TcAirshipController airshipController,
                                                                @NonNull MyTripsIconBarInteractor.Callback callback) {
        WishlistUseCase localWishlistUseCase = new WishlistUseCase(repositoryFactory.getWishListRepository(),
                repositoryFactory.getLocalMyAccountRepository(),
                false);

        WishlistUseCase networkWishlistUseCase = new WishlistUseCase(repositoryFactory.getWishListRepository(),
                this.repositoryFactory.getLocalMyAccountRepository(),
                true);
        return new MyTripsIconBarInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory,
                new MyTripsFeaturesMapper(),
                new MyTripsIconBarLocalizationsMapper(localizationProvider),
                airshipController,
                new CurrentDateProvider(),
                localWishlistUseCase,
                networkWishlistUseCase,
                callback
        );
    }

    /**
     * Gives the localization repository and a MessageCenterMapper built over the provider.
     */
    public MessageCenterInteractor getMessageCenterInteractor(@NonNull LocalizationProvider localizationProvider,
                                                              @NonNull MessageCenterInteractor.Callback callback) {
        return new MessageCenterInteractorImpl(backgroundThreadExecutor,
                mainThreadExecutor,
                repositoryFactory.getLocalizationRepository(),
                new MessageCenterMapper(localizationProvider),
                callback);
    }

    /**
     * Combines the two booking repositories in the usual order. getTripCountDownUseCase reuses
     * this method.
     */
    public BookingUseCase getBookingUseCase() {
        return new BookingUseCase(
                repositoryFactory.getBookingRepository(),
                bookingRepositoryFactory.getBookingRepository()
        );
    }

    /**
     * Composes getLocalizationUseCase and getBookingUseCase, so changes to either of those methods
     * also change what this use case receives.
     */
    public TripCountDownUseCase getTripCountDownUseCase(LocalizationProvider localizationProvider) {
        return new TripCountDownUseCase(
                getLocalizationUseCase(localizationProvider),
                getBookingUseCase()
        );
    }
}
