/*
 * Turns a stored recent search back into the same request model the form produces, so a saved
 * search can be sent in the same shape. map sends airports, destinations, flexible and durations
 * through mapSelectedItems. Dates go through mapDates, which first unwraps the stored selected
 * dates, and guests go through mapGuests. A null input at any of these levels gives a null result,
 * and null entries inside item lists are dropped.
 */
package se.ixtalin.data.api.entity.mapper.bookingpanel;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel;
import se.ixtalin.data.api.entity.request.bookingpanel.form.Child;
import se.ixtalin.data.common.mapper.EntityMapper;
import se.ixtalin.data.dao.entity.bookingpanel.BaseSelectedItem;
import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelRecentSearch;
import se.ixtalin.data.dao.entity.bookingpanel.Dates;
import se.ixtalin.data.dao.entity.bookingpanel.Guests;

public class BookingPanelRecentSearchRequestMapper
        implements EntityMapper<BookingPanelRecentSearch, BookingPanelFormRequestModel> {

    @Override
    @Nullable
    public BookingPanelFormRequestModel map(@Nullable BookingPanelRecentSearch bookingPanelRecentSearch) {
        if (bookingPanelRecentSearch == null) {
            return null;
        }

        final List<String> airports = mapSelectedItems(bookingPanelRecentSearch.getAirports());
        final List<String> destination = mapSelectedItems(bookingPanelRecentSearch.getDestinations());
        final List<String> dates = mapDates(bookingPanelRecentSearch.getDates());
        final List<String> flexible = mapSelectedItems(bookingPanelRecentSearch.getFlexible());
        final List<String> durations = mapSelectedItems(bookingPanelRecentSearch.getDurations());

        final List<se.ixtalin.data.api.entity.request.bookingpanel.form.Guests> guests =
                mapGuests(bookingPanelRecentSearch.getGuests());

        return new BookingPanelFormRequestModel(airports, destination, dates,
                flexible, durations, guests);
    }

    /**
     * Takes one code string from each item, whereas the form mapper takes a list of codes from
     * each item. Items that are null or have a null code are skipped, so [A, null item, B] gives
     * [A, B]. A null input returns null.
     */
    @Nullable
    private List<String> mapSelectedItems(@Nullable final List<? extends BaseSelectedItem> selectedList) {
        if (selectedList == null) {
            return null;
        }

        final List<String> selectedCodes = new ArrayList<>();
        for (final BaseSelectedItem selectedItem : selectedList) {
            if (selectedItem == null || selectedItem.getCode() == null) {
                continue;
            }

            selectedCodes.add(selectedItem.getCode());
        }

        return selectedCodes;
    }

    /**
     * Stored dates sit inside a wrapper object. A null wrapper gives null; otherwise its selected
     * dates are mapped like any other selected list.
     */
    @Nullable
    private List<String> mapDates(@Nullable final Dates selectedDates) {
        if (selectedDates == null) {
            return null;
        }

        return mapSelectedItems(selectedDates.getSelectedDates());
    }

    /**
     * Converts stored guests to request Guests one to one, keeping their order and the adults
     * value. A null children list becomes an empty list. The request Guests type is written fully
     * qualified because the simple name Guests is imported as the stored type.
     */
    @Nullable
    private List<se.ixtalin.data.api.entity.request.bookingpanel.form.Guests> mapGuests(@Nullable final List<Guests> dbGuests) {
        if (dbGuests == null) {
            return null;
        }

        List<se.ixtalin.data.api.entity.request.bookingpanel.form.Guests> guestsList = new ArrayList<>();
        for (Guests dbGuest : dbGuests) {
            List<Child> children = new ArrayList<>();
            if (dbGuest.getChildren() != null) {
                for (se.ixtalin.data.dao.entity.bookingpanel.Child child : dbGuest.getChildren()) {
                    children.add(new Child(child.getAge()));
                }
            }
            guestsList.add(new se.ixtalin.data.api.entity.request.bookingpanel.form.Guests(dbGuest.getAdults(), children));
        }

        return guestsList;
    }
}
