/*
 * Describes a failed booking validation by an error key plus optional help options; either getter
 * returns null when its JSON field was absent.
 */
package se.ixtalin.data.api.entity.response.addbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateBookingError {

    @SerializedName("errorKey")
    @Expose
    private String errorKey;

    @SerializedName("bookingErrorHelpOptions")
    @Expose
    private BookingErrorHelpOptions bookingErrorHelpOptions;

    public String getErrorKey() {
        return errorKey;
    }

    public BookingErrorHelpOptions getBookingErrorHelpOptions() {
        return bookingErrorHelpOptions;
    }
}
