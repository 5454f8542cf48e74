/*
 * Maps one API excursion period to the app's period model. It copies start and end times,
 * additional info, allotment type and sequence number, and maps the period's passengers through
 * ExcursionPassengerMapper's safeMapListItems. A null period maps to null.
 */
package se.ixtalin.capp.models.business.mapper.booking.excursions;

import se.ixtalin.capi.models.booking.excursion.ExcursionModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class ExcursionPeriodMapper implements Mapper<ExcursionModel.ExcursionPeriod, se.ixtalin.capp.models.business.booking.excursions.ExcursionPeriod> {

  /**
   * Used for the passengers of every period this mapper handles; it has no fields, so sharing it
   * across periods carries no state between them.
   */
  private final ExcursionPassengerMapper passengerMapper;

  public ExcursionPeriodMapper(final ExcursionPassengerMapper passengerMapper) {
    this.passengerMapper = passengerMapper;
  }

  @Override
  public se.ixtalin.capp.models.business.booking.excursions.ExcursionPeriod map(
      final ExcursionModel.ExcursionPeriod modelPeriod) {
    if (modelPeriod != null) {
      return new se.ixtalin.capp.models.business.booking.excursions.ExcursionPeriod.Builder()
          .startDateTime(modelPeriod.getStartDateTime())
          .endDateTime(modelPeriod.getEndDateTime())
          .additionalInfo(modelPeriod.getAdditionalInfo())
          .allotmentType(modelPeriod.getAllotmentType())
          .sequenceNumber(modelPeriod.getSequenceNumber())
          .excursionPassengers(passengerMapper.safeMapListItems(modelPeriod.getExcursionPassengers()))
          .build();
    }
    return null;
  }
}
