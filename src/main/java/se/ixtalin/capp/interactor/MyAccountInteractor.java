/*
 * Callbacks for loading the account page model, with failures reported as a TcApiError.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.interactor.base.Interactor;

public interface MyAccountInteractor extends Interactor {
    interface Callback {
        void onMyAccountRetrieved(MyAccountPageModel myAccountPageModel);
        void onMyAccountRetrievalFailed(TcApiError cause);
    }
}
