/*
 * Turns a booking panel form response into a recent-search record. After a validity check, each
 * selected section of the form (airports, destinations, durations, flexible options, dates and
 * guests) is converted by its own helper, and the web URL is chosen from the panel links. Most
 * helpers skip malformed entries instead of failing.
 */
package se.ixtalin.capp.models.business.mapper.bookingpanel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.bookingpanel.form.BookingPanelFormResponseModel;
import se.ixtalin.data.api.entity.response.bookingpanel.form.BookingPanelLinks;
import se.ixtalin.data.api.entity.response.bookingpanel.form.DateItem;
import se.ixtalin.data.api.entity.response.bookingpanel.form.FlexibleItem;
import se.ixtalin.data.api.entity.response.bookingpanel.form.GuestItem;
import se.ixtalin.data.api.entity.response.bookingpanel.form.base.BookingPanelFormItem;
import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelRecentSearch;
import se.ixtalin.data.dao.entity.bookingpanel.Child;
import se.ixtalin.data.dao.entity.bookingpanel.Dates;
import se.ixtalin.data.dao.entity.bookingpanel.Flexible;
import se.ixtalin.data.dao.entity.bookingpanel.Guests;
import se.ixtalin.data.dao.entity.bookingpanel.SelectedItem;

public class BookingPanelRecentSearchMapper implements Mapper<BookingPanelFormResponseModel, BookingPanelRecentSearch> {

    @Nullable
    @Override
    public BookingPanelRecentSearch map(@Nullable BookingPanelFormResponseModel input) {
        // A null or invalid form gives no record; the section getters below are dereferenced
        // directly, so the record is built only after this check.
        if (input == null || !input.isValid()) {
            return null;
        }

        return new BookingPanelRecentSearch.Builder()
                .airports(getSelectedList(input.getAirports().getSelected()))
                .destinations(getSelectedList(input.getDestinations().getSelected()))
                .durations(getSelectedList(input.getDurations().getSelected()))
                .flexible(getFlexibleList(input.getFlexible().getSelected()))
                .dates(getDates(input.getDates().getSelected()))
                .guests(getGuests(input.getGuests().getSelected()))
                .webRecentSearchUrl(getWebRecentSearchUrl(input.getBookingPanelLinks()))
                .build();
    }

    /**
     * Shared by airports, destinations and durations: returns null for a null list, otherwise a
     * possibly empty list. Null items, items whose isValid is false and items without a first code
     * are dropped, e.g. [null, invalid, no code, code X titled T] gives one SelectedItem(X, T).
     */
    @Nullable
    private List<SelectedItem> getSelectedList(List<? extends BookingPanelFormItem> inputList) {
        if (inputList == null) {
            return null;
        }

        List<SelectedItem> outputList = new ArrayList<>();
        for (BookingPanelFormItem input : inputList) {
            if (input == null || !input.isValid()) {
                continue;
            }

            String code = input.getFirstCode();
            if (code == null) {
                continue;
            }
            outputList.add(new SelectedItem(code, input.getTitle()));
        }

        return outputList;
    }

    /**
     * Same filtering as getSelectedList, but each kept item records its checked state instead of a
     * title.
     */
    @Nullable
    private List<Flexible> getFlexibleList(List<FlexibleItem> inputList) {
        if (inputList == null) {
            return null;
        }

        List<Flexible> outputList = new ArrayList<>();
        for (FlexibleItem input : inputList) {
            if (input == null || !input.isValid()) {
                continue;
            }

            String code = input.getFirstCode();
            if (code == null) {
                continue;
            }
            outputList.add(new Flexible(code, input.checked()));
        }

        return outputList;
    }

    /**
     * Unlike the list helpers, an empty list also returns null here, so the record never holds an
     * empty Dates.
     */
    @Nullable
    private Dates getDates(List<DateItem> inputList) {
        if (inputList == null || inputList.isEmpty()) {
            return null;
        }

        List<Dates.SelectedDate> outputList = new ArrayList<>();
        for (DateItem input : inputList) {
            if (input == null) {
                continue;
            }

            // A missing or invalid date leaves the selected date null but still keeps the entry
            // with its code and title.
            Date date = null;
            if (input.getDate() != null && input.getDate().isValid()) {
                date = DateUtil.getDate(input.getDate().getYear(), input.getDate().getMonth(), input.getDate().getDay());
            }

            // The first code is passed through even when null, since this helper does not filter
            // on it.
            outputList.add(new Dates.SelectedDate(input.getFirstCode(), input.getTitle(), date));
        }

        return new Dates(outputList);
    }

    /**
     * Each guest entry becomes a Guests with its adult count and one Child per child age; an entry
     * with no children gets an empty list, not null.
     */
    @Nullable
    private List<Guests> getGuests(List<GuestItem> inputList) {
        if (inputList == null) {
            return null;
        }

        List<Guests> outputList = new ArrayList<>(inputList.size());
        for (GuestItem input : inputList) {

            List<Child> children = new ArrayList<>();
            if (input.getChildren() != null) {
                for (se.ixtalin.data.api.entity.response.bookingpanel.form.Child child : input.getChildren()) {
                    children.add(new Child(child.getAge()));
                }
            }

            outputList.add(new Guests(input.getAdults(), children));
        }

        return outputList;
    }

    /**
     * Prefers the recent-search result link's href and falls back to the general search result
     * link when the first link or its href is null.
     */
    @NonNull
    private String getWebRecentSearchUrl(@NonNull BookingPanelLinks links) {
        Link webRecentSearchResultLink = links.getWebRecentSearchResultLink();
        String webRecentSearchUrl = (webRecentSearchResultLink != null ? webRecentSearchResultLink.getHref() : null);
        if (webRecentSearchUrl == null) {
            webRecentSearchUrl = links.getWebSearchResultLink().getHref();
        }

        return webRecentSearchUrl;
    }
}
