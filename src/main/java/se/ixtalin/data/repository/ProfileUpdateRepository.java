/*
 * Sends a profile update to a fixed URL and parses the JSON reply into a ProfileModel, under the
 * network-only strategy. The request body is the ProfileUpdateEntity given through
 * setProfileUpdateEntity. That field is read only when the unit of work runs, so it must be set
 * before load is called.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.ixtalin.capi.models.profile.ProfileModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.myaccount.profile.update.ProfileUpdateEntity;
import se.ixtalin.data.repository.strategy.util.JsonReaderUnitOfWork;

public class ProfileUpdateRepository extends NetworkBasedRepository<ProfileModel> {
  private final IxtaLinApi api;
  private final String url;
  /**
   * Unset until setProfileUpdateEntity is called. Every later load sends whatever entity was set
   * last, so repeated loads resend the same update.
   */
  private ProfileUpdateEntity profileUpdateEntity;

  public ProfileUpdateRepository(@NonNull IxtaLinApi api, @NonNull String url, @NonNull AppExecutors appExecutors) {
    super(appExecutors);
    this.api = api;
    this.url = url;
  }

  public void setProfileUpdateEntity(@NonNull ProfileUpdateEntity profileUpdateEntity) {
    this.profileUpdateEntity = profileUpdateEntity;
  }

  @Override
  protected ProfileModel loadData() throws IOException {
    JsonReaderUnitOfWork<ProfileModel> unitOfWork = new JsonReaderUnitOfWork<ProfileModel>(api, null, null) {

      @Nullable
      @Override
      protected Response<ResponseBody> getApiResponse(IxtaLinApi api) throws IOException {
        // The current profileUpdateEntity is read at call time, not captured when loadData built
        // the unit of work.
        return api.updateProfile(url, profileUpdateEntity).execute();
      }

      @Override
      protected ProfileModel parseResponse(JsonReader reader) throws IOException {
        // A new ProfileModel is filled from the reader for each reply.
        final ProfileModel profileModel = new ProfileModel();
        profileModel.parse(reader);
        return profileModel;
      }
    };

    return getStrategy().doWork(unitOfWork);
  }

  @Override
  protected boolean isDataValid(@NonNull ProfileModel data) {
    return data.isValid();
  }
}
