/*
 * Takes a form request model and reports through five callbacks. The form result and the
 * localizations succeed or fail separately, and an offline error has its own case.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.bookingpanel.BookingPanelRootModel;
import se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel;
import se.ixtalin.data.api.entity.response.bookingpanel.form.BookingPanelFormResponseModel;

public interface BookingPanelFormInteractor extends Interactor {

    /**
     * The request given here comes back in onBookingPanelFormRetrieved alongside the response.
     */
    void setBookingPanelForm(BookingPanelFormRequestModel model);

    interface Callback {
        /**
         * Hands back the built root model, the raw response and the request that produced them.
         */
        void onBookingPanelFormRetrieved(BookingPanelRootModel bookingPanelRootModel,
                                         BookingPanelFormResponseModel formResponse,
                                         BookingPanelFormRequestModel formRequest);

        void onBookingPanelFormRetrievalFailed(Exception ex);
        void onLocalizationsRetrieved(LocalizationsModel localizationsModel);
        void onLocalizationsRetrievalFailed(Exception ex);
        /**
         * Offline gets its own callback without an exception, apart from the two failure
         * callbacks.
         */
        void onOfflineError();
    }
}
