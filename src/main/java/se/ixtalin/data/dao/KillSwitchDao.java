/*
 * Adds a dismissed flag for each kill switch identifier on top of the generic Dao over the kill
 * switch model.
 */
package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.response.killswitch.KillSwitchModel;

public interface KillSwitchDao extends Dao<KillSwitchModel> {
    boolean hasBeenDismissed(String killSwitchId);
    void setDismissed(String killSwitchId, boolean dismissed);
}
