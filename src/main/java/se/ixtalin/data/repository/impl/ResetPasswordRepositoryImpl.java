/*
 * Sends a password reset request through the IxtaLin API and returns the response model.
 * resetPassword stores the request entity in a field and then calls the inherited load(). loadData
 * builds a standard unit of work whose call reads that field, and runs it through the strategy
 * from getStrategy(). isDataValid uses the model's own isValid result.
 */
package se.ixtalin.data.repository.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.capi.models.ResetPasswordResponseModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.request.authenticate.ResetPasswordEntity;
import se.ixtalin.data.repository.AppExecutors;
import se.ixtalin.data.repository.NetworkBasedRepository;
import se.ixtalin.data.repository.ResetPasswordRepository;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class ResetPasswordRepositoryImpl extends NetworkBasedRepository<ResetPasswordResponseModel> implements ResetPasswordRepository {

    private final String url;
    private final IxtaLinApi api;

    /**
     * Written by resetPassword or setResetPasswordEntity and read only when the unit of work runs,
     * so it must be set before load().
     */
    private ResetPasswordEntity resetPasswordEntity;

    public ResetPasswordRepositoryImpl(@NonNull final String url, @NonNull IxtaLinApi ixtaLinService, @Nullable final AppExecutors appExecutors) {
        super(appExecutors);
        this.api = ixtaLinService;
        this.url = url;
    }


    @Override
    protected ResetPasswordResponseModel loadData() throws IOException {
        StandardUnitOfWork<ResetPasswordResponseModel> unitOfWork = new StandardUnitOfWork<ResetPasswordResponseModel>(api, null) {
            @Override
            protected @Nullable
            Response<ResetPasswordResponseModel> getApiResponse(@Nullable final IxtaLinApi api) throws IOException {
                // The call runs synchronously with execute(), so whichever thread runs the
                // strategy waits for the network.
                return api.resetPassword(url, resetPasswordEntity).execute();
            }
        };

        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull ResetPasswordResponseModel data) {
        return data.isValid();
    }

    @Override
    public ResetPasswordResponseModel resetPassword(ResetPasswordEntity resetPasswordEntity) throws IOException {
        this.resetPasswordEntity = resetPasswordEntity;
        return load();
    }

    /**
     * Lets tests set the entity without starting a request.
     */
    @VisibleForTesting
    public void setResetPasswordEntity(final ResetPasswordEntity resetPasswordEntity) {
        this.resetPasswordEntity = resetPasswordEntity;
    }
}
