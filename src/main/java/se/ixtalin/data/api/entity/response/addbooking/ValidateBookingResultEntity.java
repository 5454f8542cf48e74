package se.ixtalin.data.api.entity.response.addbooking;

import androidx.annotation.Nullable;

/**
 * One of the response model entities
 * Holds {@link #success} and if validation was unsuccessful
 * then {@link #error}
 */
public class ValidateBookingResultEntity {

    private final boolean success;
    private final ValidateBookingError error;

    /**
     * Nothing here makes error null on success, so check isSuccessful before reading the error.
     */
    public ValidateBookingResultEntity(boolean success, @Nullable ValidateBookingError error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccessful() {
        return success;
    }

    @Nullable
    public ValidateBookingError getValidateBookingError() {
        return error;
    }
}
