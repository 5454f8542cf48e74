/*
 * Callbacks for mobile-key data: one delivers the root keys response model, and the other any
 * failure.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.data.api.entity.response.keys.MobileKeysRootModel;

public interface MobileKeysInteractor extends Interactor {
    interface Callback {
        void onAllDataLoadCompleted(MobileKeysRootModel mobileKeysRootModel);
        void onFail(Exception ex);
    }
}
