/*
 * Applies the generic Dao load, insert, delete and update operations to the checklist settings
 * model.
 */
package se.ixtalin.data.dao;

import se.ixtalin.capi.models.ChecklistSettingsModel;

public interface ChecklistDao extends Dao<ChecklistSettingsModel> {
}
