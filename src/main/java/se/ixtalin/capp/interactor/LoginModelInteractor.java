/*
 * Callbacks for login screen data: a localization-only result, a combined result with
 * localization, feature and login models, and a single failure path that takes any exception.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.login.LoginModel;

public interface LoginModelInteractor extends Interactor {
    interface Callback {
        void onAllDataLoadCompleted(LocalizationsModel localizationsModel, FeaturesModel featuresModel, LoginModel loginModel);
        void onLocalizationLoadCompleted(LocalizationsModel localizationsModel);

        void onFail(Exception ex);
    }
}
