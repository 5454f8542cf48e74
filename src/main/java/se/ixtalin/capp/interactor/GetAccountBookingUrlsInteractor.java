/*
 * Returns account booking links either through Callback or directly by retrieveSync.
 */
package se.ixtalin.capp.interactor;

import java.io.IOException;
import java.util.List;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.common.Link;

public interface GetAccountBookingUrlsInteractor extends Interactor {

    interface Callback {
        void onUrlsRetrieved(List<Link> links);
        void onFail(IOException ex);
    }

    /**
     * Returns the list directly and throws IOException, instead of reporting through Callback.
     */
    List<Link> retrieveSync() throws IOException;
}
