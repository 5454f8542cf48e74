/*
 * Builds a MyTripsModel from the four links on a MyTripsEntity.
 */
package se.ixtalin.capp.models.business.mapper;

import se.ixtalin.capp.models.business.mytrips.MyTripsModel;
import se.ixtalin.data.api.entity.response.mytrips.MyTripsEntity;

public class MyTripsMapper implements Mapper<MyTripsEntity, MyTripsModel> {

    @Override
    public MyTripsModel map(MyTripsEntity myTripsEntity) {
        // There is no null check, so a null entity throws NullPointerException.
        return new MyTripsModel(myTripsEntity.getAddBookingLink(), myTripsEntity.getBookTripLink(), myTripsEntity.getNativeBookTripLink(), myTripsEntity.getPrivacyPolicyLink());
    }
}
