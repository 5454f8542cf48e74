/*
 * Maps an API Passenger to a PassengerModel, copying first and last name, the main-passenger flag
 * and the passenger number, and reducing each extra to its name.
 */
package se.ixtalin.capp.models.business.mapper.booking;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.Passenger;
import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.models.business.booking.PassengerModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class PassengerMapper implements Mapper<Passenger, PassengerModel> {

  @Nullable
  @Override
  public PassengerModel map(@Nullable Passenger source) {

    if (source == null) {
      return null;
    }

    // The list is always created, so a passenger whose extras are null still gets an empty list
    // rather than null.
    List<String> passExtras = new ArrayList<>();
    if (source.getExtras() != null) {
      ListUtils.forEach(source.getExtras(), extrasModel ->
          passExtras.add(extrasModel.getName()));
    }

    return new PassengerModel.Builder()
        .firstName(source.getFirstName())
        .lastName(source.getLastName())
        .mainPassenger(source.isMainPassenger())
        .number(source.getPassengerNumber())
        .extras(passExtras)
        .build();
  }
}
