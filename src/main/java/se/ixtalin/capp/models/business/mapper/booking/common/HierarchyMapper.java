/*
 * Maps an API Hierarchy to the app's Hierarchy by passing region, country, area and resort to its
 * constructor in that order, and maps null to null.
 */
package se.ixtalin.capp.models.business.mapper.booking.common;

import se.ixtalin.capi.models.booking.common.Hierarchy;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class HierarchyMapper implements
    Mapper<Hierarchy, se.ixtalin.capp.models.business.booking.common.Hierarchy> {

  @Override
  public se.ixtalin.capp.models.business.booking.common.Hierarchy map(Hierarchy hierarchy) {
    return hierarchy != null
        ? new se.ixtalin.capp.models.business.booking.common.Hierarchy(hierarchy.region,
        hierarchy.country, hierarchy.area, hierarchy.resort)
        : null;
  }
}
