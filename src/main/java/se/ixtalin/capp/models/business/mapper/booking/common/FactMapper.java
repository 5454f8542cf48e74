/*
 * Copies title, value, type and description of an API Fact into the common booking Fact through
 * its Builder, and maps null to null.
 */
package se.ixtalin.capp.models.business.mapper.booking.common;

import se.ixtalin.capi.models.booking.common.Fact;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class FactMapper implements Mapper<Fact, se.ixtalin.capp.models.business.booking.common.Fact> {

  @Override
  public se.ixtalin.capp.models.business.booking.common.Fact map(Fact fact) {
    return fact != null ?
        new se.ixtalin.capp.models.business.booking.common.Fact.Builder()
            .title(fact.title)
            .value(fact.value)
            .type(fact.type)
            .description(fact.description)
            .build()
        : null;
  }
}
