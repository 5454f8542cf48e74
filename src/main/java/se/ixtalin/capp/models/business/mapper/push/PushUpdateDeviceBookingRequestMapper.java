/*
 * Converts a booking into the entity for a push device booking update. It copies the reservation
 * code and the first passenger's first and last name only when the injected validator accepts the
 * booking, and returns null otherwise.
 */
package se.ixtalin.capp.models.business.mapper.push;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.validator.PushBookingEntityValidator;
import se.ixtalin.data.api.entity.request.push.PushBookingEntity;

public class PushUpdateDeviceBookingRequestMapper implements Mapper<BookingModel, PushBookingEntity> {

    private final PushBookingEntityValidator bookingValidator;

    public PushUpdateDeviceBookingRequestMapper(final PushBookingEntityValidator bookingValidator) {
        this.bookingValidator = bookingValidator;
    }

    /**
     * Mapping {@link BookingModel} to {@link PushBookingEntity} type.
     *
     * @param from source object
     * @return {@link PushBookingEntity} type or <b>null</b>
     */
    @Override
    public PushBookingEntity map(final BookingModel from) {
        // Validation runs first, so the get(0) calls are only reached after validate returns true.
        // A booking with no passengers would throw here if the validator passed it.
        return bookingValidator.validate(from) ?
                new PushBookingEntity(from.getReservationCode(),
                        from.getPassengers().get(0).getFirstName(),
                        from.getPassengers().get(0).getLastName()) : null;
    }
}
