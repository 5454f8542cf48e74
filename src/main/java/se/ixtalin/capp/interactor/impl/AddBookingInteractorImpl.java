/*
 * Adds a booking by number and traveler name: execute(bookingNumber, name, surname, authDelegate)
 * stores the parameters, clears the internal cancel flag and starts the base execution, while the
 * no-argument execute always throws. On the worker thread, run loads localizations into the shared
 * provider, then either adds the booking to the signed-in account or loads it directly, both
 * through helpers taken from the application object with a completion callback.
 * onCompletedLoadBookings turns the result into a success or failure callback, building an error
 * message and contact options from a client error response when one can be parsed.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.ClientError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.List;

import se.ixtalin.capi.Api;
import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.errors.AddBookedTripException;
import se.ixtalin.capp.helpers.booking.LoadAccountHelper;
import se.ixtalin.capp.helpers.booking.LoadBookingHelper;
import se.ixtalin.capp.interactor.AddBookingInteractor;
import se.ixtalin.capp.interactor.AuthDelegate;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.appstate.AppState;
import se.ixtalin.capp.models.business.addbooking.ErrorCardModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.response.addbooking.Item;
import se.ixtalin.data.api.entity.response.addbooking.ValidateBookingError;
import se.ixtalin.data.repository.LocalizationRepository;

import timber.log.Timber;

/**
 *
 * Here is implemented logic for adding a booking. It first loads the stored text localisations,
 * and then tries to add a booking.
 *
 */
public class AddBookingInteractorImpl extends BaseInteractor implements AddBookingInteractor {

    private String bookingNumber;
    private String name;
    private String surname;
    /**
     * Separate from the base isCanceled flag; the completion callback checks this one, and only
     * cancel sets it and only execute clears it.
     */
    private boolean cancelInternal;
    private AuthDelegate authDelegate;

    private final LocalizationRepository localizationRepository;
    private final Mapper<Item, ErrorCardModel> contactOptionsMapper;
    private final Gson jsonMapper;
    private final Callback callback;
    private final LocalizationProvider localizationProvider;

    public AddBookingInteractorImpl(@NonNull BackgroundThreadExecutor executor,
            @NonNull MainThreadExecutor mainThreadExecutor,
            @NonNull LocalizationRepository localizationRepository,
            @NonNull Mapper<Item, ErrorCardModel> contactOptionsMapper,
            @NonNull Gson jsonMapper,
            @NonNull LocalizationProvider localizationProvider,
            @NonNull Callback callback) {
        super(executor, mainThreadExecutor);
        this.localizationRepository = localizationRepository;
        this.contactOptionsMapper = contactOptionsMapper;
        this.jsonMapper = jsonMapper;
        this.localizationProvider = localizationProvider;
        this.callback = callback;
    }

    @Override
    public void execute(String bookingNumber, String name, String surname, @NonNull AuthDelegate authDelegate) {
        this.bookingNumber = bookingNumber;
        this.name = name;
        this.surname = surname;
        this.authDelegate = authDelegate;
        cancelInternal = false;
        super.execute();
    }

    @Override
    public void execute() {
        throw new IllegalArgumentException("Oops! Wrong execute() method. This interactor requires parameter.");
    }

    @Override
    public void run() {
        // take text localisations
        try {
            // A failed load only logs; the booking request still runs with the provider left as it
            // was.
            LocalizationsModel modelCountry = loadLocally(localizationRepository);
            localizationProvider.setupLocalizations(modelCountry);
        } catch (IOException e) {
            Timber.e(e);
        }

        LoadBookingHelper helper = getLoadBookingHelper();
        // Authenticated users go through LoadAccountHelper, which reports a map of errors per load
        // type; only the Bookings entry is passed on.
        if (authDelegate.isUserAuthenticated()) {
            LoadAccountHelper loadAccountHelper = new LoadAccountHelper(getApi(), helper, getBookingManager());
            loadAccountHelper.addBookingToAccount(getAppState().getAddBookingUrl(), bookingNumber, name, surname, true,
                    localTypeTcApiErrorHashMap -> onCompletedLoadBookings(localTypeTcApiErrorHashMap.get(LoadAccountHelper.LoadType.Bookings)));
        } else {
            helper.loadSpecificBooking(getAppState().getAddBookingUrl(), bookingNumber, name, surname, this::onCompletedLoadBookings);
        }
    }

    /**
     * Calls the callback directly rather than through executeOnMainThread, so it runs on the
     * thread the helper completes on.
     */
    private void onCompletedLoadBookings(@Nullable TcApiError tcApiError) {
        if (cancelInternal) {
            return;
        }

        // A null error means success; the booking number is removed from the booking manager's
        // blacklist before success is reported.
        if (tcApiError == null) {
            // success
            // remove booking from local history blacklist
            getBookingManager().removeBookingFromBlacklist(bookingNumber);

            callback.onAddBookingSuccess(bookingNumber);
        } else {
            Exception ex = tcApiError.getException();
            String customAddBookingErrorMessage = null;
            List<ErrorCardModel> contactOptions = null;

            // Only a Volley ClientError is inspected for a response body; other errors fall to the
            // generic message with null contact options.
            if (ex instanceof ClientError) {
                ValidateBookingError error = parseErrorResponse(((ClientError)ex).networkResponse.data);
                // Message and contact options come from the parsed body only when it has help
                // options; getErrorMsg can still return null, which then falls back below.
                if (error != null && error.getBookingErrorHelpOptions() != null) {
                    customAddBookingErrorMessage = getErrorMsg(error);
                    contactOptions = contactOptionsMapper.safeMapListItems(error.getBookingErrorHelpOptions().getItems());
                }
            }

            // Fallback, e.g. when the body was not valid JSON or had no localization for its error
            // key.
            if (customAddBookingErrorMessage == null) {
                customAddBookingErrorMessage = localizationProvider.getLocalization(R.string.tc_localized_fetch_booking_trip_error_message_try_again_later);
            }

            callback.onAddBookingFailed(new AddBookedTripException(ex, customAddBookingErrorMessage, contactOptions));
        }
    }

    @Nullable
    private ValidateBookingError parseErrorResponse(byte[] data) {
        try {
            // Decodes the bytes with the platform default charset before parsing.
            String strData = new String(data);
            return jsonMapper.fromJson(strData, ValidateBookingError.class);
        } catch (JsonSyntaxException e) {
            Timber.e(e);
            return null;
        }
    }

    private String getErrorMsg(ValidateBookingError error) {
        // Looks up the error key with a null fallback key; the placeholder then gets the booking
        // number, e.g. "Booking {{bookingNumber}} not found" becomes "Booking AB123 not found" for
        // AB123.
        String errorMsg = localizationProvider.getLocalization(error.getErrorKey(), null);
        if (errorMsg != null) {
            errorMsg = errorMsg.replace("{{bookingNumber}}", bookingNumber);
        }
        return errorMsg;
    }

    /**
     * The helpers, app state, booking manager and API are fetched from the application object on
     * each call rather than injected.
     */
    private TcApplication getApp() {
        return TcApplication.getApp();
    }

    private LoadBookingHelper getLoadBookingHelper() { return getApp().getLoadBookingHelperInstance(); }

    private AppState getAppState() {return getApp().getAppState(); }

    private BookingManager getBookingManager() { return getApp().getBookingManager(); }

    private Api getApi() { return getApp().getApi(); }

    @Override
    public void cancel() {
        super.cancel();
        // Set after the base flags so later helper completions are also dropped.
        cancelInternal = true;
    }
}
