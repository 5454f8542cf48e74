/*
 * Callback for loading the message center: success passes a non-null model, and failure passes an
 * IOException rather than a general exception.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.messagecenter.MessageCenterModel;

public interface MessageCenterInteractor extends Interactor{
    interface Callback {
        void onRetrievedMessageCenter(@NonNull MessageCenterModel messageCenterModel);
        void onRetrieveMessageCenterFailed(IOException cause);
    }
}
