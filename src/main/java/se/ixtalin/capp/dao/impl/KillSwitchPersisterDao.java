/*
 * Hands kill-switch storage to a KillSwitchPersister. Writes store only the popups list of a valid
 * model, and load returns whatever model the persister builds. Per-id dismissal flags are set and
 * read through the persister as well.
 */
package se.ixtalin.capp.dao.impl;

import se.ixtalin.capp.persistence.KillSwitchPersister;
import se.ixtalin.data.api.entity.response.killswitch.KillSwitchModel;
import se.ixtalin.data.dao.KillSwitchDao;

public class KillSwitchPersisterDao implements KillSwitchDao {

    private static final String TAG = KillSwitchPersisterDao.class.getSimpleName();

    private final KillSwitchPersister persister;

    public KillSwitchPersisterDao(KillSwitchPersister persister) {
        this.persister = persister;
    }

    @Override
    public void insert(KillSwitchModel killSwitchModel) {
        // Only the popups list is passed on, so other fields of the model are not stored here;
        // null or invalid models are ignored.
        if (killSwitchModel != null && killSwitchModel.isValid()) {
            persister.storeKillSwitchPopups(killSwitchModel.getKillSwitchPopups());
        }
    }

    @Override
    public void delete() {
        persister.deleteKillSwitchPopups();
    }

    @Override
    public void update(KillSwitchModel killSwitchModel) {
        insert(killSwitchModel);
    }

    @Override
    public KillSwitchModel load() {
        // The result is returned without the isValid filter that insert applies.
        return persister.getKillSwitchModel();
    }

    @Override
    public void setDismissed(String id, boolean isDismissed) {
        // The dismissal flag is stored per popup id through its own persister call, separate from
        // the stored popups.
        persister.setDismissed(id, isDismissed);
    }

    @Override
    public boolean hasBeenDismissed(String id) {
        return persister.hasBeenDismissed(id);
    }

}
