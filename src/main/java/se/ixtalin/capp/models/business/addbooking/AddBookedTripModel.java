/*
 * Combines fixed localized strings, supplied at construction and never replaceable, with a user
 * name, surname and validate-booking href that start as null and are filled in later through
 * setters.
 */
package se.ixtalin.capp.models.business.addbooking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddBookedTripModel {

    private String userName;
    private String userSurname;
    private String validateBookingHref;
    private final AddBookedTripLocalizations localizations;


    /**
     * The NonNull annotation is not enforced at runtime, so a null argument is stored as is.
     */
    public AddBookedTripModel(@NonNull AddBookedTripLocalizations localizations) {
        this.localizations = localizations;
    }


    @NonNull
    public AddBookedTripLocalizations getLocalizations() {
        return localizations;
    }

    @Nullable
    public String getUserName() {
        return userName;
    }

    @Nullable
    public String getUserSurname() {
        return userSurname;
    }

    @Nullable
    public String getValidateBookingHref() {
        return validateBookingHref;
    }


    /**
     * The setters accept null, and the Nullable getters then return it.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSurname(String userSurname) {
        this.userSurname = userSurname;
    }

    public void setValidateBookingHref(String validateBookingHref) {
        this.validateBookingHref = validateBookingHref;
    }


}
