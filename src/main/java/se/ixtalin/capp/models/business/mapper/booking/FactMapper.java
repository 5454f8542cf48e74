/*
 * Copies title, value, type and description of an API Fact into the app's booking Fact through its
 * constructor, and maps null to null.
 */
package se.ixtalin.capp.models.business.mapper.booking;

import se.ixtalin.capi.models.booking.common.Fact;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class FactMapper implements Mapper<Fact, se.ixtalin.capp.models.business.booking.Fact> {

  @Override
  public se.ixtalin.capp.models.business.booking.Fact map(Fact fact) {
    if (fact != null) {
      return new se.ixtalin.capp.models.business.booking.Fact(fact.title, fact.value, fact.type, fact.description);
    }
    return null;
  }
}
