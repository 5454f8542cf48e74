/*
 * Sends a create-member request through the IxtaLin API and returns the parsed response model.
 * createMember stores the request entity in a field and then calls the inherited load(). loadData
 * builds a JsonReader-based unit of work that reads that field when it makes the call, and passes
 * that work to the strategy from getStrategy(). isDataValid relies on the model's own isValid
 * check.
 */
package se.ixtalin.data.repository.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.ixtalin.capi.models.CreateMemberResponseModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.request.authenticate.CreateNewMemberEntity;
import se.ixtalin.data.repository.AppExecutors;
import se.ixtalin.data.repository.CreateNewMemberRepository;
import se.ixtalin.data.repository.NetworkBasedRepository;
import se.ixtalin.data.repository.strategy.util.JsonReaderUnitOfWork;

public class CreateNewMemberRepositoryImpl extends NetworkBasedRepository<CreateMemberResponseModel> implements CreateNewMemberRepository {
    private final String url;
    private final IxtaLinApi api;

    /**
     * Set by createMember just before load() and read only when the unit of work runs, so it must
     * be assigned first.
     */
    private CreateNewMemberEntity requestModel;

    public CreateNewMemberRepositoryImpl(@NonNull final String url, @NonNull IxtaLinApi ixtaLinService, @Nullable final AppExecutors appExecutors) {
        super(appExecutors);
        this.api = ixtaLinService;
        this.url = url;
    }

    @Override
    protected CreateMemberResponseModel loadData() throws IOException {
        // The anonymous unit of work captures url and requestModel from this instance and sends
        // the request synchronously with execute(). It parses the result by filling a fresh model
        // from the JsonReader it is given.
        JsonReaderUnitOfWork<CreateMemberResponseModel> unitOfWork = new JsonReaderUnitOfWork<CreateMemberResponseModel>(api, null) {
            @Override
            protected @Nullable Response<ResponseBody> getApiResponse(@Nullable final IxtaLinApi api)
                    throws IOException {
                return api.createMember(url, requestModel).execute();
            }

            @Override
            protected CreateMemberResponseModel parseResponse(@NonNull final JsonReader jsonReader) throws IOException {
                CreateMemberResponseModel model = new CreateMemberResponseModel();
                model.parse(jsonReader);

                return model;
            }
        };

        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull CreateMemberResponseModel data) {
        return data.isValid();
    }

    @Override
    public CreateMemberResponseModel createMember(CreateNewMemberEntity createNewMemberRequestModel) throws IOException {
        requestModel = createNewMemberRequestModel;
        return load();
    }
}
