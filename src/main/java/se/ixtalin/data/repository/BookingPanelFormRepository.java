/*
 * Posts booking-panel form data to a fixed URL and returns the validated response. The caller sets
 * the request body with setBookingPanelFormData before load. The body is read only when the
 * request is built, so the most recent value wins. The unit of work gets no DAO or cache.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel;
import se.ixtalin.data.api.entity.response.bookingpanel.form.BookingPanelFormResponseModel;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class BookingPanelFormRepository extends NetworkBasedRepository<BookingPanelFormResponseModel> {

    private final IxtaLinApi api;
    private final String url;
    private static final BookingPanelFormRequestModel EMPTY_FORM_MODEL = new BookingPanelFormRequestModel();
    /**
     * Starts as the shared empty request model, so a load without a prior set still sends a body.
     */
    private BookingPanelFormRequestModel formModel = EMPTY_FORM_MODEL;

    public BookingPanelFormRepository(@NonNull IxtaLinApi api, @NonNull String url, @Nullable AppExecutors executors) {
        super(executors);
        this.api = api;
        this.url = url;
    }

    public void setBookingPanelFormData(@Nullable BookingPanelFormRequestModel formModel) {
        // Passing null resets the body to the empty model instead of storing null.
        this.formModel = formModel == null ? EMPTY_FORM_MODEL : formModel;
    }

    @Override
    protected BookingPanelFormResponseModel loadData() throws IOException {
        return getStrategy().doWork(new StandardUnitOfWork<BookingPanelFormResponseModel>(api, null, null) {
            @Nullable
            @Override
            protected Response<BookingPanelFormResponseModel> getApiResponse(IxtaLinApi api) throws IOException {
                return api.postBookingPanelForm(url, formModel).execute();
            }
        });
    }

    @Override
    protected boolean isDataValid(@NonNull BookingPanelFormResponseModel responseModel) {
        return responseModel.isValid();
    }
}
