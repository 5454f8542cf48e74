/*
 * Builds the full excursions data for a booking's resort stay and reports it to a callback on the
 * main thread. Unlike the card variant, the localizations and feature flags come from the caller
 * through execute, which stores them with the three lookup keys before starting the run. run looks
 * up the booking and its excursions, maps the bookable, booked and complete lists, and sets the
 * bookable-excursions flag from the features. When the booking or its excursions are missing, the
 * failure callback receives an IllegalArgumentException.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.ExcursionsInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionLocalizations;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedExcursionsModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.repository.BookingRepository;

public class ExcursionsInteractorImpl extends BaseInteractor implements ExcursionsInteractor {

    @NonNull
    private final Mapper<LocalizationsModel, ExcursionLocalizations> localizationMapper;
    @NonNull
    private final Mapper<ExcursionModel, se.ixtalin.capp.models.business.booking.excursions.ExcursionModel> excursionsMapper;
    private final BookingRepository bookingRepository;
    @NonNull
    private final Callback callback;

    /**
     * Lookup keys and caller-supplied models, all written by execute and read by run; the run only
     * sees values assigned before it starts.
     */
    private String reservationCode;
    private String resortCode;
    private String checkinDate;
    private LocalizationsModel localizationsModel;
    private FeaturesModel featuresModel;

    public ExcursionsInteractorImpl(@NonNull BackgroundThreadExecutor threadExecutor,
                                    @NonNull MainThreadExecutor mainThreadExecutor,
                                    @NonNull BookingRepository bookingRepository,
                                    @NonNull Mapper<ExcursionModel, se.ixtalin.capp.models.business.booking.excursions.ExcursionModel> excursionsMapper,
                                    @NonNull Mapper<LocalizationsModel, ExcursionLocalizations> localizationMapper,
                                    @NonNull Callback callback) {
        super(threadExecutor, mainThreadExecutor);
        this.bookingRepository = bookingRepository;
        this.excursionsMapper = excursionsMapper;
        this.localizationMapper = localizationMapper;
        this.callback = callback;
    }

    @Override
    public void execute(String reservationCode, String resortCode, String checkinDate, LocalizationsModel localizationsModel, FeaturesModel featuresModel) {
        this.reservationCode = reservationCode;
        this.resortCode = resortCode;
        this.checkinDate = checkinDate;
        this.localizationsModel = localizationsModel;
        this.featuresModel = featuresModel;
        // Starts the run only after every field above has been assigned.
        execute();
    }

    @Override
    public void run() {
        // This run has no try block, and no IOException is caught; the null checks below alone
        // decide between success and failure.
        BookingModel bookingModel = bookingRepository
                .getBooking(reservationCode);
        ExcursionsModel excursionsModel = null;
        if (bookingModel != null) {
            excursionsModel = bookingModel.getExcursions(resortCode, checkinDate);
        }
        if (excursionsModel != null) {

            // Maps the localizations passed to execute instead of reading a repository, so this
            // step does no loading.
            ExcursionLocalizations excursionLocalizationsModel = localizationMapper.map(localizationsModel);
            LocalizedExcursionsModel localizedExcursionsModel = new LocalizedExcursionsModel.Builder()
                    .excursionLocalizations(excursionLocalizationsModel)
                    .bookableExcursions(excursionsMapper.mapList(excursionsModel.getBookableExcursions()))
                    .bookedExcursions(excursionsMapper.mapList(excursionsModel.getBookedExcursions()))
                    .excursions(excursionsMapper.mapList(excursionsModel.getExcursions()))
                    .isBookableExcursionsEnabled(Boolean.valueOf(featuresModel.bookableExcursions))
                    .reservationCode(reservationCode)
                    .resortCode(resortCode)
                    .build();

            executeOnMainThread(() -> callback.onExcursionsRetrieved(localizedExcursionsModel));
        } else {
            // Reached when either the booking or its excursions for the resort and check-in date
            // are missing; the message names all three keys.
            executeOnMainThread(() -> callback.onExcursionsRetrievalFailed(new IllegalArgumentException(
                    String.format("Excursions not found with provided params: reservationCode = %s, resortCode = %s, checkinDate = %s",
                            reservationCode, resortCode, checkinDate))));
        }
    }
}
