/*
 * Fetches the book-trip tab by following the book-trip start link in the stored root model.
 * loadData builds a StandardUnitOfWork around the API and the book-trip tab DAO and hands it to
 * the inherited strategy. The base load then discards results that are null or fail isValid.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.tabs.LinkButtonTabModel;
import se.ixtalin.data.dao.BookTripTabDao;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class BookTripTabRepository extends BaseRepository<LinkButtonTabModel> {

    private final IxtaLinApi mApi;
    private final BookTripTabDao mBookTripDao;
    private final RootModelDao mRootModelDao;

    public BookTripTabRepository(@NonNull IxtaLinApi api,
                                 @NonNull DaoFactory factory,
                                 @Nullable AppExecutors appExecutors) {
        super(appExecutors);
        mApi = api;
        mBookTripDao = factory.getBookTripTabDao();
        mRootModelDao = factory.getRootModelDao();
    }

    @Override
    protected LinkButtonTabModel loadData() throws IOException {
        StandardUnitOfWork<LinkButtonTabModel> unitOfWork = new StandardUnitOfWork<LinkButtonTabModel>(mApi, mBookTripDao) {
            @Override
            protected Response<LinkButtonTabModel> getApiResponse(IxtaLinApi api) throws IOException {
                // The root model is read on each request, so the link comes from whatever root
                // model the DAO holds at that moment.
                RootModel rootModel = mRootModelDao.load();
                Link bookTripStartLink = rootModel.getBookTripStartLink();
                // Without a start link no request is made, and the unit of work receives a null
                // response.
                if (bookTripStartLink == null) {
                    return null;
                }

                return api.getBookTripTab(bookTripStartLink.href).execute();
            }
        };

        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull LinkButtonTabModel data) {
        return data.isValid();
    }
}
