/*
 * Requests a password reset from a non-null model and reports completion, or failure as an
 * IOException, through Callback.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.login.ResetPasswordModel;

public interface ResetPasswordInteractor extends Interactor {

    interface Callback {
        void onResetPasswordCompleted();
        void onResetPasswordFailed(IOException ex);
    }

    void executeResetPassword(@NonNull ResetPasswordModel resetPasswordModel);

}
