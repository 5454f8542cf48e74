/*
 * Fetches personalized promotions through the link stored in the root model, always under the
 * NetworkStrategy fixed by NetworkBasedRepository. The StandardUnitOfWork receives the API and a
 * null in its DAO slot. The response's own isValid decides whether loaded data counts as valid.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.promotions.PersonalizedPromotionResponse;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class PersonalizedPromotionsRepository extends NetworkBasedRepository<PersonalizedPromotionResponse> {
  private final IxtaLinApi api;
  private final RootModelDao rootModelDao;

  /**
   * Only the root-model DAO is taken from the factory, because this repository keeps no local
   * store of its own for promotions.
   */
  public PersonalizedPromotionsRepository(@NonNull IxtaLinApi api, @NonNull DaoFactory daoFactory, @Nullable AppExecutors appExecutors) {
    super(appExecutors);
    this.api = api;
    rootModelDao = daoFactory.getRootModelDao();
  }

  @Override
  protected PersonalizedPromotionResponse loadData() throws IOException {
    // The root model is read inside getApiResponse rather than here, so a link stored after
    // construction is still picked up on the next load.
    StandardUnitOfWork<PersonalizedPromotionResponse> standardUnitOfWork = new StandardUnitOfWork<PersonalizedPromotionResponse>(api, null) {
      @Override
      protected Response<PersonalizedPromotionResponse> getApiResponse(IxtaLinApi api) throws IOException {
        RootModel rootModel = rootModelDao.load();
        Link link = (rootModel == null) ? null : rootModel.getPersonalizedPromotionsLink();
        // Returns null without a request when no root model is stored or it carries no
        // personalized-promotions link.
        return (link == null) ? null : api.getPersonalizedPromotions(link.href).execute();
      }
    };
    return getStrategy().doWork(standardUnitOfWork);
  }

  @Override
  protected boolean isDataValid(@NonNull PersonalizedPromotionResponse data) {
    return data.isValid();
  }

}
