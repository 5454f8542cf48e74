/*
 * Fetches the climate guide from the link in the stored root model. loadData wraps the request in
 * a StandardUnitOfWork with the API and the climate-guide DAO and passes it to the inherited
 * strategy. The base load returns null when the result is null or isValid is false.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.climateguide.ClimateGuideData;
import se.ixtalin.data.dao.ClimateGuideDao;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class ClimateGuideRepository extends BaseRepository<ClimateGuideData> {

    private final IxtaLinApi mApi;
    private final ClimateGuideDao mClimateGuideDao;
    private final RootModelDao mRootModelDao;

    public ClimateGuideRepository(@NonNull IxtaLinApi api,
                                  @NonNull DaoFactory factory,
                                  @Nullable AppExecutors appExecutors) {
        super(appExecutors);
        mApi = api;
        mClimateGuideDao = factory.getClimateGuideDao();
        mRootModelDao = factory.getRootModelDao();
    }

    @Override
    protected ClimateGuideData loadData() throws IOException {
        StandardUnitOfWork<ClimateGuideData> unitOfWork = new StandardUnitOfWork<ClimateGuideData>(mApi, mClimateGuideDao) {
            @Override
            protected Response<ClimateGuideData> getApiResponse(IxtaLinApi api) throws IOException {
                // The root model is read each time a request is built, so its current link is
                // used.
                RootModel rootModel = mRootModelDao.load();
                Link climateGuideLink = rootModel.getClimateGuideLink();
                // Without a climate-guide link no call is made, and the unit of work gets null.
                if (climateGuideLink == null) {
                    return null;
                }

                return api.getClimateGuide(climateGuideLink.href).execute();
            }
        };

        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull ClimateGuideData data) {
        // The data model itself decides its validity.
        return data.isValid();
    }
}
