/*
 * Maps a booking to a GATripData payload. A null or invalid booking yields an empty but non-null
 * map. Otherwise the builder is filled field by field, with null checks around the optional travel
 * type, departure and destination codes and passenger list, and is built once at the end.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.util.DateUtil;

public class GATripMapper implements Mapper<BookingModel, GATripData> {

    @NonNull
    @Override
    public GATripData map(@Nullable final BookingModel bookingModel) {
        final GATripData.Builder builder = new GATripData.Builder();

        if (bookingModel != null && bookingModel.isValid()) {
            builder
                    .setBookingNumber(bookingModel.getReservationCode())
                    .setTripDaysLeft(DateUtil.remainingDaysTo(bookingModel.getStartDate()))
                    .setTripDepartureDate(DateUtil.formatDate(bookingModel.getStartDate(), "yyyy-MM-dd"));


            // Checked here because the builder's setters would otherwise store null under the key
            // instead of leaving it out.
            if (bookingModel.getBookingTravelType() != null) {
                builder.setTripTravelType(bookingModel.getBookingTravelType().toString());
            }

            if (bookingModel.getTripDepartureCode() != null) {
                builder.setTripDepartureCode(bookingModel.getTripDepartureCode());
            }

            if (bookingModel.getTripDestinationCode() != null) {
                builder.setTripDestinationCode(bookingModel.getTripDestinationCode());
            }

            if (bookingModel.getPassengers() != null) {
                builder.setTripTravelPax(bookingModel.getPassengers().size());
            }

            // Status is computed against a Date created at the moment of mapping.
            builder.setTripStatus(bookingModel.getBookingStatus(new Date()));

            builder.setIsMemberBooking(bookingModel.isMemberBooking(), bookingModel.isMainPassenger());

            // Passes a comma as the separator, so several hotel, resort, country or cruise values
            // become one comma-joined string per key.
            builder.setAccommodations(bookingModel.getAccommodations(), ",");

            builder.setBoardingPassesGeneratedOutCount(bookingModel.getBoardingPassesGeneratedOutCount());
            builder.setBoardingPassesGeneratedHomeCount(bookingModel.getBoardingPassesGeneratedHomeCount());
        }

        return builder.build();
    }

}
