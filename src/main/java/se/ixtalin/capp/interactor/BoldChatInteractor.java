package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capp.interactor.base.Interactor;

/**
 * Adds no method beyond those of Interactor. On success the callback brings non-null localizations
 * and an account page model that may be null.
 */
public interface BoldChatInteractor extends Interactor {
    interface  Callback {
        void onLoadedData(@NonNull LocalizationsModel localizationsModel, @Nullable MyAccountPageModel myAccountPageModel);
        void onFail(Exception ex);
    }
}
