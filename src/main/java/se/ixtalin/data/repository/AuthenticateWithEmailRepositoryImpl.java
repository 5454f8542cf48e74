/*
 * Signs in with an email credential by sending it to a fixed URL and parsing the reply with
 * AuthenticationResponseModel's own streaming parser. login stores the credential in a field and
 * then calls the inherited load, whose loadData builds a JsonReaderUnitOfWork that reads that
 * field when the request is sent. The response counts only if the model's own isValid agrees.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.request.authenticate.EmailAuthEntity;
import se.ixtalin.data.repository.strategy.util.JsonReaderUnitOfWork;

public class AuthenticateWithEmailRepositoryImpl extends
        NetworkBasedRepository<AuthenticationResponseModel> implements
        AuthenticateWithEmailRepository {
    private final String url;
    private final IxtaLinApi api;
    /**
     * Mutable and not final. It must be set, by login or by the test setter, before loadData runs,
     * and it stays set after the call.
     */
    private EmailAuthEntity emailAuth;

    public AuthenticateWithEmailRepositoryImpl(@NonNull final String url,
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
                        // Sends whatever the field holds at the moment the request is made.
                        return api.authenticateWithEmail(url, emailAuth).execute();
                    }

                    @Override
                    protected AuthenticationResponseModel parseResponse(final JsonReader reader) throws IOException {
                        // Creates a new model per response, filled by parse from the reader the
                        // unit of work supplies.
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
    public AuthenticationResponseModel login(final EmailAuthEntity emailAuth) throws IOException {
        this.emailAuth = emailAuth;
        return load();
    }

    @VisibleForTesting
    public void setEmailAuthEntity(final EmailAuthEntity emailAuth) {
        this.emailAuth = emailAuth;
    }
}
