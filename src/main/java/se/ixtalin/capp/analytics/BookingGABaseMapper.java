/*
 * Reduces a list of bookings to the booking status label and booking count used in analytics base
 * data. The injected date provider is asked for the current date once per map call, and that date
 * is used to judge every booking. Statuses are checked in priority order: ongoing, then upcoming,
 * then historic. The first status found among any booking wins, and "none" is kept when the list
 * is empty or nothing matches.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.helpers.CurrentDateProvider;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class BookingGABaseMapper implements Mapper<List<BookingModel>, BookingGABaseData> {
    @NonNull
    private final CurrentDateProvider currentDateProvider;

    public BookingGABaseMapper(@NonNull final CurrentDateProvider currentDateProvider) {
        this.currentDateProvider = currentDateProvider;
    }

    @Override
    public BookingGABaseData map(@NonNull final List<BookingModel> bookings) {
        // The count is simply bookings.size(), so an empty list maps to a count of 0 together with
        // the "none" status.
        return new BookingGABaseData(
                getBookingStatusAnalyticsString(bookings, currentDateProvider.getCurrentDate()),
                bookings.size());
    }

    @NonNull
    private String getBookingStatusAnalyticsString(@NonNull final List<BookingModel> bookings, @NonNull final Date currentDate) {
        // This default survives when no booking reports ongoing, upcoming or historic for the
        // given date.
        String userBookingStatusString = GABaseData.DATA_VALUE_BOOKING_STATUS_NONE;

        // The branch order sets the priority. For example, a list with one historic and one
        // ongoing booking yields "ongoing", because the later branches are skipped.
        if (isBookingWithStatusExists(bookings, currentDate, BookingModel.BookingStatus.BOOKING_STATUS_ONGOING)) {
            userBookingStatusString = GABaseData.DATA_VALUE_BOOKING_STATUS_ONGOING;

        } else if (isBookingWithStatusExists(bookings, currentDate, BookingModel.BookingStatus.BOOKING_STATUS_UPCOMING)) {
            userBookingStatusString = GABaseData.DATA_VALUE_BOOKING_STATUS_UPCOMING;

        } else if (isBookingWithStatusExists(bookings, currentDate, BookingModel.BookingStatus.BOOKING_STATUS_HISTORIC)) {
            userBookingStatusString = GABaseData.DATA_VALUE_BOOKING_STATUS_HISTORIC;
        }

        return userBookingStatusString;
    }

    /**
     * Linear scan that returns at the first booking whose status for currentDate equals
     * checkStatus. One map call can scan the list up to three times.
     */
    private boolean isBookingWithStatusExists(@NonNull final List<BookingModel> bookings, @NonNull final Date currentDate,
                                              @NonNull final BookingModel.BookingStatus checkStatus) {
        for (final BookingModel booking : bookings) {
            if (booking.getBookingStatus(currentDate) == checkStatus) {
                return true;
            }
        }

        return false;
    }
}
