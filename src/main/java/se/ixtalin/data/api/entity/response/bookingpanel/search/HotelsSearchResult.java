/*
 * Hotel entry of a booking-panel search; all fields are inherited.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.search;

public class HotelsSearchResult extends SearchResultItem {
}
