/*
 * Callbacks for retrieving saved credentials: success gives a non-null id and a password that may
 * be null, and failure gives a resolvable Play services exception or null.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ResolvableApiException;

import se.ixtalin.capp.interactor.base.Interactor;

public interface SmartLockRetrieveInteractor extends Interactor {
    interface Callback {
        void onSmartLockRetrieveSuccess(@NonNull String id, @Nullable String password);
        void onSmartLockRetrieveFailed(@Nullable ResolvableApiException cause);
    }
}
