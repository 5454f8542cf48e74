/*
 * Loads data for one resort of a booking in two stages. One execute overload selects the resort by
 * code and the other by accommodation index; both store the reservation code and then start the
 * run. run() first reads localizations from local storage and posts them. It then looks up the
 * booking, picks the resort, maps it and posts it together with the booking. Any exception,
 * including the state checks, goes to the failure callback, so localizations may already have been
 * delivered when a failure arrives.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import com.assaabloy.mobilekeys.common.tools.StringUtils;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capp.interactor.ResortInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.booking.resort.ResortLocalizationsModel;
import se.ixtalin.capp.models.business.mapper.booking.resort.ResortLocalizationMapper;
import se.ixtalin.capp.models.business.mapper.booking.resort.ResortMapper;
import se.ixtalin.data.repository.BookingRepository;
import se.ixtalin.data.repository.RepositoryFactory;

public class ResortInteractorImpl extends BaseInteractor implements ResortInteractor {

    private final RepositoryFactory repositoryFactory;
    private final ResortMapper resortMapper;
    private final ResortLocalizationMapper resortLocalizationMapper;
    private final Callback callback;
    /**
     * Obtained once at construction and reused by every run.
     */
    private final BookingRepository bookingRepository;

    private String reservationCode;
    private String resortCode;
    /**
     * -1 means no index was given. Neither resortCode nor this index is cleared between calls, so
     * values from an earlier call stay in effect for later ones.
     */
    private int accommodationIndex = -1;

    public ResortInteractorImpl(@NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                                @NonNull MainThreadExecutor mainThreadExecutor,
                                @NonNull RepositoryFactory repositoryFactory,
                                @NonNull ResortMapper resortMapper,
                                @NonNull ResortLocalizationMapper resortLocalizationMapper,
                                @NonNull Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.repositoryFactory = repositoryFactory;
        this.resortMapper = resortMapper;
        this.resortLocalizationMapper = resortLocalizationMapper;
        this.callback = callback;
        this.bookingRepository = repositoryFactory.getBookingRepository();
    }

    @Override
    public void execute(String reservationCode,
                        String resortCode) {
        this.reservationCode = reservationCode;
        this.resortCode = resortCode;

        execute();
    }

    @Override
    public void execute(String reservationCode, int accommodationIndex) {
        this.reservationCode = reservationCode;
        this.accommodationIndex = accommodationIndex;

        execute();
    }

    @Override
    public void run() {

        try {
            // A null or empty reservation code is reported as a failure before anything is loaded.
            if (StringUtils.isEmpty(reservationCode)) {
                throw new IllegalStateException("reservationCode can't be null/empty");
            }

            LocalizationsModel localization = loadLocally(repositoryFactory.getLocalizationRepository());
            if (isCanceled) {
                return;
            }
            ResortLocalizationsModel localizations = resortLocalizationMapper.map(localization);
            onResortLocalizationsDataRetrieveCompleted(localizations);

            if (isCanceled) {
                return;
            }
            // Checked only after localizations were posted, so a missing resort selector fails the
            // second stage, not the first.
            if (resortCode == null && accommodationIndex == -1) {
                throw new IllegalStateException("resortCode can't be null/empty and accomodationIndex can't be less than 0");
            }
            BookingModel bookingModel = bookingRepository.getBooking(reservationCode);
            // A non-null resortCode wins over the index. For example, after execute("R1", "ABC")
            // and then execute("R1", 2), the lookup is still by "ABC".
            ResortModel resort = resortCode != null ? bookingModel.getResort(resortCode) :
                    bookingModel.getResort(accommodationIndex);
            if (isCanceled) {
                return;
            }
            se.ixtalin.capp.models.business.booking.resort.ResortModel resortModel = resortMapper.map(resort);
            onAllDataRetreiveCompleted(bookingModel, resortModel);
        } catch (Exception e) {
            onResortDataRetreiveFailed(e);
        }
    }

    /**
     * None of the three posts re-checks cancellation on the main thread.
     */
    private void onResortLocalizationsDataRetrieveCompleted(ResortLocalizationsModel localizations) {
        mainThread.executeOnMainThread(() -> callback.onResortLocalizationsDataRetrieveCompleted(localizations));
    }

    private void onAllDataRetreiveCompleted(BookingModel bookingModel, se.ixtalin.capp.models.business.booking.resort.ResortModel resortModel) {
        mainThread.executeOnMainThread(() -> callback.onAllDataRetreiveCompleted(bookingModel, resortModel));
    }

    private void onResortDataRetreiveFailed(Exception exception) {
        mainThread.executeOnMainThread(() -> callback.onResortDataRetreiveFailed(exception));
    }
}
