package se.ixtalin.data.repository;

import java.io.IOException;
import java.util.List;

import se.ixtalin.capi.models.booking.BookableExtraModel;

/**
 * Looks up the bookable extras of one booking by its booking number.
 */
public interface BookableExtrasRepository {

    /*
     * Retrieves the bookable extras of the booking
     * @return bookable extras list
     */
    List<BookableExtraModel> getBookableExtras(String bookingNumber) throws IOException;

}
