/*
 * Turns one API bookable-extra model into the app's BookableExtra by copying its id and hide date
 * and unwrapping its three link objects into plain href strings.
 */
package se.ixtalin.capp.models.business.mapper.booking.extras;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.booking.BookableExtraModel;
import se.ixtalin.capp.models.business.booking.extras.BookableExtra;
import se.ixtalin.capp.models.business.mapper.FilteredMapper;

/**
 * Contains central logic for mapping one object of {@link BookableExtraModel}.
 */
public class BookableExtraMapper implements FilteredMapper<BookableExtraModel, BookableExtra> {
    @Override
    public BookableExtra map(@NonNull BookableExtraModel bookableExtraModel) {

        // The website and flight seating links are optional: a missing link object leaves the
        // string null instead of failing.
        String websiteLink = null;
        if (bookableExtraModel.getWebsiteLink() != null) {
            websiteLink = bookableExtraModel.getWebsiteLink().href;
        }

        String flightSeatingLink = null;
        if (bookableExtraModel.getFlightSeatingLink() != null) {
            flightSeatingLink = bookableExtraModel.getFlightSeatingLink().href;
        }

        // The stacked image link is read without a null check, so the input model must carry it.
        return new BookableExtra(bookableExtraModel.getId(),
                bookableExtraModel.getStackedImageLink().href,
                websiteLink,
                flightSeatingLink,
                bookableExtraModel.getHideDate());
    }
}
