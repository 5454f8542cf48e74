/*
 * Looks up a booking's bookable extras through the booking DAO.
 */
package se.ixtalin.data.repository;

import java.io.IOException;
import java.util.List;

import se.ixtalin.capi.models.booking.BookableExtraModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.data.dao.BookingDao;

public class BookableExtrasRepositoryImpl implements BookableExtrasRepository {

    private BookingDao bookingDao;

    public BookableExtrasRepositoryImpl(BookingDao bookingDao) {
        this.bookingDao = bookingDao;
    }

    @Override
    public List<BookableExtraModel> getBookableExtras(String bookingNumber) throws IOException {
        BookingModel bookingModel = bookingDao.load(bookingNumber);
        // If no booking matches the number, the lookup fails with an IOException naming that
        // number, for example "Cannot find booking with ABC123 number", rather than returning an
        // empty list.
        if (bookingModel == null) {
            throw new IOException("Cannot find booking with " + bookingNumber + " number");
        }
        return bookingModel.getBookableExtras();
    }

}
