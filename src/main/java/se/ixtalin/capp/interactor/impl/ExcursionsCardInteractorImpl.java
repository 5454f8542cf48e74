/*
 * Loads the data for a booking's excursion card on a background thread and reports the result to a
 * callback on the main thread. execute stores the reservation code, resort code and check-in date
 * in fields and then starts the run. run reads the booking for the reservation code and its
 * excursions for that resort and date. When excursions are found, they are mapped together with
 * the local localizations and the image and website links into a LocalizedExcursionsCardModel.
 * Otherwise the callback gets an IllegalArgumentException naming the three keys, and an
 * IOException is passed on as it is.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionsModel;
import se.ixtalin.capp.interactor.ExcursionsCardInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionLocalizations;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedExcursionsCardModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.repository.BookingRepository;
import se.ixtalin.data.repository.LocalizationRepository;

public class ExcursionsCardInteractorImpl extends BaseInteractor implements ExcursionsCardInteractor {

    private final BookingRepository bookingRepository;
    private final LocalizationRepository localizationRepository;
    private final Mapper<LocalizationsModel, ExcursionLocalizations> localizationMapper;
    private final Mapper<ExcursionModel, se.ixtalin.capp.models.business.booking.excursions.ExcursionModel> excursionsMapper;
    private final ExcursionsCardInteractor.Callback callback;

    /**
     * Written by execute and read by run, so all three must be assigned before the inherited
     * execute is called.
     */
    private String reservationCode;
    private String resortCode;
    private String checkinDate;

    public ExcursionsCardInteractorImpl(@NonNull BackgroundThreadExecutor threadExecutor,
                                        @NonNull MainThreadExecutor mainThreadExecutor,
                                        @NonNull BookingRepository bookingRepository,
                                        @NonNull LocalizationRepository localizationRepository,
                                        @NonNull Mapper<LocalizationsModel, ExcursionLocalizations> localizationMapper,
                                        @NonNull Mapper<ExcursionModel, se.ixtalin.capp.models.business.booking.excursions.ExcursionModel> excursionsMapper,
                                        @NonNull ExcursionsCardInteractor.Callback callback) {
        super(threadExecutor, mainThreadExecutor);
        this.localizationRepository = localizationRepository;
        this.bookingRepository = bookingRepository;
        this.localizationMapper = localizationMapper;
        this.excursionsMapper = excursionsMapper;
        this.callback = callback;
    }

    @Override
    public void execute(String reservationCode, String resortCode, String checkinDate) {
        this.reservationCode = reservationCode;
        this.resortCode = resortCode;
        this.checkinDate = checkinDate;
        // Called only after all three fields are assigned, so the run sees the new keys.
        execute();
    }

    @Override
    public void run() {
        try {
            // An unknown reservation code gives null here, which falls through to the not-found
            // branch.
            BookingModel bookingModel = bookingRepository.getBooking(reservationCode);

            ExcursionsModel excursionsModel = null;
            if (bookingModel != null) {
                excursionsModel = bookingModel.getExcursions(resortCode, checkinDate);
            }
            // A missing booking and a booking with no excursions for this resort and date both end
            // in the same not-found failure.
            if (excursionsModel != null) {
                // Localizations are loaded only when there is something to show, so a not-found
                // result needs no localization read.
                LocalizationsModel localizations = loadLocally(localizationRepository);
                // Only the booked excursions are mapped, using safeMapListItems. The image and
                // website links each fall back to null when absent, so a missing link leaves that
                // builder field null instead of dereferencing it.
                LocalizedExcursionsCardModel localizedModel = new LocalizedExcursionsCardModel.Builder()
                        .excursionLocalizations(localizationMapper.map(localizations))
                        .bookedExcursions(excursionsMapper.safeMapListItems(excursionsModel.getBookedExcursions()))
                        .imageUrl(excursionsModel.getImageLink() != null ? excursionsModel.getImageLink().href : null)
                        .websiteUrl(excursionsModel.getWebsiteLink() != null ? excursionsModel.getWebsiteLink().href : null)
                        .reservationCode(reservationCode)
                        .resortCode(resortCode)
                        .checkinDate(checkinDate)
                        .build();
                executeOnMainThread(() -> callback.onExcursionsCardDataRetrieved(localizedModel));
            } else {
                // The message repeats all three lookup keys, so the failing combination of
                // reservation, resort and date can be identified from the exception alone.
                executeOnMainThread(() -> callback.onExcursionsCardDataRetrievalFailed(new IllegalArgumentException(
                        String.format("Excursions not found with provided params: reservationCode = %s, resortCode = %s, checkinDate = %s",
                                reservationCode, resortCode, checkinDate))));
            }

        } catch (IOException e) {
            // Failures while loading the booking or the localizations reach the same failure
            // callback as the not-found case, but carry the original IOException.
            executeOnMainThread(() -> callback.onExcursionsCardDataRetrievalFailed(e));
        }
    }
}
