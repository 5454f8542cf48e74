/*
 * Retrieves the push root entity from the push link in the stored root model and gives the unit of
 * work the PushRootDao as its DAO. It extends BaseRepository directly, not NetworkBasedRepository,
 * so its strategy can be replaced through setStrategy.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.push.PushRootEntity;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.PushRootDao;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

/**
 * Provides a concrete implementation of {@link Repository},
 * the API requests are performed using the {@link IxtaLinApi},
 * and save the result in the database using the {@link PushRootDao}.
 *
 */
public class PushRootRepository extends BaseRepository<PushRootEntity> {

  private final IxtaLinApi api;
  private final PushRootDao dao;
  private final RootModelDao rootModelDao;

  /**
   * Two DAOs are taken from the factory. The root-model DAO supplies the link, and the push-root
   * DAO goes to the unit of work.
   */
  public PushRootRepository(@NonNull IxtaLinApi api, @NonNull DaoFactory daoFactory, @Nullable AppExecutors appExecutors) {
    super(appExecutors);
    this.api = api;
    this.rootModelDao = daoFactory.getRootModelDao();
    this.dao = daoFactory.getPushRootDao();
  }

  @Override
  protected PushRootEntity loadData() throws IOException {
    StandardUnitOfWork<PushRootEntity> unitOfWork = new StandardUnitOfWork<PushRootEntity>(api, dao) {
      @Override
      protected Response<PushRootEntity> getApiResponse(IxtaLinApi api) throws IOException {
        final RootModel rootModel = rootModelDao.load();
        // Both a missing root model and a missing push link end the call with null before any
        // request. getPushLink is called twice, once for this check and once for the href.
        if (rootModel == null || rootModel.getPushLink() == null) {
          return null;
        }
        Link link = rootModel.getPushLink();
        // The link's href is passed to the API as is, and execute runs the request synchronously.
        return api.getPushRoot(link.href).execute();
      }
    };
    return getStrategy().doWork(unitOfWork);
  }

  @Override
  protected boolean isDataValid(@NonNull PushRootEntity data) {
    return data.isValid();
  }
}
