/*
 * Applies the generic Dao load, insert, delete and update operations to the climate guide data.
 */
package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.response.climateguide.ClimateGuideData;

public interface ClimateGuideDao extends Dao<ClimateGuideData> {
}
