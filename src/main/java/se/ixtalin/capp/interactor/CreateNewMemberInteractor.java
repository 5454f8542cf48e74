/*
 * Creates a member from a non-null CreateNewMemberModel. Failure arrives as an IOException.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.login.CreateNewMemberModel;

public interface CreateNewMemberInteractor extends Interactor {

    void executeCreateMember(@NonNull CreateNewMemberModel createNewMemberModel);

    interface Callback {

        /**
         * Success carries no data.
         */
        void onCreateMemberCompleted();

        void onCreateMemberFailed(IOException e);
    }
}
