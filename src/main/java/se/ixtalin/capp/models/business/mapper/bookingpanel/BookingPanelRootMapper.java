/*
 * Reduces the booking panel root response to the hrefs of its form link and destination search
 * link, returning null when there is no response.
 */
package se.ixtalin.capp.models.business.mapper.bookingpanel;

import se.ixtalin.capp.models.business.bookingpanel.BookingPanelRootModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.response.bookingpanel.BookingPanelResponse;

public class BookingPanelRootMapper implements Mapper<BookingPanelResponse, BookingPanelRootModel> {

    @Override
    public BookingPanelRootModel map(BookingPanelResponse response) {
        if (response == null) {
            return null;
        }

        return new BookingPanelRootModel(response.getFormLink().getHref(), response.getDestinationSearchLink().getHref());
    }
}
