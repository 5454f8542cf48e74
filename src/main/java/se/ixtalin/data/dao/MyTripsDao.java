package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.response.mytrips.MyTripsEntity;

/**
 * Dao storing one MyTripsEntity through the generic Dao operations.
 */
public interface MyTripsDao extends Dao<MyTripsEntity> {

}
