/*
 * Callbacks for a link-button tab screen: onLocalizationLoadCompleted carries localization alone,
 * onAllDataLoadCompleted carries it again with the features and tab models, and onFail takes any
 * exception.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.data.api.entity.response.tabs.LinkButtonTabModel;

public interface LinkButtonTabInteractor extends Interactor {
    interface Callback {
        void onLocalizationLoadCompleted(LocalizationsModel localizationsModel);
        void onAllDataLoadCompleted(LocalizationsModel localizationsModel, FeaturesModel featuresModel, LinkButtonTabModel linkButtonTabModel);

        void onFail(Exception ex);
    }
}
