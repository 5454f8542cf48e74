/*
 * Saves an image preference for a booking through executeUpdate and reports success, or the
 * failure cause, through Callback.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.data.dao.entity.BookingPreferencesModel;

public interface PreferredImageUpdateInteractor extends Interactor {
    void executeUpdate(BookingPreferencesModel imagePreference);

    interface Callback {
        void onPreferredImageUpdated();
        void onPreferredImageUpdateFailed(Exception cause);
    }
}
