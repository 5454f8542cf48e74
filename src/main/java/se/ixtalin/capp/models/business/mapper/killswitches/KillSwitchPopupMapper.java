/*
 * Converts one kill switch popup model into a KillSwitchPopup, copying its id, texts, update URL
 * and blocker flag. It returns null when the model is absent or reports itself not valid.
 */
package se.ixtalin.capp.models.business.mapper.killswitches;

import se.ixtalin.capp.models.business.killswitches.KillSwitchPopup;
import se.ixtalin.capp.models.business.mapper.FilteredMapper;
import se.ixtalin.data.api.entity.response.killswitch.KillSwitchPopupModel;

public class KillSwitchPopupMapper implements FilteredMapper<KillSwitchPopupModel, KillSwitchPopup> {
    @Override
    public KillSwitchPopup map(KillSwitchPopupModel data) {
        return data != null && data.isValid()
            ? new KillSwitchPopup(
            data.getId(), data.getHeader(), data.getPopupText(),
            data.getDismissButtonText(), data.getUpdateButtonText(), data.getUpdateUrl(),
            data.isBlocker()
            )
            : null;
    }
}
