package se.ixtalin.data.repository;

import java.util.List;
import java.util.Map;

import se.ixtalin.data.dao.entity.LocalBookingNotificationsEntity;

/**
 * Notifications are grouped per booking, keyed by pnr.
 */
public interface PresentedNotificationsRepository {

  void delete();

  /**
   * Removes only the entries stored for this pnr.
   */
  void delete(String pnr);

  /**
   * Get notifications for specific booking
   */
  List<LocalBookingNotificationsEntity> retrieve(String pnr);

  /**
   * Get all saved notification
   *
   * @return key-pnr, value- notifications
   */
  Map<String, List<LocalBookingNotificationsEntity>> retrieve();

  /**
   * Stores notificationIds under the given pnr.
   */
  void update(String pnr, List<LocalBookingNotificationsEntity> notificationIds);
}
