/*
 * Converts a mobile keys booking between its request entity and its business form in both
 * directions, copying booking number, first name and last name in that order. A null input in
 * either direction returns null. MobileKeysOptedInDataMapper uses the toBusiness direction.
 */
package se.ixtalin.capp.models.business.mapper.keys;

import se.ixtalin.capp.models.business.keys.MobileKeysBooking;
import se.ixtalin.capp.models.business.mapper.BiDirectionalMapper;
import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysBookingEntity;

public class MobileKeysBookingDataMapper implements BiDirectionalMapper<MobileKeysBookingEntity, MobileKeysBooking> {

    @Override
    public MobileKeysBookingEntity toData(MobileKeysBooking business) {
        if (business == null) {
            return null;
        }
        return new MobileKeysBookingEntity(business.getBookingNumber(), business.getFirstName(), business.getLastName());
    }

    @Override
    public MobileKeysBooking toBusiness(MobileKeysBookingEntity dataEntity) {
        if (dataEntity == null) {
            return null;
        }
        return new MobileKeysBooking(dataEntity.getBookingNumber(), dataEntity.getFirstName(), dataEntity.getLastName());
    }

}
