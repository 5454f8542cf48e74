/*
 * Guests row that summarises room and guest counts, counting each selected GuestModel as one room
 * and its adults plus children as guests. The text is built by filling four tokens in
 * guestsPlaceholder with counts and singular or plural words. Codes come from
 * BookingPanelUtils.defineGuestsCodes instead of the base class's code flattening. There is no
 * choice list, so a click passes the delegate only the selection.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.item;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.helpers.booking.BookingPanelUtils;
import se.ixtalin.capp.interfaces.BookingPanelViewModelDelegate;
import se.ixtalin.capp.models.bookingpanel.guests.GuestModel;
import se.ixtalin.data.api.entity.request.bookingpanel.form.Guests;

public class GuestsBookingPanelItemViewModel extends AbstractBookingPanelItemViewModel<GuestModel, Guests> {

    private static final String ROOM_COUNT = "{{roomCount}}";
    private static final String GUEST_COUNT = "{{guestCount}}";
    private static final String ROOM_TEXT = "{{roomText}}";
    private static final String GUEST_TEXT = "{{guestText}}";

    private String guestsPlaceholder;
    private String roomTextSingular;
    private String roomTextPlural;
    private String guestsTextSingular;
    private String guestsTextPlural;

    public GuestsBookingPanelItemViewModel(List<GuestModel> selectedList, int order, String title, String infoMessage,
                                           @NonNull String guestsPlaceholder, @NonNull String guestsTextSingular, @NonNull String guestsTextPlural,
                                           @NonNull String roomTextSingular, @NonNull String roomTextPlural, @NonNull BookingPanelViewModelDelegate delegate,
                                           @NonNull String analyticsScreenId) {
        // Passes null choices, which the base class turns into an empty list.
        super(selectedList, null, order, title, infoMessage, delegate, analyticsScreenId);
        this.guestsPlaceholder = guestsPlaceholder;
        this.roomTextSingular = roomTextSingular;
        this.roomTextPlural = roomTextPlural;
        this.guestsTextSingular = guestsTextSingular;
        this.guestsTextPlural = guestsTextPlural;
        this.value = generateValue(selectedList);
    }

    private String generateValue(List<GuestModel> selectedList) {
        StringBuilder value = new StringBuilder();
        if (selectedList != null) {
            int roomCount = selectedList.size();
            // The plural form is used only above 1, so a count of 0 takes the singular word.
            String roomText = roomCount > 1 ? roomTextPlural : roomTextSingular;
            int guestCount = 0;

            // Example: a room with 2 adults and children ages [5], plus a room with 1 adult and no
            // ages, gives 2 rooms and 4 guests. A placeholder of "{{roomCount}} {{roomText}},
            // {{guestCount}} {{guestText}}" then becomes "2 " + roomTextPlural + ", 4 " +
            // guestsTextPlural.
            for (GuestModel model : selectedList) {
                guestCount += model.getAdults();
                if (model.getChildrenAges() != null) {
                    guestCount += model.getChildrenAges().size();
                }
            }
            String guestText = guestCount > 1 ? guestsTextPlural : guestsTextSingular;
            // Tokens missing from the placeholder are simply left out, and text outside the tokens
            // is kept as it is.
            value.append(guestsPlaceholder
                    .replace(ROOM_COUNT, String.valueOf(roomCount))
                    .replace(ROOM_TEXT, roomText)
                    .replace(GUEST_COUNT, String.valueOf(guestCount))
                    .replace(GUEST_TEXT, guestText));
        }
        return value.toString();
    }

    @Override
    protected List<Guests> prepareSelectedCodes(List<GuestModel> selectedList) {
        return BookingPanelUtils.defineGuestsCodes(selectedList);
    }

    @Override
    public int getType() {
        return BookingPanelViewModelDelegate.GUESTS;
    }

    @Override
    public void onClick(View view) {
        delegate.onGuestsClick(getType(), SELECTED_ARG, selected, getAnalyticsScreenId());
    }
}
