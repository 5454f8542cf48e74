/*
 * Maps the stored opted-in entity to its business model by converting its bookings with a booking
 * data mapper that this class creates and owns. A null entity maps to null.
 */
package se.ixtalin.capp.models.business.mapper.keys;

import se.ixtalin.capp.models.business.keys.MobileKeysOptedIn;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.dao.entity.MobileKeysOptedInEntity;

public class MobileKeysOptedInDataMapper implements Mapper<MobileKeysOptedInEntity, MobileKeysOptedIn> {

    private MobileKeysBookingDataMapper bookingDataMapper = new MobileKeysBookingDataMapper();

    @Override
    public MobileKeysOptedIn map(MobileKeysOptedInEntity data) {
        if (data == null) {
            return null;
        }
        // A null bookings value becomes null here, because toBusiness returns null for null input.
        return new MobileKeysOptedIn(bookingDataMapper.toBusiness(data.getBookings()));
    }

}
