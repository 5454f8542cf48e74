/*
 * Books an excursion through the Api and, once the server accepts it, reloads the affected booking
 * before telling the callback it succeeded. The caller stores a BookExcursionModel with
 * execute(model), and run() reads from it the reservation code, post URL, dates, passengers,
 * allotment type and sequence number. run() fails fatally up front when the load helper, the
 * stored booking or the post URL is missing. Otherwise the Api callback chains into updateBooking,
 * and both steps send their errors through postApiCallError. Every callback method is invoked via
 * executeOnMainThread.
 */
package se.ixtalin.capp.interactor.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.NoConnectionError;

import se.ixtalin.capi.Api;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionModel;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.errors.TcAppError;
import se.ixtalin.capp.helpers.booking.LoadBookingHelper;
import se.ixtalin.capp.interactor.BookExcursionInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.booking.excursions.BookExcursionModel;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.data.repository.BookingRepository;

public class BookExcursionInteractorImpl extends BaseInteractor implements BookExcursionInteractor {

    /**
     * A single fixed object, shared by all instances, passed to the Api as the request tag.
     */
    private static final Object API_REQUEST_TAG = ExcursionModel.ExcursionPeriod.class;

    private final Api api;
    private final BookingRepository bookingRepository;
    private final Callback callback;

    /**
     * Set by execute(BookExcursionModel) before execute() starts the work. It is read again in
     * run() and in the success callback after the reload, so replacing it while a booking is in
     * flight changes what gets reported.
     */
    private BookExcursionModel bookExcursionModel;

    public BookExcursionInteractorImpl(@NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                                       @NonNull MainThreadExecutor mainThreadExecutor,
                                       @NonNull Api api,
                                       @NonNull BookingRepository bookingRepository,
                                       @NonNull Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.api = api;
        this.bookingRepository = bookingRepository;
        this.callback = callback;
    }

    @Override
    public void execute(BookExcursionModel bookExcursionModel) {
        this.bookExcursionModel = bookExcursionModel;
        execute();
    }

    @Override
    public void run() {
        final LoadBookingHelper loadBookingHelper = TcApplication.getApp().getLoadBookingHelperInstance();
        final BookingModel bookingModel = bookingRepository.getBooking(bookExcursionModel.getReservationCode());
        // If any of these three is missing, no request is sent and the callback gets the fatal
        // error rather than the ordinary error path.
        if (loadBookingHelper == null || bookingModel == null || TextUtils.isEmpty(bookExcursionModel.getPostExcursionUrl())) {
            executeOnMainThread(callback::onBookExcursionFatalError);
        } else {
            // Both dates are sent with the pattern yyyy-MM-dd'T'HH:mm:ss, which carries no time
            // zone and no milliseconds.
            api.bookExcursion(bookExcursionModel.getPostExcursionUrl(), API_REQUEST_TAG,
                    DateUtil.formatDate(bookExcursionModel.getCurrentStartDate(), "yyyy-MM-dd'T'HH:mm:ss"),
                    DateUtil.formatDate(bookExcursionModel.getCurrentEndDate(), "yyyy-MM-dd'T'HH:mm:ss"),
                    bookExcursionModel.getBookPassengerNumbers(),
                    bookExcursionModel.getAllotmentType(),
                    bookExcursionModel.getSequenceNumber(),
                    (error, response, headers) -> {
                        // A null error means the server accepted the booking. Success is not
                        // reported here; it waits until the booking has been reloaded.
                        if (null == error) {
                            updateBooking(loadBookingHelper, bookingModel.getSelfUri());
                        } else {
                            postApiCallError(error);
                        }
                    });
        }
    }

    private void updateBooking(@NonNull LoadBookingHelper loadBookingHelper, @NonNull String selfUri) {
        // Sets the helper's save strategy to WaitForSave before asking it to reload the booking by
        // its self URI. Success is reported only from the load's own callback below.
        loadBookingHelper.setSaveStrategy(LoadBookingHelper.SaveStrategy.WaitForSave);
        loadBookingHelper.loadSpecificBooking(selfUri, true,
                error -> {
                    if (null == error) {
                        // The stored model is read again when the reload completes, and its
                        // reservation code, excursion type code and start date are passed on.
                        executeOnMainThread(() -> callback.onBookExcursionSuccessful(bookExcursionModel.getReservationCode(),
                                bookExcursionModel.getExcursionTypeCode(), bookExcursionModel.getCurrentStartDate()));
                    } else {
                        postApiCallError(error);
                    }
                });
    }

    private void postApiCallError(@NonNull TcApiError error) {
        // A Volley NoConnectionError is reported through onBookExcursionNoNetworkError. Every
        // other error, including one whose exception is null, is wrapped in a TcAppError and sent
        // to onBookExcursionError.
        if (null != error.getException() && error.getException() instanceof NoConnectionError) {
            executeOnMainThread(callback::onBookExcursionNoNetworkError);
        } else {
            executeOnMainThread(() -> callback.onBookExcursionError(new TcAppError(error)));
        }
    }
}
