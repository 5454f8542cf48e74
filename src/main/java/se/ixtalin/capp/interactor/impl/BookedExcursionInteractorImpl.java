/*
 * Assembles a LocalizedBookedExcursionModel for an excursion already booked on a reservation,
 * using the stored booking plus localizations supplied by the caller. It posts the result, or a
 * not-found failure, to the callback via executeOnMainThread. The six-argument execute stores its
 * arguments in fields and then starts the work with execute(), so run() reads only those fields.
 * run() looks up the booking, its excursions for the resort and check-in date, and the booked
 * excursion for the type, and any missing link ends in the failure callback. The start date
 * selects which period's booked passengers are counted.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.util.Date;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionsModel;
import se.ixtalin.capp.interactor.BookedExcursionInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.booking.excursions.BookedExcursionLocalizationsModel;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionPeriod;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedBookedExcursionModel;
import se.ixtalin.capp.models.business.mapper.booking.excursions.BookedExcursionLocalizationsMapper;
import se.ixtalin.capp.models.business.mapper.booking.excursions.ExcursionMapper;
import se.ixtalin.data.repository.BookingRepository;

public class BookedExcursionInteractorImpl extends BaseInteractor implements BookedExcursionInteractor {
    private final BookingRepository bookingRepository;
    private final ExcursionMapper excursionMapper;
    private final BookedExcursionLocalizationsMapper localizationsMapper;
    private final Callback callback;

    public BookedExcursionInteractorImpl(@NonNull BackgroundThreadExecutor backgroundExecutor,
                                         @NonNull MainThreadExecutor mainThreadExecutor,
                                         @NonNull BookingRepository bookingRepository,
                                         @NonNull ExcursionMapper excursionMapper,
                                         @NonNull BookedExcursionLocalizationsMapper localizationsMapper,
                                         @NonNull Callback callback) {
        super(backgroundExecutor, mainThreadExecutor);
        this.bookingRepository = bookingRepository;
        this.excursionMapper = excursionMapper;
        this.localizationsMapper = localizationsMapper;
        this.callback = callback;
    }

    /**
     * Filled by the six-argument execute and read by run(). startDate is also used to choose the
     * period in getBookedPassengersCount.
     */
    private LocalizationsModel localizations;
    private String reservationCode;
    private String resortCode;
    private String checkinDate;
    private String excursionType;
    private Date startDate;

    @Override
    public void execute(LocalizationsModel localizationsModel, String reservationCode, String resortCode, String checkinDate, String excursionType, Date startDate) {
        this.localizations = localizationsModel;
        this.reservationCode = reservationCode;
        this.resortCode = resortCode;
        this.checkinDate = checkinDate;
        this.excursionType = excursionType;
        this.startDate = startDate;
        // The inherited execute() is called only after every field is set, so run() sees this
        // call's values.
        execute();
    }

    @Override
    public void run() {
        final BookingModel bookingModel = bookingRepository.getBooking(reservationCode);
        ExcursionsModel excursionsModel = null;
        if(bookingModel != null){
            excursionsModel = bookingModel.getExcursions(resortCode, checkinDate);
        }

        ExcursionModel excursionModel = null;
        if (excursionsModel != null) {
            excursionModel = excursionsModel.getBookedExcursion(excursionType);
        }

        // bookingModel is non-null inside this branch, because excursionModel is only set when
        // excursionsModel was, and excursionsModel requires a booking.
        if(excursionModel != null){
            final se.ixtalin.capp.models.business.booking.excursions.ExcursionModel localizedExcursionModel = excursionMapper.map(excursionModel);
            // The caller's localizations are combined with the booked passenger count for the
            // chosen period before they go through the localizations mapper.
            final BookedExcursionLocalizationsModel localizationsModel = new BookedExcursionLocalizationsModel(this.localizations, getBookedPassengersCount(localizedExcursionModel));
            final LocalizedBookedExcursionModel lbe = new LocalizedBookedExcursionModel.Builder()
                    .excursionModel(localizedExcursionModel)
                    .localizations(localizationsMapper.map(localizationsModel))
                    .startDateTime(startDate)
                    .lastUnpaidDate(bookingModel.getLastUnpaidDate())
                    .upcomingTrip(bookingModel.isUpcoming(new Date()))
                    .build();
            executeOnMainThread(() -> callback.onBookedExcursionRetrieved(lbe));
        } else {
            executeOnMainThread(() ->
                    callback.onBookedExcursionRetrievalFailed(new IllegalArgumentException(String.format(
                            "Booked excursion not found with provided params: " +
                                    "reservationCode = %s, resortCode = %s, " +
                                    "checkinDate = %s, excursionType = %s",
                            reservationCode, resortCode, checkinDate, excursionType))));
        }
    }

    /**
     * Counts the passengers booked in the period that matches startDate. For example, a period
     * with three booked passengers gives 3, and no matching period gives 0 rather than an error.
     */
    private int getBookedPassengersCount(se.ixtalin.capp.models.business.booking.excursions.ExcursionModel excursionModel) {
        ExcursionPeriod period = excursionModel.getPeriod(startDate);
        return period != null ? period.getBookedPassengers().size() : 0;
    }
}
