/*
 * Saves email credentials from a non-null model and reports completion or failure; the failure's
 * ResolvableApiException may be null, so callers must check it before resolving.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ResolvableApiException;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.login.EmailAuthModel;

public interface SmartLockSaveInteractor extends Interactor {
    void execute(@NonNull EmailAuthModel emailAuthModel);

    interface Callback {
        void onSmartLockSaveCompleted();
        void onSmartLockSaveFailed(@Nullable ResolvableApiException resolvableApiException);
    }
}
