package se.ixtalin.capp.models.business.booking.excursions;

import se.ixtalin.capi.models.LocalizationsModel;

/**
 * Holds both the amount of passengers who have been booked
 * followed by the LocalizationsModel affected
 */
public class BookedExcursionLocalizationsModel {
    private final LocalizationsModel localizationsModel;
    /**
     * Stored as given. Zero or a negative count is not rejected here.
     */
    private final int bookedPassengersCount;

    // region Constructor
    public BookedExcursionLocalizationsModel(final LocalizationsModel localizationsModel, final int bookedPassengersCount) {
        this.localizationsModel = localizationsModel;
        this.bookedPassengersCount = bookedPassengersCount;
    }
    // endregion

    // region Getter
    /**
     * Returns the localizations model
     */
    public LocalizationsModel getLocalizationsModel() {
        return localizationsModel;
    }

    /**
     * Returns the number of passengers that has been booked
     */
    public int getBookedPassengersCount() {
        return bookedPassengersCount;
    }

    // endregion
}
