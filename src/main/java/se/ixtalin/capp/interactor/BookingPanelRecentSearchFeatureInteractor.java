/*
 * Adds no method beyond Interactor's. Its single callback delivers a non-null
 * RecentSearchesFeaturesModel.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.bookingpanel.RecentSearchesFeaturesModel;

public interface BookingPanelRecentSearchFeatureInteractor extends Interactor {

    interface Callback {
        void onRecentSearchStateDefined(@NonNull RecentSearchesFeaturesModel recentSearchesFeaturesModel);
    }
}
