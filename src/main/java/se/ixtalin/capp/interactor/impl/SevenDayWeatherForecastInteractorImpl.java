/*
 * Loads a seven-day weather forecast for one resort of a booking. Callers must use the
 * three-argument execute, which stores the booking number, resort code and reload flag; the plain
 * execute() throws. run() posts localizations and features first, then waits up to five seconds
 * for booking data. It gets the booking locally, or from the network when a reload is forced,
 * falling back to the local copy. The resort's extended forecast is mapped and posted with the
 * booking's saved date, and failures go to onDataLoadFailed on the main thread.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capi.models.booking.resort.ResortWeatherModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.booking.LoadBookingHelper;
import se.ixtalin.capp.interactor.SevenDayWeatherForecastInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.weather.DayWeatherModel;
import se.ixtalin.capp.models.business.weather.SevenDayWeatherForecastLocalizationModel;
import se.ixtalin.capp.models.business.weather.SevenDayWeatherForecastModel;
import se.ixtalin.data.repository.BookingRepository;
import se.ixtalin.data.repository.RepositoryFactory;

public class SevenDayWeatherForecastInteractorImpl extends BaseInteractor implements SevenDayWeatherForecastInteractor {

    private final RepositoryFactory repositoryFactory;
    private final SevenDayWeatherForecastInteractor.Callback callback;
    private Mapper<ResortWeatherModel.DayWeather, DayWeatherModel> mapper;
    private String bookingNumber;
    private String resortCode;
    private boolean forceReload;
    /**
     * Replaced at the start of every run by initLatch.
     */
    private CountDownLatch latch;
    private final Mapper<LocalizationsModel, SevenDayWeatherForecastLocalizationModel> localizationMapper;

    public SevenDayWeatherForecastInteractorImpl(@NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                                                 @NonNull MainThreadExecutor mainThreadExecutor,
                                                 @NonNull RepositoryFactory repositoryFactory,
                                                 @NonNull Mapper<LocalizationsModel, SevenDayWeatherForecastLocalizationModel> localizationMapper,
                                                 @NonNull Mapper<ResortWeatherModel.DayWeather, DayWeatherModel> mapper,
                                                 @NonNull SevenDayWeatherForecastInteractor.Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.repositoryFactory = repositoryFactory;
        this.mapper = mapper;
        this.callback = callback;
        this.localizationMapper = localizationMapper;
    }

    private void initLatch() {
        latch = new CountDownLatch(1);
    }

    @Override
    public void execute(@NonNull String bookingNumber, @Nullable String resortCode, boolean forceReload) {
        this.forceReload = forceReload;
        this.bookingNumber = bookingNumber;
        this.resortCode = resortCode;
        // super.execute() is required here because this class's own execute() always throws.
        super.execute();
    }

    @Override
    public void execute() {
        // Blocks the inherited no-argument entry point, so a run cannot start without a booking
        // number.
        throw new RuntimeException("Overridden 'execute()' method with params should be called!");
    }

    @Override
    public void run() {
        initLatch();
        try {
            // Features may be null and are passed on as they are; only the localization is
            // mandatory.
            FeaturesModel featuresModel = loadLocally(repositoryFactory.getFeaturesRepository());
            LocalizationsModel localization = loadLocally(repositoryFactory.getLocalizationRepository());
            if (localization == null) {
                throw new Exception("Localization is not loaded");
            }

            // Posted before the booking wait, so the texts are delivered even if the forecast
            // later fails.
            postInitialDataLoadCompleted(localizationMapper.map(localization), featuresModel);

            if (isCanceled) {
                return;
            }

            BookingRepository bookingRepository = repositoryFactory.getBookingRepository();
            bookingRepository.ensureLoadedData(latch::countDown);

            try {
                // The timeout result is ignored, so after five seconds loading goes on with what
                // the repository has.
                latch.await(5, TimeUnit.SECONDS);

                if (isCanceled) {
                    return;
                }

                loadBooking(forceReload, bookingRepository, booking -> {
                    // A null booking throws here. On the local path this runs inside run(), so the
                    // outer catch turns it into onDataLoadFailed.
                    if (booking == null) {
                        throw new RuntimeException("BookingModel not loaded " + (forceReload ? "from network" : "locally") +
                        ". Booking num: " + bookingNumber);
                    }

                    ResortModel resort = booking.getResort(resortCode);
                    // A missing resort or weather block gives an empty list instead of a failure.
                    List<DayWeatherModel> weatherModelList =
                            (resort == null || resort.getWeather() == null) ? new ArrayList<>() :
                                    mapper.mapList(resort.getWeather().getExtendedWeatherForecast());

                    postAllDataLoadCompleted(new SevenDayWeatherForecastModel(booking.getSavedDate(),
                            weatherModelList));
                });
            } catch (InterruptedException e) {
                // Rethrown to the outer catch, so an interrupted wait is reported like any other
                // failure.
                throw e;
            }
        } catch (Exception e) {
            postFail(e);
        }
    }

    private void loadBooking(boolean forceReload, BookingRepository bookingRepository, @NonNull BookingLoadingListener bookingLoadingListener) {
        BookingModel booking = bookingRepository.getBooking(bookingNumber);
        // A network reload needs all three: an existing local booking, the reload flag and a main
        // passenger. For example, forceReload true with no main passenger returns the local
        // booking without a network call.
        if (booking != null && forceReload && booking.getMainPassenger() != null) {
            loadBookingFromNetwork(booking.getSelfUri(), networkBooking -> {
                // Falls back to the local booking when the network load yields null.
                bookingLoadingListener.onLoaded(networkBooking != null ? networkBooking : booking);
            });
        } else {
            bookingLoadingListener.onLoaded(booking);
        }
    }

    private void loadBookingFromNetwork(@Nullable String selfUri, @NonNull BookingLoadingListener loadingListener) {
        LoadBookingHelper helper = TcApplication.getApp().getLoadBookingHelperInstance();
        if (helper != null) {
            // WaitForSave is set before loading. On success, the booking is read back from the
            // booking manager by booking number.
            helper.setSaveStrategy(LoadBookingHelper.SaveStrategy.WaitForSave);
            helper.loadSpecificBooking(selfUri, false, error -> {
                if (error != null || TcApplication.getApp().getBookingManager() == null) {
                    loadingListener.onLoaded(null);
                } else {
                    loadingListener.onLoaded(TcApplication.getApp().getBookingManager().getBookingModel(bookingNumber));
                }
            });
        } else {
            // Without a helper the network path yields null, which the caller replaces with the
            // local booking.
            loadingListener.onLoaded(null);
        }
    }

    private void postInitialDataLoadCompleted(SevenDayWeatherForecastLocalizationModel localizationModel,
                                              FeaturesModel featuresModel) {
        executeOnMainThread(() -> callback.onInitialDataLoadCompleted(localizationModel, featuresModel));
    }

    private void postAllDataLoadCompleted(SevenDayWeatherForecastModel data) {
        executeOnMainThread(() -> callback.onAllDataLoadCompleted(data));
    }

    private void postFail(Exception exception) {
        executeOnMainThread(() -> callback.onDataLoadFailed(exception));
    }

    /**
     * Lets local and network loading share one continuation.
     */
    private interface BookingLoadingListener {

        void onLoaded(@Nullable BookingModel booking);
    }
}
