/*
 * Loads a profile form from a URL that is fixed at construction, under the network-only strategy
 * of NetworkBasedRepository. getApiResponse issues the Retrofit call synchronously with execute,
 * on whatever thread the strategy runs it.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.myaccount.profile.ProfileFormEntity;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class ProfileFormRepository extends NetworkBasedRepository<ProfileFormEntity> {

  private final IxtaLinApi api;
  private final String url;

  /**
   * The url is reused unchanged on every load, so one instance always requests the same form.
   */
  public ProfileFormRepository(IxtaLinApi tcapi, String url, AppExecutors appExecutors) {
    super(appExecutors);
    this.api = tcapi;
    this.url = url;
  }

  @Override
  protected ProfileFormEntity loadData() throws IOException {
    // Both extra constructor arguments are null, so the unit of work gets only the API.
    StandardUnitOfWork<ProfileFormEntity> unitOfWork = new StandardUnitOfWork<ProfileFormEntity>(api, null, null) {
      @Nullable
      @Override
      protected Response<ProfileFormEntity> getApiResponse(IxtaLinApi api) throws IOException {
        return api.getProfileFormModel(url).execute();
      }
    };
    return getStrategy().doWork(unitOfWork);
  }

  @Override
  protected boolean isDataValid(@NonNull ProfileFormEntity data) {
    return data.isValid();
  }
}
