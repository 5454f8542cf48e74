/*
 * A single call, loadOrRefresh, reports through four callbacks that split load from refresh, each
 * with success and failure.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;

public interface AnalyticsContainerInteractor extends Interactor {

    void loadOrRefresh();

    interface Callback {
        void onContainerLoaded();

        void onContainerRefreshed();

        void onContainerLoadingFailed();

        void onContainerRefreshingFailed();
    }
}
