/*
 * Records slide identifiers as dismissed, answers whether one slide is dismissed, and can clear
 * the records.
 */
package se.ixtalin.data.dao;

import java.util.List;

public interface DismissedOnboardingSlidesDao {
    void insert(List<String> identifiers);
    boolean isDismissed(String slideId);
    void clear();
}
