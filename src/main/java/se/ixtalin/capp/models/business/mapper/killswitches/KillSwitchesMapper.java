/*
 * Wraps the popup list of a kill switch response in a KillSwitches model, handing the popups to
 * the injected KillSwitchPopupMapper. A null response yields null in both overloads.
 */
package se.ixtalin.capp.models.business.mapper.killswitches;

import se.ixtalin.capp.models.business.killswitches.KillSwitches;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.MappingFilter;
import se.ixtalin.data.api.entity.response.killswitch.KillSwitchModel;
import se.ixtalin.data.api.entity.response.killswitch.KillSwitchPopupModel;

public class KillSwitchesMapper implements Mapper<KillSwitchModel, KillSwitches> {

    private final KillSwitchPopupMapper popupMapper;

    public KillSwitchesMapper(KillSwitchPopupMapper popupMapper) {
        this.popupMapper = popupMapper;
    }

    @Override
    public KillSwitches map(KillSwitchModel data) {
        // Maps the popups through the popup mapper's safeMapListItems helper, with no filter
        // applied.
        return data != null
            ? new KillSwitches(popupMapper.safeMapListItems(data.getKillSwitchPopups()))
            : null;
    }

    /**
     * Passes the popups and featureFilter to the popup mapper's mapToList, so the filter's
     * accepted check governs which popup models are mapped.
     */
    public KillSwitches map(KillSwitchModel data, MappingFilter<KillSwitchPopupModel> featureFilter) {
        return data != null
            ? new KillSwitches(popupMapper.mapToList(data.getKillSwitchPopups(), featureFilter))
            : null;
    }
}
