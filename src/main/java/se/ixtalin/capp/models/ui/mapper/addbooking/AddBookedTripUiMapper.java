/*
 * Assembles the UI model for the add-booking screen. Most texts come from the localizations
 * carried by the business model, and the user's name, surname and validation link are copied
 * across. The analytics event name and two accessibility descriptions are read instead from the
 * app's string resources through the Resources supplied at construction. A null model maps to
 * null.
 */
package se.ixtalin.capp.models.ui.mapper.addbooking;

import android.content.res.Resources;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.business.addbooking.AddBookedTripModel;
import se.ixtalin.capp.models.ui.addbooking.AddBookedTripUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class AddBookedTripUiMapper implements UiMapper<AddBookedTripModel, AddBookedTripUiModel> {
    /**
     * Used only to look up string resources, so it must be set before map is called.
     */
    private Resources resources;

    public AddBookedTripUiMapper(Resources resources) {
        this.resources = resources;
    }

    @Override
    public AddBookedTripUiModel map(AddBookedTripModel object) {
        // Only the model itself is null-checked: when it is non-null, getLocalizations must also
        // be non-null, or the first localization lookup below will throw.
        if (object == null) return null;

        // App resources supply the analytics and accessibility strings, which do not depend on
        // server data; every other label and hint comes from the model.
        return new AddBookedTripUiModel.Builder()
                .analyticsWrongBookingNumberEvent(resources.getString(R.string.tc_screen_fetch_booking_number_error))
                .title(object.getLocalizations().getTitle())
                .header(object.getLocalizations().getHeader())
                .headerDescription(object.getLocalizations().getHeaderDescription())
                .bookingReferenceHint(object.getLocalizations().getBookingReferenceHint())
                .nameHint(object.getLocalizations().getNameHint())
                .surnameHint(object.getLocalizations().getSurnameHint())
                .nextButtonText(object.getLocalizations().getNextButtonText())
                .getBookingButtonText(object.getLocalizations().getGetBookingButtonText())
                .noInternetConnection(object.getLocalizations().getNoInternetConnection())
                .emptyFieldError(object.getLocalizations().getEmptyFieldError())
                .generalError(object.getLocalizations().getGeneralError())
                .nextButtonContentDescription(resources.getString(R.string.tc_accessibility_next_add_booking_flow_btn))
                .addBookingButtonContentDescription(resources.getString(R.string.tc_accessibility_add_booking_submit))
                .userName(object.getUserName())
                .userSurname(object.getUserSurname())
                .validateBookingHref(object.getValidateBookingHref())
                .build();
    }
}
