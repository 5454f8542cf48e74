/*
 * Fetches the booking panel from the link in the stored root model, with no local storage: the
 * unit of work is built with no DAO or cache. The inherited strategy runs it, and the base load
 * drops null or invalid responses.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.bookingpanel.BookingPanelResponse;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class BookingPanelRepository extends NetworkBasedRepository<BookingPanelResponse> {

    private final IxtaLinApi api;
    private final RootModelDao rootModelDao;

    public BookingPanelRepository(@NonNull IxtaLinApi api,
                                  @NonNull DaoFactory factory,
                                  @NonNull AppExecutors appExecutors) {
        super(appExecutors);
        this.api = api;
        this.rootModelDao = factory.getRootModelDao();
    }

    @Override
    protected BookingPanelResponse loadData() throws IOException {
        return getStrategy().doWork(new StandardUnitOfWork<BookingPanelResponse>(api, null, null) {
            @Nullable
            @Override
            protected Response<BookingPanelResponse> getApiResponse(IxtaLinApi api) throws IOException {
                // The root model is loaded on every request, so a newer stored root model changes
                // the URL used.
                RootModel rootModel = rootModelDao.load();
                Link bookingPanelLink = rootModel.getBookingPanelLink();
                // With no booking-panel link no network call is made, and the null response is
                // left to the strategy to handle.
                if (bookingPanelLink == null) {
                    return null;
                }

                return api.getBookingPanel(bookingPanelLink.href).execute();
            }
        });
    }

    @Override
    protected boolean isDataValid(@NonNull BookingPanelResponse responseModel) {
        // The response model decides its own validity; false makes load return null.
        return responseModel.isValid();
    }
}
