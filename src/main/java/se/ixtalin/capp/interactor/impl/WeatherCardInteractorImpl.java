/*
 * Builds a weather card model for one resort of a booking and posts it, or an exception, to the
 * callback on the main thread. execute(bookingNumber, resortCode, forceReload) stores its
 * arguments in fields that run() reads; the parameterless execute() throws. run() first loads
 * features and localizations locally. It then waits up to five seconds on a latch for the booking
 * repository to report its data loaded. Next it gets the booking, from the network when
 * forceReload is set and a main passenger exists, otherwise from the local copy. Because booking
 * loading goes through listener callbacks, the final post may be issued from whatever thread the
 * network helper calls back on.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.Passenger;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capi.models.booking.resort.ResortWeatherModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capi.models.features.LastUpdatedFeaturesModel;
import se.ixtalin.capi.models.features.WeatherFeaturesModel;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.booking.LoadBookingHelper;
import se.ixtalin.capp.interactor.WeatherCardInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.appstate.AppState;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.weather.DayPartModel;
import se.ixtalin.capp.models.business.weather.WeatherCardLocalizationModel;
import se.ixtalin.capp.models.business.weather.WeatherCardModel;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherUtils;
import se.ixtalin.data.repository.BookingRepository;
import se.ixtalin.data.repository.RepositoryFactory;

public class WeatherCardInteractorImpl extends BaseInteractor implements WeatherCardInteractor {
    /**
     * This is the count of day parts requested from WeatherUtils together with the current date.
     * The card therefore holds at most four mapped periods.
     */
    private static final int COUNT_PERIODS = 4;

    private Mapper<ResortWeatherModel.DayPart, DayPartModel> mapper;
    private final WeatherCardInteractor.Callback callback;
    private final Mapper<LocalizationsModel, WeatherCardLocalizationModel> localizationMapper;
    private final RepositoryFactory repositoryFactory;
    private String bookingNumber;
    private boolean forceReload;
    /**
     * initLatch recreates this at the start of every run(). Each run waits on a fresh count of
     * one, which the ensureLoadedData callback releases.
     */
    private CountDownLatch latch;
    private String resortCode;

    public WeatherCardInteractorImpl(
            @NonNull BackgroundThreadExecutor backgroundThreadExecutor,
            @NonNull MainThreadExecutor mainThreadExecutor,
            @NonNull RepositoryFactory repositoryFactory,
            @NonNull Mapper<LocalizationsModel, WeatherCardLocalizationModel> localizationMapper,
            @NonNull Mapper<ResortWeatherModel.DayPart, DayPartModel> mapper,
            @NonNull WeatherCardInteractor.Callback callback)
    {
        super(backgroundThreadExecutor, mainThreadExecutor);

        this.repositoryFactory = repositoryFactory;
        this.mapper = mapper;
        this.callback = callback;
        this.localizationMapper = localizationMapper;
    }

    private void initLatch() {
        this.latch = new CountDownLatch(1);
    }

    @Override
    public void execute(@NonNull String bookingNumber, @Nullable String resortCode, boolean forceReload) {
        this.forceReload = forceReload;
        this.bookingNumber = bookingNumber;
        this.resortCode = resortCode;
        super.execute();
    }

    @Override
    public void execute() {
        throw new RuntimeException("Overridden 'execute()' method with params should be called!");
    }

    @Override
    public void run() {
        WeatherCardLocalizationModel cardLocalizations;

        // This must happen before ensureLoadedData is called, because that method's completion
        // callback counts this latch down.
        initLatch();

        try {
            FeaturesModel features = loadLocally(repositoryFactory.getFeaturesRepository());
            LocalizationsModel localizations = loadLocally(repositoryFactory.getLocalizationRepository());

            if (localizations == null || features == null) {
                // Without this data no card can be built, so the failure callback is posted.
                postFail(new RuntimeException("Essential data is not loaded"));
                return;
            }

            cardLocalizations = localizationMapper.map(localizations);
            // Cancellation is checked only at these points. Once loadBooking starts, postSuccess
            // and postFail deliver without consulting isCanceled.
            if (isCanceled) return;

            // Ensure loaded
            BookingRepository bookingRepository = repositoryFactory.getBookingRepository();
            bookingRepository.ensureLoadedData(
                    () -> latch.countDown());

            // The wait lasts at most five seconds. A timeout is not told apart from a release, so
            // after five seconds the run goes on with whatever the repository holds.
            latch.await(5, TimeUnit.SECONDS);
            if (isCanceled) return;

            loadBooking(forceReload, bookingRepository, (booking) -> {
                if (booking == null) {
                    // Reported from inside the listener, on whichever thread invokes it.
                    postFail(new RuntimeException("BookingModel not loaded " + (forceReload ? "from network" : "locally") + ". Booking num: " + bookingNumber));
                    return;
                }

                Date currentDate = new Date();
                // The resort is looked up by a code that may be null. A missing resort or missing
                // weather gives an empty period list and a null resort name, not a failure.
                ResortModel resort = booking.getResort(resortCode);
                List<DayPartModel> weatherResortPeriods;
                if (resort != null && resort.getWeather() != null) {
                    List<ResortWeatherModel.DayWeather> weatherList = resort.getWeather().getExtendedWeatherForecast();
                    weatherResortPeriods = mapper.mapList(WeatherUtils.getCurrentDayParts(currentDate, COUNT_PERIODS, weatherList));
                } else {
                    weatherResortPeriods = new ArrayList<>();
                }

                // Missing feature sections are replaced with default instances so the getters
                // below return their defaults. This writes into the features object that was
                // loaded locally.
                if (features.lastUpdated == null) {
                    features.lastUpdated = new LastUpdatedFeaturesModel();
                }

                if (features.weatherFeaturesModel == null) {
                    features.weatherFeaturesModel = new WeatherFeaturesModel();
                }

                int resortBarMinutes = features.weatherFeaturesModel.getRefreshBarMinutes();
                int refreshButtonDelay = features.lastUpdated.getRefreshButtonDelayMinutes();

                // The saved date comes from whichever booking reached the listener, local or
                // network.
                WeatherCardModel model = new WeatherCardModel(
                        booking.getSavedDate(),
                        resort != null ? resort.getName() : null,
                        resortBarMinutes, refreshButtonDelay,
                        cardLocalizations,
                        weatherResortPeriods
                );
                postSuccess(model);
            });
        }
        catch (InterruptedException ie) {
            postFail(ie);
        }
        catch (IOException ie) {
            postFail(ie);
        }
    }

    /**
     * The result is returned through the listener rather than as a value. Without a forced reload
     * the listener fires synchronously with the local booking; otherwise it fires when the network
     * load completes. If the network yields null, the local booking is used instead, so null
     * reaches the listener only when no local booking exists or no reload is attempted.
     */
    private void loadBooking(boolean forceReload,
                             BookingRepository bookingRepository,
                             @NonNull BookingLoadingListener listener)
    {
        BookingModel booking = bookingRepository.getBooking(bookingNumber);

        // A network reload needs both an existing local booking and a main passenger. Otherwise
        // the local result, possibly null, is passed on as is.
        if (booking != null && forceReload) {
            Passenger passenger = booking.getMainPassenger();
            if (passenger != null) {
                String firstName = passenger.getFirstName();
                String lastName = passenger.getLastName();

                String selfUri = booking.getSelfUri();
                loadBookingFromNetwork(selfUri, (networkBooking) -> {
                    listener.onLoaded(networkBooking != null ? networkBooking : booking);
                });
                return;
            }
        }

        listener.onLoaded(booking);
    }

    private void loadBookingFromNetwork(@Nullable String selfUri, @NonNull BookingLoadingListener listener) {
        // The helper and app state come from the application singleton. If either is missing, the
        // load reports null at once, and loadBooking then falls back to the local booking.
        LoadBookingHelper loadBookingHelper = TcApplication.getApp().getLoadBookingHelperInstance();
        AppState appState = TcApplication.getApp().getAppState();
        if (loadBookingHelper == null || appState == null) {
            listener.onLoaded(null);
            return;
        }

        loadBookingHelper.setSaveStrategy(LoadBookingHelper.SaveStrategy.WaitForSave);
        loadBookingHelper.loadSpecificBooking(selfUri, false, (e) -> {
            // On success, the fresh booking is read back from the booking manager by number. An
            // error or a missing manager yields null instead.
            if (e == null && TcApplication.getApp().getBookingManager() != null) {
                listener.onLoaded(TcApplication.getApp().getBookingManager().getBookingModel(bookingNumber));
            }
            else {
                listener.onLoaded(null);
            }
        });
    }

    private void postSuccess(@NonNull WeatherCardModel data) {
        executeOnMainThread(() -> {
            callback.onWeatherDataLoadCompleted(data);
        });
    }

    private void postFail(Exception ex) {
        executeOnMainThread(() -> {
            callback.onWeatherDataLoadFailed(ex);
        });
    }

    /**
     * This lets loadBooking deliver its result through the same path whether it arrives
     * synchronously or after a network callback.
     */
    private interface BookingLoadingListener {
        void onLoaded(@Nullable BookingModel booking);
    }
}
