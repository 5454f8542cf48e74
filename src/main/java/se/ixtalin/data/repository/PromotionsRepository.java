/*
 * Fetches general promotions by following the promotions link in the stored root model, under the
 * network-only strategy. The StandardUnitOfWork receives the API and a null DAO, and the
 * response's own isValid decides validity.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.promotions.PromotionsResponse;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class PromotionsRepository extends NetworkBasedRepository<PromotionsResponse> {
  private final IxtaLinApi api;
  private final RootModelDao rootModelDao;

  public PromotionsRepository(@NonNull IxtaLinApi api, @NonNull DaoFactory daoFactory, @Nullable AppExecutors appExecutors) {
    super(appExecutors);
    this.api = api;
    this.rootModelDao = daoFactory.getRootModelDao();
  }

  @Override
  protected PromotionsResponse loadData() throws IOException {
    // The anonymous unit of work reads the root model at run time, so a promotions link stored
    // after this repository was built is still used.
    StandardUnitOfWork<PromotionsResponse> standardUnitOfWork = new StandardUnitOfWork<PromotionsResponse>(api, null) {
      @Override
      protected Response<PromotionsResponse> getApiResponse(IxtaLinApi api) throws IOException {
        RootModel rootModel = rootModelDao.load();
        Link link = (rootModel == null) ? null : rootModel.getPromotionsLink();
        // Returns null without a request when there is no root model or it has no promotions link.
        return (link == null) ? null : api.getPromotions(link.href).execute();
      }
    };
    return getStrategy().doWork(standardUnitOfWork);
  }

  @Override
  protected boolean isDataValid(@NonNull PromotionsResponse data) {
    return data.isValid();
  }
}
