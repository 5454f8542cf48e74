/*
 * Callbacks for the My Trips screen in two stages: initial data carries localization and feature
 * settings, the full result carries the trips model, and failure carries the cause.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.mytrips.MyTripsFeatures;
import se.ixtalin.capp.models.business.mytrips.MyTripsModel;

public interface MyTripsInteractor extends Interactor {
    interface Callback {
        void onInitialDataLoadCompleted(LocalizationsModel localizationsModel, MyTripsFeatures myTripsFeatures);
        void onAllDataLoadCompleted(MyTripsModel myTripsModel);
        void onAllDataLoadFailed(Exception cause);
    }
}
