/*
 * Signs in with a Facebook credential by sending it to a fixed URL and parsing the reply with
 * AuthenticationResponseModel's streaming parser. login saves the credential in a field and calls
 * the inherited load. The JsonReaderUnitOfWork built in loadData reads the field when the request
 * is sent, and the model's isValid decides whether the result counts.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.request.authenticate.FacebookAuthEntity;
import se.ixtalin.data.repository.strategy.util.JsonReaderUnitOfWork;

public class AuthenticateWithFacebookRepositoryImpl extends
        NetworkBasedRepository<AuthenticationResponseModel> implements
        AuthenticateWithFacebookRepository {
    private final String url;
    private final IxtaLinApi api;
    /**
     * Set only by login, so it is null until then, and it keeps the last credential afterwards.
     */
    private FacebookAuthEntity facebookAuth;

    public AuthenticateWithFacebookRepositoryImpl(@NonNull final String url,
                                                  @NonNull final IxtaLinApi api,
                                                  @Nullable final AppExecutors executors) {
        super(executors);
        this.api = api;
        this.url = url;
    }

    @Override
    protected AuthenticationResponseModel loadData() throws IOException {

        JsonReaderUnitOfWork<AuthenticationResponseModel> work =
                new JsonReaderUnitOfWork<AuthenticationResponseModel>(api, null) {
                    @Nullable
                    @Override
                    protected Response<ResponseBody> getApiResponse(IxtaLinApi api) throws IOException {
                        // Unlike the URL-guarded repositories, there is no early null return here,
                        // so a request is always attempted.
                        return api.authenticateWithFacebook(url, facebookAuth).execute();
                    }

                    @Override
                    protected AuthenticationResponseModel parseResponse(final JsonReader reader) throws IOException {
                        // Each response gets a fresh model filled straight from the reader.
                        final AuthenticationResponseModel model = new AuthenticationResponseModel();
                        model.parse(reader);
                        return model;
                    }
                };

        return getStrategy().doWork(work);
    }

    @Override
    protected boolean isDataValid(@NonNull AuthenticationResponseModel data) {
        return data.isValid();
    }

    @Override
    public AuthenticationResponseModel login(FacebookAuthEntity facebookAuth) throws IOException {
        this.facebookAuth = facebookAuth;
        return load();
    }
}
