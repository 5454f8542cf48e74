/*
 * Checked exception that wraps a causing throwable together with an optional error message and an
 * optional list of contact option cards, either of which may be null.
 */
package se.ixtalin.capp.errors;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.models.business.addbooking.ErrorCardModel;

/**
 * Exception carrying an error message and the contact options to offer.
 */
public class AddBookedTripException extends Exception {

    private final String errorMsg;
    private final List<ErrorCardModel> contactOptions;

    /**
     * The throwable becomes the superclass cause, so getCause returns it; the message and list are
     * stored as passed.
     */
    public AddBookedTripException(@NonNull Throwable e, @Nullable String errorMsg,
            @Nullable List<ErrorCardModel> contactOptions) {
        super(e);
        this.errorMsg = errorMsg;
        this.contactOptions = contactOptions;
    }

    @Nullable
    public String getErrorMsg() {
        return errorMsg;
    }

    @Nullable
    public List<ErrorCardModel> getContactOptions() {
        return contactOptions;
    }
}
