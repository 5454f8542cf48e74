/*
 * Accepts a booking only when it has a non-empty reservation code and at least one passenger whose
 * first and last names are both non-empty.
 */
package se.ixtalin.capp.models.validator;

import androidx.annotation.Nullable;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.models.business.common.Validator;
import se.ixtalin.capp.util.Util;

public class PushBookingEntityValidator implements Validator<BookingModel> {

    @Override
    public boolean validate(@Nullable BookingModel item) {
        // The checks stop at the first failure, so the null and size checks guard the get(0)
        // calls; only the first passenger is examined.
        return item != null && !Util.isEmpty(item.getReservationCode())
                && item.getPassengers() != null && item.getPassengers().size() > 0
                && !Util.isEmpty(item.getPassengers().get(0).getFirstName())
                && !Util.isEmpty(item.getPassengers().get(0).getLastName());
    }
}
