/*
 * Validates a booking number by substituting it into a URL template and calling the API, then
 * wraps the outcome as a success flag plus optional error details.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.addbooking.ValidateBookingError;
import se.ixtalin.data.api.entity.response.addbooking.ValidateBookingResultEntity;

public class ValidateBookingRepositoryImpl implements ValidateBookingRepository {

    /**
     * Literal token in the template. Every occurrence is replaced, and a URL without the token is
     * requested unchanged.
     */
    private static final String PLACEHOLDER_BOOKING_NUMBER = "{bookingnumber}";

    private final IxtaLinApi api;
    private final Gson gson;
    private final String url;

    /**
     * Package-private, so instances are created from within this package, as RepositoryFactory
     * does.
     */
    ValidateBookingRepositoryImpl(@NonNull IxtaLinApi api,
                                  @NonNull Gson gson,
                                  @NonNull String url) {
        this.api = api;
        this.gson = gson;
        this.url = url;
    }

    @Override
    public ValidateBookingResultEntity validateBooking(String bookingNumber) throws IOException {
        // For example, a template ending in /bookings/{bookingnumber}/validate with booking number
        // 123 becomes /bookings/123/validate.
        String newUrl = url.replace(PLACEHOLDER_BOOKING_NUMBER, bookingNumber);
        Call<Void> validateCall = api.validateBooking(newUrl);
        Response<Void> response = validateCall.execute();
        // Any unsuccessful HTTP status becomes a failed result rather than an exception; network
        // failures from execute() still propagate as IOException.
        if (!response.isSuccessful()) {
            ValidateBookingError validateBookingError = null;
            if (response.errorBody() != null) {
                // The error body is parsed with Gson into ValidateBookingError; if there is no
                // body, the error stays null.
                validateBookingError = gson.fromJson(response.errorBody().charStream(), ValidateBookingError.class);
            }
            return new ValidateBookingResultEntity(false, validateBookingError);
        }

        return new ValidateBookingResultEntity(true, null);
    }
}
