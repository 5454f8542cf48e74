/*
 * Builds a LocalizedBookableExcursionModel for one bookable excursion from the locally stored
 * booking and localizations, then delivers it, or a failure, to the callback through
 * executeOnMainThread. Callers must use execute with the four lookup keys, because the plain
 * execute() throws. run() looks up the booking, then its excursions for the resort and check-in
 * date, then the bookable excursion for the type code; each step tolerates a null from the step
 * before. The resort is found separately through the booking's resort accommodation. Only a
 * missing excursion makes the lookup fail; a missing resort or main passenger leaves those fields
 * null.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.Passenger;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionsModel;
import se.ixtalin.capp.interactor.BookableExcursionInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.booking.excursions.BookExcursionLocalizations;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionPeriod;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedBookableExcursionModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.repository.BookingRepository;
import se.ixtalin.data.repository.LocalizationRepository;

public class BookableExcursionInteractorImpl extends BaseInteractor implements BookableExcursionInteractor {

    private final LocalizationRepository localizationRepository;
    private final BookingRepository bookingRepository;
    private final Mapper<LocalizationsModel, BookExcursionLocalizations> localizationsMapper;
    private final Mapper<ExcursionModel.ExcursionPeriod, ExcursionPeriod> excursionPeriodMapper;
    private final Callback callback;

    public BookableExcursionInteractorImpl(@NonNull BackgroundThreadExecutor backgroundExecutor,
                                           @NonNull MainThreadExecutor mainThreadExecutor,
                                           @NonNull LocalizationRepository localizationRepository,
                                           @NonNull BookingRepository bookingRepository,
                                           @NonNull Mapper<LocalizationsModel, BookExcursionLocalizations> localizationsMapper,
                                           @NonNull Mapper<ExcursionModel.ExcursionPeriod, ExcursionPeriod> excursionPeriodMapper,
                                           @NonNull Callback callback) {
        super(backgroundExecutor, mainThreadExecutor);
        this.localizationRepository = localizationRepository;
        this.bookingRepository = bookingRepository;
        this.localizationsMapper = localizationsMapper;
        this.excursionPeriodMapper = excursionPeriodMapper;
        this.callback = callback;
    }

    /**
     * These lookup keys are stored by the four-argument execute and read later in run(). They stay
     * set after a run completes.
     */
    private String reservationCode;
    private String resortCode;
    private String checkinDate;
    private String excursionTypeCode;

    @Override
    public void execute(String reservationCode, String resortCode, String checkinDate, String excursionTypeCode) {
        this.reservationCode = reservationCode;
        this.resortCode = resortCode;
        this.checkinDate = checkinDate;
        this.excursionTypeCode = excursionTypeCode;
        // This calls super.execute() because this class's own execute() override throws, so
        // calling execute() here would fail every time.
        super.execute();
    }

    @Override
    public void execute() {
        // Blocks the parameterless entry point, so run() cannot start with unset lookup keys.
        throw new IllegalArgumentException("Oops! Wrong execute() method. This interactor requires parameters.");
    }

    @Override
    public void run() {
        try {
            // Any IOException raised inside this try is reported as "Localizations is not loaded",
            // whichever call threw it.
            final LocalizationsModel localizationsModel = loadLocally(localizationRepository);
            final BookingModel bookingModel = bookingRepository.getBooking(reservationCode);
            ExcursionsModel excursionsModel = null;
            // Each lookup below runs only when the previous one produced a value. A missing
            // booking, excursion list or excursion type therefore ends in the not-found branch
            // rather than in an exception.
            if(bookingModel != null){
                excursionsModel = bookingModel.getExcursions(resortCode, checkinDate);
            }

            ExcursionModel excursionModel = null;
            if(excursionsModel != null){
                excursionModel = excursionsModel.getBookableExcursion(excursionTypeCode);
            }

            // The resort comes from the booking's ResortAccomodation for this resort code,
            // independently of the excursion lookup. If either is missing, the resort name and
            // code are left null in the result.
            AccommodationModel accommodationModel = null;
            if (bookingModel != null) {
                accommodationModel = bookingModel.getAccommodation(BookingModel.AccommodationType.ResortAccomodation, resortCode);
            }

            ResortModel resortModel = null;
            if (accommodationModel != null) {
                resortModel = accommodationModel.getResort();
            }


            if(excursionModel != null){
                // bookingModel is non-null here: excursionModel can only be set when
                // excursionsModel was, and excursionsModel needs a booking.
                final Passenger mainPassenger = bookingModel.getMainPassenger();
                final LocalizedBookableExcursionModel lbe = new LocalizedBookableExcursionModel.Builder()
                        .bookExcursionLocalizations(localizationsMapper.map(localizationsModel))
                        .postExcursionUrl(excursionModel.getPostExcursionLink())
                        .excursionTitle(excursionModel.getTitle())
                        .excursionTypeCode(excursionModel.getTypeCode())
                        .resortName(resortModel != null ? resortModel.getName() : null)
                        .resortCode(resortModel != null ? resortModel.getCode() : null)
                        .mainPassengerFirstName(mainPassenger != null ? mainPassenger.getFirstName() : null)
                        .mainPassengerLastName(mainPassenger != null ? mainPassenger.getLastName() : null)
                        .excursionPeriods(excursionPeriodMapper.safeMapListItems(excursionModel.getPeriods()))
                        .build();
                executeOnMainThread(() -> callback.onBookableExcursionRetrieved(lbe));
            } else {
                // The message lists all four keys, so a failed lookup can be traced to the exact
                // combination that matched nothing.
                executeOnMainThread(() ->
                        callback.onBookableExcursionRetrievalFailed(new IllegalArgumentException(String.format(
                                "Bookable excursion not found with provided params: " +
                                        "reservationCode = %s, resortCode = %s, " +
                                        "checkinDate = %s, excursionType = %s",
                                reservationCode, resortCode,
                                checkinDate, excursionTypeCode))));
            }

        } catch (IOException e) {
            executeOnMainThread(() -> callback.onBookableExcursionRetrievalFailed(
                    new IllegalStateException("Localizations is not loaded.")));
        }
    }

}
