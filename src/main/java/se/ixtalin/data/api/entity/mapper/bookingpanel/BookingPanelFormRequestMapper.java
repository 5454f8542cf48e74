/*
 * Converts a booking panel form response into the request model by keeping only what is currently
 * selected in each section. map reads the selected lists for airports, destinations, dates,
 * flexible and durations, and getSelectedList flattens each one into a list of code strings.
 * Guests go through getGuests, which rebuilds each guest item as a request-side Guests and copies
 * the children's ages. A null response yields null. A null selected list yields a null field
 * rather than an empty list, so the request tells "no selection list" apart from "empty
 * selection".
 */
package se.ixtalin.data.api.entity.mapper.bookingpanel;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel;
import se.ixtalin.data.api.entity.request.bookingpanel.form.Child;
import se.ixtalin.data.api.entity.request.bookingpanel.form.Guests;
import se.ixtalin.data.api.entity.response.bookingpanel.form.BookingPanelFormResponseModel;
import se.ixtalin.data.api.entity.response.bookingpanel.form.GuestItem;
import se.ixtalin.data.api.entity.response.bookingpanel.form.base.BookingPanelBaseFormItem;
import se.ixtalin.data.common.mapper.EntityMapper;

public class BookingPanelFormRequestMapper
        implements EntityMapper<BookingPanelFormResponseModel, BookingPanelFormRequestModel> {

    @Override
    @Nullable
    public BookingPanelFormRequestModel map(@Nullable final BookingPanelFormResponseModel formResponseModel) {
        if (formResponseModel == null) {
            return null;
        }
        // The five lists are passed by position to the constructor, so they must stay in its
        // parameter order: airports, destinations, dates, flexible, durations, then guests.
        final List<String> airports = getSelectedList(formResponseModel.getAirports().getSelected());
        final List<String> destination = getSelectedList(formResponseModel.getDestinations().getSelected());
        final List<String> dates = getSelectedList(formResponseModel.getDates().getSelected());
        final List<String> flexible = getSelectedList(formResponseModel.getFlexible().getSelected());
        final List<String> durations = getSelectedList(formResponseModel.getDurations().getSelected());

        List<Guests> guests = getGuests(formResponseModel.getGuests().getSelected());

        return new BookingPanelFormRequestModel(airports, destination, dates,
                flexible, durations, guests);
    }

    /**
     * Joins the code lists of the selected items in order. Items that are null, or whose code list
     * is null or empty, are skipped. For example, items with codes [A, B], a null item and [C]
     * give [A, B, C]. A null input returns null and an empty input returns an empty list.
     */
    @Nullable
    private List<String> getSelectedList(final List<? extends BookingPanelBaseFormItem> selectedList) {
        if (selectedList == null) {
            return null;
        }

        final List<String> selectedCodes = new ArrayList<>();
        for (final BookingPanelBaseFormItem selectedListItem : selectedList) {
            if (selectedListItem == null
                    || selectedListItem.getCode() == null
                    || selectedListItem.getCode().size() <= 0) {
                continue;
            }
            selectedCodes.addAll(selectedListItem.getCode());
        }

        return selectedCodes;
    }

    /**
     * Builds one request Guests for each selected GuestItem, in the same order, and passes the
     * adults value through unchanged. Each child becomes a request Child that carries only the
     * age. A null children list becomes an empty list, so no built Guests has null children. The
     * method returns null only when the input list is null.
     */
    @Nullable
    private List<Guests> getGuests(List<GuestItem> selectedList) {
        if (selectedList == null) {
            return null;
        }

        List<Guests> guestsList = new ArrayList<>(selectedList.size());

        for (GuestItem guestsItem : selectedList) {
            List<Child> children = new ArrayList<>();
            if (guestsItem.getChildren() != null)
                for (se.ixtalin.data.api.entity.response.bookingpanel.form.Child responseChild : guestsItem.getChildren()) {
                    children.add(new Child(responseChild.getAge()));
                }
            guestsList.add(
                    new Guests(
                            guestsItem.getAdults(),
                            children
                    )
            );
        }

        return guestsList;
    }
}
