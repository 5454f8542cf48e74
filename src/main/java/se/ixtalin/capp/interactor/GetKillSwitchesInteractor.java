/*
 * Adds no method beyond Interactor's. It reports kill switches or an IOException.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.killswitches.KillSwitches;

public interface GetKillSwitchesInteractor extends Interactor {
    interface Callback {
        /**
         * The model may be null.
         */
        void onLoadedKillSwitch(@Nullable KillSwitches killSwitchesModel);

        void onFail(IOException e);
    }
}
