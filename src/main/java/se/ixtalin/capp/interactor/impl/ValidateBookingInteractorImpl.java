/*
 * Checks a booking number against a repository on a background thread and delivers either a
 * ValidateBookingResultModel or an IOException to the callback on the main thread.
 * execute(bookingNumber) stores the number in a field and starts the base execution. The
 * parameterless execute() throws, so callers must go through the one-argument form. run() fetches
 * the validation result and loads localizations from local storage into the localization provider.
 * Only for an unsuccessful result that carries an error object does it build a localized message
 * and help cards.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.ValidateBookingInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.addbooking.ErrorCardModel;
import se.ixtalin.capp.models.business.addbooking.ValidateBookingResultModel;
import se.ixtalin.capp.models.business.mapper.addbooking.ErrorCardMapper;
import se.ixtalin.data.api.entity.response.addbooking.ValidateBookingError;
import se.ixtalin.data.api.entity.response.addbooking.ValidateBookingResultEntity;
import se.ixtalin.data.repository.LocalizationRepository;
import se.ixtalin.data.repository.ValidateBookingRepository;

public class ValidateBookingInteractorImpl extends BaseInteractor implements ValidateBookingInteractor {
    private final Callback callback;
    private String bookingNumber;
    private final ValidateBookingRepository validateBookingRepository;
    private final ErrorCardMapper mapper;
    private final LocalizationProvider localizationProvider;
    private final LocalizationRepository localizationRepository;

    public ValidateBookingInteractorImpl(
            @NonNull BackgroundThreadExecutor backgroundThreadExecutor,
            @NonNull MainThreadExecutor mainThreadExecutor,
            @NonNull LocalizationRepository localizationRepository,
            @NonNull ValidateBookingRepository validateBookingRepository,
            @NonNull ErrorCardMapper mapper,
            @NonNull LocalizationProvider localizationProvider,
            @NonNull Callback callback)
    {
        super(backgroundThreadExecutor, mainThreadExecutor);

        this.localizationRepository = localizationRepository;
        this.validateBookingRepository = validateBookingRepository;
        this.mapper = mapper;
        this.localizationProvider = localizationProvider;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ValidateBookingResultEntity entity = validateBookingRepository.validateBooking(bookingNumber);

            LocalizationsModel localizationsModel = loadLocally(localizationRepository);
            // This must come before getErrorMsg, which reads the message text through this
            // provider.
            localizationProvider.setupLocalizations(localizationsModel);

            String errorMsg = null;
            List<ErrorCardModel> errorCardModelList = null;
            ValidateBookingError error = entity.getValidateBookingError();
            // A successful entity, or a failure without an error object, yields a null message and
            // a null card list. The success flag is still passed through unchanged.
            if (!entity.isSuccessful() && error != null) {
                errorMsg = getErrorMsg(error);

                // When help options are absent, the card list stays null rather than becoming
                // empty.
                if (error.getBookingErrorHelpOptions() != null) {
                    errorCardModelList = this.mapper.safeMapListItems(error.getBookingErrorHelpOptions().getItems());
                }
            }
            ValidateBookingResultModel result = new ValidateBookingResultModel(entity.isSuccessful(),
                    errorMsg,
                    errorCardModelList);
            executeOnMainThread(() -> callback.onValidationResultRetrieved(result));
        }
        catch (IOException e) {
            // Any IOException raised inside the try block, from validation or from the local
            // localization load, ends here. No partial result is delivered.
            executeOnMainThread(() -> callback.onValidationResultRetrievalFailed(e));
        }
    }

    private String getErrorMsg(ValidateBookingError error) {
        // The null default means a missing key produces a null message. For example, a text
        // "Booking {{bookingNumber}} not found" with number 123 becomes "Booking 123 not found".
        String result = localizationProvider.getLocalization(error.getErrorKey(), null);
        if (result != null) {
            result = result.replace("{{bookingNumber}}", bookingNumber);
        }
        return result;
    }

    @Override
    public void execute(String bookingNumber) {
        this.bookingNumber = bookingNumber;
        super.execute();
    }

    @Override
    public void execute() {
        // This blocks the base entry point, so run() is not started without a booking number
        // through this path.
        throw new IllegalArgumentException("Oops! Wrong execute() method. This interactor requires parameter.");
    }
}
