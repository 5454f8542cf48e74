/*
 * Here the generic Dao works on a map from string keys to notification lists. The added overloads
 * load, update and delete the list for one trip id.
 */
package se.ixtalin.data.dao;

import java.util.List;
import java.util.Map;

import se.ixtalin.data.dao.entity.LocalBookingNotificationsEntity;

public interface PresentedNotificationsDao extends Dao<Map<String, List<LocalBookingNotificationsEntity>>> {
    List<LocalBookingNotificationsEntity> load(String tripId);
    void update(String tripId, List<LocalBookingNotificationsEntity> entity);
    void delete(String tripId);
}
