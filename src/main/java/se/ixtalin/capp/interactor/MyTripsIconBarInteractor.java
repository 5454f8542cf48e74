/*
 * Success and failure callbacks for loading the My Trips icon bar model.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.mytrips.iconbar.IconBarModel;

public interface MyTripsIconBarInteractor extends Interactor {
    interface Callback {
        void onMyTripsIconBarDataLoadCompleted(IconBarModel iconBarModel);
        void onMyTripsIconBarDataLoadFailed(Exception cause);
    }
}
