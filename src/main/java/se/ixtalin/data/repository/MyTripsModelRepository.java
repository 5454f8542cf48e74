/*
 * Fetches the my-trips entity by following the my-trips link in the stored root model. A
 * StandardUnitOfWork that pairs the API with MyTripsDao is handed to the repository's current
 * strategy, and the entity's own isValid decides validity.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.mytrips.MyTripsEntity;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.MyTripsDao;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class MyTripsModelRepository extends BaseRepository<MyTripsEntity> {
  private final IxtaLinApi api;
  private final RootModelDao rootModelDao;
  private final MyTripsDao myTripsDao;

  public MyTripsModelRepository(@NonNull IxtaLinApi api, @NonNull DaoFactory daoFactory, @Nullable AppExecutors appExecutors) {
    super(appExecutors);
    this.api = api;
    myTripsDao = daoFactory.getMyTripsDao();
    rootModelDao = daoFactory.getRootModelDao();
  }

  @Override
  protected MyTripsEntity loadData() throws IOException {
    StandardUnitOfWork<MyTripsEntity> unitOfWork = new StandardUnitOfWork<MyTripsEntity>(api, myTripsDao) {

      @Nullable
      @Override
      protected Response<MyTripsEntity> getApiResponse(IxtaLinApi api) throws IOException {
        // The root model is read when the unit of work runs and is not null-checked, so one must
        // already be stored. A missing my-trips link yields null with no request.
        Link myTripsLink = rootModelDao.load().getMyTripsLink();
        return (myTripsLink != null) ? api.getMyTripsModel(myTripsLink.href).execute() : null;
      }
    };

    return getStrategy().doWork(unitOfWork);
  }

  @Override
  protected boolean isDataValid(@NonNull MyTripsEntity data) {
    return data.isValid();
  }

}
