/*
 * Produces the message center model holding the localized inbox title, after loading the given
 * localizations into the provider.
 */
package se.ixtalin.capp.models.business.mapper.messagecenter;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.messagecenter.MessageCenterModel;

public class MessageCenterMapper implements Mapper<LocalizationsModel, MessageCenterModel> {

    private final LocalizationProvider provider;

    public MessageCenterMapper(LocalizationProvider provider) {
        this.provider = provider;
    }

    @Override
    public MessageCenterModel map(LocalizationsModel source) {
        if (source == null) {
            return null;
        }
        // Loads the source into the provider before the lookup below, which resolves the title
        // from what was loaded; reversing the two steps would read earlier state.
        provider.setupLocalizations(source);
        return new MessageCenterModel(provider.getLocalization(R.string.tc_localized_my_trips_icon_bar_inbox_title));
    }
}
